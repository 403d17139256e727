/*
 * Binds the search_layout_view_empty layout: a ConstraintLayout with an image, two
 * MaterialButtons, and two TextViews for content and a tip. Both inflate overloads end in bind,
 * which finds all five children in declaration order and hands them to the private constructor. A
 * missing child stops the search and is reported by resource name.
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

import com.google.android.material.button.MaterialButton;
import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class SearchLayoutViewEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final TextView tvContentText;

  @NonNull
  public final MaterialButton tvEmptyNeedVideo;

  @NonNull
  public final MaterialButton tvSwitchSource;

  @NonNull
  public final TextView tvTip;

  @Override @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Only bind calls this, and only after every argument has been found non-null, so users of the
   * public fields need no null checks.
   */
  private SearchLayoutViewEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmptyImage, @NonNull TextView tvContentText,
      @NonNull MaterialButton tvEmptyNeedVideo, @NonNull MaterialButton tvSwitchSource,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivEmptyImage = ivEmptyImage;
    this.tvContentText = tvContentText;
    this.tvEmptyNeedVideo = tvEmptyNeedVideo;
    this.tvSwitchSource = tvSwitchSource;
    this.tvTip = tvTip;
  }

  @NonNull
  public static SearchLayoutViewEmptyBinding bind(@NonNull View view) {
    int id;
    // Lookups stop at the first miss. With iv_empty_image and tv_content_text present but
    // tv_empty_need_video absent, id holds tv_empty_need_video when the break runs, and
    // tv_switch_source and tv_tip are never searched.
    missingId: {
      id = ViewIds.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(view, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = ViewIds.tv_content_text;
      TextView tvContentText = ViewBindings.findChildViewById(view, id);
      if (tvContentText == null) {
        break missingId;
      }

      id = ViewIds.tv_empty_need_video;
      MaterialButton tvEmptyNeedVideo = ViewBindings.findChildViewById(view, id);
      if (tvEmptyNeedVideo == null) {
        break missingId;
      }

      id = ViewIds.tv_switch_source;
      MaterialButton tvSwitchSource = ViewBindings.findChildViewById(view, id);
      if (tvSwitchSource == null) {
        break missingId;
      }

      id = ViewIds.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(view, id);
      if (tvTip == null) {
        break missingId;
      }

      return new SearchLayoutViewEmptyBinding((ConstraintLayout) view, ivEmptyImage, tvContentText,
          tvEmptyNeedVideo, tvSwitchSource, tvTip);
    }
    // Resources.getResourceName turns the integer id into a package:type/entry name, so the
    // message identifies the view instead of showing a bare number.
    BindingErrors.fail("Missing required view with ID: ".concat(
              view.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static SearchLayoutViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the inflated ConstraintLayout itself, which
    // bind needs because it casts the view it receives to that type.
    View view = inflater.inflate(LayoutIds.search_layout_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
