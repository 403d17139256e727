/*
 * Gives typed access to the views of an inflated dialog layout: a banner container, a close icon,
 * a watch-ad button, a tip text and a title. Both inflate methods end in bind, and callers that
 * already hold the root view can call bind directly. bind looks up every required child and builds
 * an instance only when all of them are present. The fields are final and point straight at views
 * inside the hierarchy returned by getRoot.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class DialogFrontMatterAdTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBannerContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialButton tvLookAd;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogFrontMatterAdTipBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBannerContainer, @NonNull ImageView ivClose,
      @NonNull MaterialButton tvLookAd, @NonNull TextView tvTipContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBannerContainer = flBannerContainer;
    this.ivClose = ivClose;
    this.tvLookAd = tvLookAd;
    this.tvTipContent = tvTipContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFrontMatterAdTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it; attaching is
   * done separately, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogFrontMatterAdTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_front_matter_ad_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFrontMatterAdTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id.
    // Lookups run in field order, so if both iv_close and tv_title are absent, only iv_close is
    // reported.
    missingId: {
      id = ViewIds.fl_banner_container;
      FrameLayout flBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBannerContainer == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tv_look_ad;
      MaterialButton tvLookAd = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAd == null) {
        break missingId;
      }

      id = ViewIds.tv_tip_content;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogFrontMatterAdTipBinding((LinearLayout) rootView, flBannerContainer, ivClose,
          tvLookAd, tvTipContent, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
