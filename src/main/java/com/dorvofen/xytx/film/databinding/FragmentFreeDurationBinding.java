/*
 * Binds the fragment_free_duration layout, exposing a ShapeableImageView, an ATNativeView, three
 * text views and a MaterialButton under a ConstraintLayout root. inflate builds the tree without
 * attaching and hands it to bind. bind finds the six children by id and either returns a binding
 * holding all of them or reports the first id with no match.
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

import com.anythink.nativead.api.ATNativeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class FragmentFreeDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivHeader;

  /**
   * The view found under native_ad_view2 must be an ATNativeView or a subclass; a view of another
   * type throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ATNativeView nativeAdView2;

  @NonNull
  public final TextView tvAdCount;

  @NonNull
  public final TextView tvAdTip;

  @NonNull
  public final MaterialButton tvGetTime;

  @NonNull
  public final TextView tvRule;

  /**
   * Assigns each argument unchanged; non-null is ensured only by the checks in bind.
   */
  private FragmentFreeDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivHeader, @NonNull ATNativeView nativeAdView2,
      @NonNull TextView tvAdCount, @NonNull TextView tvAdTip, @NonNull MaterialButton tvGetTime,
      @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.nativeAdView2 = nativeAdView2;
    this.tvAdCount = tvAdCount;
    this.tvAdTip = tvAdTip;
    this.tvGetTime = tvGetTime;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If the layout file changes, every id looked up in bind must still exist in it, or binding
    // reports that id.
    View root = inflater.inflate(LayoutIds.fragment_free_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeDurationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.iv_header;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // The ad view is checked second, so a layout missing both it and tv_rule reports the ad
      // view.
      id = ViewIds.native_ad_view2;
      ATNativeView nativeAdView2 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView2 == null) {
        break missingId;
      }

      id = ViewIds.tv_ad_count;
      TextView tvAdCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdCount == null) {
        break missingId;
      }

      id = ViewIds.tv_ad_tip;
      TextView tvAdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTip == null) {
        break missingId;
      }

      id = ViewIds.tv_get_time;
      MaterialButton tvGetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTime == null) {
        break missingId;
      }

      id = ViewIds.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; all six children were already found, so
      // a wrong root type is the last thing that can fail.
      return new FragmentFreeDurationBinding((ConstraintLayout) rootView, ivHeader, nativeAdView2,
          tvAdCount, tvAdTip, tvGetTime, tvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the full resource name, which ends in ":id/"
    // followed by the entry name.
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
