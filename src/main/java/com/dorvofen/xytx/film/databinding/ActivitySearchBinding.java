/*
 * Wraps the inflated search screen in a holder with typed references to its ConstraintLayout root
 * and nine child views. Either inflate method builds the view tree from LayoutIds.activity_search
 * and passes it to bind. bind looks up each child by id and calls the private constructor only
 * once all nine are found. The fields are final and set once in that constructor, so a holder
 * keeps pointing at the tree it was bound to.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;
import com.skydoves.powerspinner.PowerSpinnerView;

import errors.BindingErrors;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flBannerContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final RecyclerView rvSearchVideo;

  @NonNull
  public final RecyclerView rvSource;

  @NonNull
  public final PowerSpinnerView spinnerView;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout flBannerContainer, @NonNull AppCompatImageView ivBack,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvSearchHistory,
      @NonNull RecyclerView rvSearchVideo, @NonNull RecyclerView rvSource,
      @NonNull PowerSpinnerView spinnerView, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flBannerContainer = flBannerContainer;
    this.ivBack = ivBack;
    this.rlSearch = rlSearch;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchVideo = rvSearchVideo;
    this.rvSource = rvSource;
    this.spinnerView = spinnerView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, root layout attributes that need a parent to interpret them are not
    // applied, and the returned root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent
    // without adding the view. The add happens below only when requested, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after any break it still holds the id whose
    // lookup failed, which the message below names.
    int id;
    // The lookups run in a fixed order and the first null breaks out, so only the first missing
    // view is reported. For example, with fl_banner_container and tv_search both absent, the
    // message names fl_banner_container.
    missingId: {
      id = ViewIds.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.fl_banner_container;
      FrameLayout flBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBannerContainer == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = ViewIds.rv_search_history;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = ViewIds.rv_search_video;
      RecyclerView rvSearchVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchVideo == null) {
        break missingId;
      }

      id = ViewIds.rv_source;
      RecyclerView rvSource = ViewBindings.findChildViewById(rootView, id);
      if (rvSource == null) {
        break missingId;
      }

      id = ViewIds.spinnerView;
      PowerSpinnerView spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      id = ViewIds.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Only the children are looked up by id. The root is the passed view itself, which must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new ActivitySearchBinding((ConstraintLayout) rootView, etSearch, flBannerContainer,
          ivBack, rlSearch, rvSearchHistory, rvSearchVideo, rvSource, spinnerView, tvSearch);
    }
    // Converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    // Reached only after a failed lookup; if reportMissingView returns normally, the caller
    // receives null.
    return null;
  }
}
