/*
 * Binds the search_item_video layout, a ConstraintLayout row with a cover image, a MaterialButton
 * and three TextViews for a title and two subtitles, to public final fields. inflate always passes
 * the loaded view to bind, which resolves the five children one after another in a fixed order. It
 * reaches the private constructor only when every lookup succeeds.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class SearchItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCoverImage;

  @NonNull
  public final MaterialButton tvGoPlayer;

  @NonNull
  public final TextView tvVideoSub2Title;

  @NonNull
  public final TextView tvVideoSubTitle;

  @NonNull
  public final TextView tvVideoTitle;

  @Override @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private SearchItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCoverImage, @NonNull MaterialButton tvGoPlayer,
      @NonNull TextView tvVideoSub2Title, @NonNull TextView tvVideoSubTitle,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivCoverImage = ivCoverImage;
    this.tvGoPlayer = tvGoPlayer;
    this.tvVideoSub2Title = tvVideoSub2Title;
    this.tvVideoSubTitle = tvVideoSubTitle;
    this.tvVideoTitle = tvVideoTitle;
  }

  @NonNull
  public static SearchItemVideoBinding bind(@NonNull View view) {
    int id;
    // The five lookups run in this order: cover image, go-player button, sub2 title, sub title,
    // title. If the first two are present but tv_video_sub2_title is missing, the third check
    // breaks out with id equal to tv_video_sub2_title. The last two lookups are then skipped, and
    // the message is built from that id's resource name.
    missingId: {
      id = ViewIds.iv_cover_image;
      ShapeableImageView ivCoverImage = ViewBindings.findChildViewById(view, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = ViewIds.tv_go_player;
      // findChildViewById is generic, so its result is cast to the variable's type; a view with
      // this id but of another class fails here with a ClassCastException.
      MaterialButton tvGoPlayer = ViewBindings.findChildViewById(view, id);
      if (tvGoPlayer == null) {
        break missingId;
      }

      id = ViewIds.tv_video_sub2_title;
      TextView tvVideoSub2Title = ViewBindings.findChildViewById(view, id);
      if (tvVideoSub2Title == null) {
        break missingId;
      }

      id = ViewIds.tv_video_sub_title;
      TextView tvVideoSubTitle = ViewBindings.findChildViewById(view, id);
      if (tvVideoSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(view, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      return new SearchItemVideoBinding((ConstraintLayout) view, ivCoverImage, tvGoPlayer,
          tvVideoSub2Title, tvVideoSubTitle, tvVideoTitle);
    }
    BindingErrors.fail("Missing required view with ID: ".concat(
              view.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static SearchItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching means the root gets layout params suited to
    // parent, while the method still returns the row itself.
    View view = inflater.inflate(LayoutIds.search_item_video, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
