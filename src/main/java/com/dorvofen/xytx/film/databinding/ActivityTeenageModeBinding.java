/*
 * Wraps the teenage mode screen in a holder with typed references to its ConstraintLayout root, an
 * ImageView and a title TextView. inflate builds the tree from LayoutIds.activity_teenage_mode and
 * passes it to bind, which looks up both children by id before building the holder.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class ActivityTeenageModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeenager;

  @NonNull
  public final TextView tvTitle;

  private ActivityTeenageModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeenager, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTeenager = ivTeenager;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenageModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenageModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; the view is added below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_teenage_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenageModeBinding bind(@NonNull View rootView) {
    int id;
    // iv_teenager is checked before tv_title, so if both are missing the message names
    // iv_teenager.
    missingId: {
      id = ViewIds.iv_teenager;
      ImageView ivTeenager = ViewBindings.findChildViewById(rootView, id);
      if (ivTeenager == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The passed view is the root and is cast directly, so it must be a ConstraintLayout.
      return new ActivityTeenageModeBinding((ConstraintLayout) rootView, ivTeenager, tvTitle);
    }
    // id still holds the failed lookup here and is turned into its resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
