/*
 * Wraps the dialog_video_introduce layout, whose root is a NestedScrollView, exposing a close
 * image and eight text views as final fields. inflate produces the tree detached and passes it to
 * bind. bind resolves the nine children by id in declaration order and builds the instance only
 * when all of them are present. The first absent child stops the search, and that child's resource
 * name goes into the report.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class DialogVideoIntroduceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvActor;

  @NonNull
  public final TextView tvActorContent;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Private, so instances come only from bind, which has already found each argument in the tree;
   * the constructor itself tests nothing.
   */
  private DialogVideoIntroduceBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvActor, @NonNull TextView tvActorContent, @NonNull TextView tvArea,
      @NonNull TextView tvCategory, @NonNull TextView tvContent,
      @NonNull TextView tvDialogContent, @NonNull TextView tvTime,
      @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvActor = tvActor;
    this.tvActorContent = tvActorContent;
    this.tvArea = tvArea;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvDialogContent = tvDialogContent;
    this.tvTime = tvTime;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot create layout params, so the root's layout_
    // attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_video_introduce, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoIntroduceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup uses ViewBindings.findChildViewById, which searches beneath rootView rather than
    // matching rootView itself. For example, if tv_content is missing, the five earlier views were
    // found and the last three are never looked up.
    missingId: {
      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tv_actor;
      TextView tvActor = ViewBindings.findChildViewById(rootView, id);
      if (tvActor == null) {
        break missingId;
      }

      id = ViewIds.tv_actor_content;
      TextView tvActorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActorContent == null) {
        break missingId;
      }

      id = ViewIds.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = ViewIds.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // This cast is the only check on the root's type; a root of another class fails here with
      // ClassCastException instead of being reported as missing.
      return new DialogVideoIntroduceBinding((NestedScrollView) rootView, ivClose, tvActor,
          tvActorContent, tvArea, tvCategory, tvContent, tvDialogContent, tvTime, tvVideoName);
    }
    // id is set just before each lookup, so this name matches the first view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
