/*
 * Gives the feedback screen typed access to its root ConstraintLayout and eight required children:
 * the banner and native ad views, the address and suggestion inputs, the question frame and title,
 * the submit button and the address tip. Inflating always goes through bind. bind checks the
 * children one by one in declaration order and stops at the first absent id. Only when every
 * lookup succeeds is the holder created; otherwise the missing id's resource name goes to
 * BindingErrors.fail.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeView;
import com.google.android.material.button.MaterialButton;
import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etSuggestionContent;

  @NonNull
  public final FrameLayout flQuestionDesc;

  @NonNull
  public final ATNativeView nativeAdView;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final MaterialButton tvSubmitFeedback;

  @NonNull
  public final TextView tvTipMustAddress;

  /**
   * Takes the views in bind's lookup order; the private constructor keeps every field non-null as
   * checked there.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAdView, @NonNull AppCompatEditText etAddress,
      @NonNull AppCompatEditText etSuggestionContent, @NonNull FrameLayout flQuestionDesc,
      @NonNull ATNativeView nativeAdView, @NonNull TextView tvQuestionTitle,
      @NonNull MaterialButton tvSubmitFeedback, @NonNull TextView tvTipMustAddress) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.etAddress = etAddress;
    this.etSuggestionContent = etSuggestionContent;
    this.flQuestionDesc = flQuestionDesc;
    this.nativeAdView = nativeAdView;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvSubmitFeedback = tvSubmitFeedback;
    this.tvTipMustAddress = tvTipMustAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the returned view
    // the layout root. Inflating attached would return the parent instead, and bind would then
    // search from the parent.
    View root = inflater.inflate(LayoutIds.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves id naming exactly the view that
    // was not found.
    missingId: {
      id = ViewIds.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = ViewIds.et_address;
      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = ViewIds.et_suggestion_content;
      AppCompatEditText etSuggestionContent = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestionContent == null) {
        break missingId;
      }

      id = ViewIds.fl_question_desc;
      FrameLayout flQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (flQuestionDesc == null) {
        break missingId;
      }

      id = ViewIds.native_ad_view;
      ATNativeView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = ViewIds.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_submit_feedback;
      MaterialButton tvSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitFeedback == null) {
        break missingId;
      }

      // This is the last lookup. If only tv_tip_must_address is missing, the seven views already
      // found are dropped and the error names this id.
      id = ViewIds.tv_tip_must_address;
      TextView tvTipMustAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMustAddress == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, bannerAdView, etAddress,
          etSuggestionContent, flQuestionDesc, nativeAdView, tvQuestionTitle, tvSubmitFeedback,
          tvTipMustAddress);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    // Only runs if BindingErrors.fail returns.
    return null;
  }
}
