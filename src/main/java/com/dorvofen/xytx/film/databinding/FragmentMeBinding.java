/*
 * Gives typed access to the twenty-three required views of the fragment_me layout under a
 * LinearLayout root. Either inflate overload creates the tree and passes its root to bind. Bind
 * searches for each view in the order of the constructor's parameters and stops at the first one
 * that is absent. The holder is built only when all are found; otherwise the id of the absent view
 * is resolved to its resource name and reported. The fields are public and final, so callers read
 * the views straight from the instance after binding.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeView;
import com.google.android.material.imageview.ShapeableImageView;
import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import errors.BindingErrors;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view with id banner_ad_view must be a FrameLayout or subclass, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final LinearLayout llHistory;

  /**
   * The view with id native_ad_view2 must be an ATNativeView for the typed assignment in bind to
   * succeed.
   */
  @NonNull
  public final ATNativeView nativeAdView2;

  @NonNull
  public final MaterialHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvMoreHistory;

  @NonNull
  public final TextView tvNeedVideo;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvUsername;

  /**
   * viewFuncBg and viewFunctionBg are bound from two distinct ids, view_func_bg and
   * view_function_bg, so the layout must carry both.
   */
  @NonNull
  public final View viewFuncBg;

  @NonNull
  public final View viewFunctionBg;

  @NonNull
  public final View viewLineFeedback;

  @NonNull
  public final View viewLineNeedVideo;

  /**
   * Bound from ViewIds.view_status_Bar, so the layout's id must match that spelling, capital B
   * included.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Private, so it only ever receives the views bind has already found; arguments are taken in the
   * same order bind searches for them.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerAdView,
      @NonNull ShapeableImageView ivHeader, @NonNull LinearLayout llHistory,
      @NonNull ATNativeView nativeAdView2, @NonNull MaterialHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvHistory,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCollection,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvFeedback, @NonNull TextView tvHistory,
      @NonNull TextView tvInvitation, @NonNull TextView tvLoginTip,
      @NonNull TextView tvMoreHistory, @NonNull TextView tvNeedVideo, @NonNull TextView tvSetting,
      @NonNull TextView tvUsername, @NonNull View viewFuncBg, @NonNull View viewFunctionBg,
      @NonNull View viewLineFeedback, @NonNull View viewLineNeedVideo, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.ivHeader = ivHeader;
    this.llHistory = llHistory;
    this.nativeAdView2 = nativeAdView2;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvHistory = rvHistory;
    this.scrollView = scrollView;
    this.tvCollection = tvCollection;
    this.tvDisclaimer = tvDisclaimer;
    this.tvFeedback = tvFeedback;
    this.tvHistory = tvHistory;
    this.tvInvitation = tvInvitation;
    this.tvLoginTip = tvLoginTip;
    this.tvMoreHistory = tvMoreHistory;
    this.tvNeedVideo = tvNeedVideo;
    this.tvSetting = tvSetting;
    this.tvUsername = tvUsername;
    this.viewFuncBg = viewFuncBg;
    this.viewFunctionBg = viewFunctionBg;
    this.viewLineFeedback = viewLineFeedback;
    this.viewLineNeedVideo = viewLineNeedVideo;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Returns the LinearLayout stored at construction, which is the same view that was passed to
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false returns the inflated root rather than parent, so bind
    // searches the right tree; parent must be non-null when attachToParent is true, since addView
    // is called on it.
    View root = inflater.inflate(LayoutIds.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // For example, if the first four views exist but refresh_header does not, the break leaves id
    // equal to ViewIds.refresh_header, and the remaining eighteen lookups are skipped.
    missingId: {
      id = ViewIds.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = ViewIds.iv_header;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = ViewIds.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = ViewIds.native_ad_view2;
      ATNativeView nativeAdView2 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView2 == null) {
        break missingId;
      }

      // refresh_header and refreshLayout are the same ViewIds constants that
      // FragmentHomeCategoryBinding binds, so both layouts use those ids.
      id = ViewIds.refresh_header;
      MaterialHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Each TextView lookup fails with ClassCastException, rather than a missing-view report, if
      // a view with that id exists but is not a TextView.
      id = ViewIds.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = ViewIds.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = ViewIds.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = ViewIds.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = ViewIds.tv_invitation;
      TextView tvInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitation == null) {
        break missingId;
      }

      id = ViewIds.tv_login_tip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = ViewIds.tv_more_history;
      TextView tvMoreHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreHistory == null) {
        break missingId;
      }

      id = ViewIds.tv_need_video;
      TextView tvNeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedVideo == null) {
        break missingId;
      }

      id = ViewIds.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = ViewIds.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Plain View lookups accept any view type, so only absence can fail these.
      id = ViewIds.view_func_bg;
      View viewFuncBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFuncBg == null) {
        break missingId;
      }

      id = ViewIds.view_function_bg;
      View viewFunctionBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFunctionBg == null) {
        break missingId;
      }

      id = ViewIds.view_line_feedback;
      View viewLineFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFeedback == null) {
        break missingId;
      }

      id = ViewIds.view_line_need_video;
      View viewLineNeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewLineNeedVideo == null) {
        break missingId;
      }

      id = ViewIds.view_status_Bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null; the cast requires the layout
      // root to be a LinearLayout.
      return new FragmentMeBinding((LinearLayout) rootView, bannerAdView, ivHeader, llHistory,
          nativeAdView2, refreshHeader, refreshLayout, rvHistory, scrollView, tvCollection,
          tvDisclaimer, tvFeedback, tvHistory, tvInvitation, tvLoginTip, tvMoreHistory, tvNeedVideo,
          tvSetting, tvUsername, viewFuncBg, viewFunctionBg, viewLineFeedback, viewLineNeedVideo,
          viewStatusBar);
    }
    // Resolves the recorded id to its full resource name for the report; getResourceName throws
    // Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
