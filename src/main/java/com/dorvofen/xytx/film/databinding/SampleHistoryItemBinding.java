/*
 * Gives typed access to the sample_history_item layout: a LinearLayout root with a
 * ShapeableImageView and a TextView for the video title. Inflation goes from inflate to bind,
 * which checks for iv_current_video first and tv_video_title second, and builds the holder only
 * when both exist.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class SampleHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCurrentVideo;

  @NonNull
  public final TextView tvVideoTitle;

  @Override @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private SampleHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivCurrentVideo, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivCurrentVideo = ivCurrentVideo;
    this.tvVideoTitle = tvVideoTitle;
  }

  @NonNull
  public static SampleHistoryItemBinding bind(@NonNull View view) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the break runs it
    // still holds the failing id. For example, a layout lacking only tv_video_title passes the
    // first check and reports tv_video_title.
    missingId: {
      id = ViewIds.iv_current_video;
      ShapeableImageView ivCurrentVideo = ViewBindings.findChildViewById(view, id);
      if (ivCurrentVideo == null) {
        break missingId;
      }

      id = ViewIds.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(view, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      return new SampleHistoryItemBinding((LinearLayout) view, ivCurrentVideo, tvVideoTitle);
    }
    BindingErrors.fail("Missing required view with ID: ".concat(
              view.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static SampleHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached from parent and added afterwards only when attachToParent is
    // true; with false, the caller must add it to a hierarchy itself.
    View view = inflater.inflate(LayoutIds.sample_history_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
