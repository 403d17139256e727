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

/**
 * Holds the banner container, close icon, ad button, tip text and title of the
 * dialog_copyright_tip layout, under a LinearLayout root.
 */
public final class DialogCopyrightTipBinding implements ViewBinding {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified layout resource file.
   *
   * @param inflater The inflater used to inflate the view hierarchy
   *
   * @return The newly inflated view hierarchy.
   *
   * @throws NullPointerException Thrown if the inflater is null.
   */
  @NonNull
  public static DialogCopyrightTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogCopyrightTipBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBannerContainer, @NonNull ImageView ivClose,
      @NonNull MaterialButton tvLookAd, @NonNull TextView tvTipContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBannerContainer = flBannerContainer;
    this.ivClose = ivClose;
    this.tvLookAd = tvLookAd;
    this.tvTipContent = tvTipContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Looks up the required child views of the given root view. If one is missing, its
   * resource name is reported and null is returned.
   */
  @NonNull
  public static DialogCopyrightTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which view is named when several are missing: the first one to
      // return null stops the search.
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

      // The view with this id must be a MaterialButton. Any other view type fails here with
      // ClassCastException rather than with the missing-view message.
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

      // tv_title is the same ViewIds entry that CategoryMovieLayoutItemBinding binds, and both
      // bind it as a TextView.
      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. This is reached only once all
      // five children were found.
      return new DialogCopyrightTipBinding((LinearLayout) rootView, flBannerContainer, ivClose,
          tvLookAd, tvTipContent, tvTitle);
    }
    BindingErrors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  /**
   * Inflate and bind a new view hierarchy form the specified layout resource file.
   *
   * @param inflater Inflater used to inflate the view hierarchy.
   * @param parent Optional view to be the parent of generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view. If
   *     false, parent is only used to create the correct subclass of LayoutParams for the root view
   *     in the XML.
   *
   * @return The newly inflated view hierarchy.
   *
   * @throws NullPointerException Thrown if the inflater is null.
   */
  @NonNull
  public static DialogCopyrightTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout root comes back instead of parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.dialog_copyright_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
