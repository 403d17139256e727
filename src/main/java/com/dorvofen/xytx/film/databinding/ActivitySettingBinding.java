/*
 * Wraps the settings screen in a holder with typed references to its ConstraintLayout root and
 * fourteen child views: two RelativeLayouts, seven TextViews and five plain Views. The inflate
 * methods create the tree from LayoutIds.activity_setting and delegate to bind, which resolves
 * every child by id before building the holder. Nothing is looked up again afterwards, so code
 * that replaces views in the tree will not update these fields.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlCleanCache;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final TextView tvAboutMe;

  @NonNull
  public final TextView tvCacheText;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final View viewFuncBg;

  @NonNull
  public final View viewLineFeedback;

  @NonNull
  public final View viewLinePrivacy;

  @NonNull
  public final View viewLineUpdate;

  @NonNull
  public final View viewUserAgreement;

  /**
   * Private, so instances come only from bind, which calls it only after every one of the fourteen
   * lookups has returned non-null.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlCleanCache, @NonNull RelativeLayout rlUpdate,
      @NonNull TextView tvAboutMe, @NonNull TextView tvCacheText, @NonNull TextView tvCheckUpdate,
      @NonNull TextView tvClearCache, @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvPrivacy, @NonNull TextView tvUserAgreement, @NonNull View viewFuncBg,
      @NonNull View viewLineFeedback, @NonNull View viewLinePrivacy, @NonNull View viewLineUpdate,
      @NonNull View viewUserAgreement) {
    this.rootView = rootView;
    this.rlCleanCache = rlCleanCache;
    this.rlUpdate = rlUpdate;
    this.tvAboutMe = tvAboutMe;
    this.tvCacheText = tvCacheText;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvClearCache = tvClearCache;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvPrivacy = tvPrivacy;
    this.tvUserAgreement = tvUserAgreement;
    this.viewFuncBg = viewFuncBg;
    this.viewLineFeedback = viewLineFeedback;
    this.viewLinePrivacy = viewLinePrivacy;
    this.viewLineUpdate = viewLineUpdate;
    this.viewUserAgreement = viewUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root keeps no parent-dependent
    // layout params and is not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; adding to it is a separate step so
    // attachToParent can decide it. Passing true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Written before each lookup so that, when a break leaves the block, it identifies the failed
    // lookup for the error path.
    int id;
    // Each lookup is tried in the order written, and the first one that returns null ends the
    // search. Later ids are never checked, so one report names only one missing view even when
    // several are absent.
    missingId: {
      id = ViewIds.rl_clean_cache;
      RelativeLayout rlCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (rlCleanCache == null) {
        break missingId;
      }

      id = ViewIds.rl_update;
      RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = ViewIds.tv_about_me;
      TextView tvAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMe == null) {
        break missingId;
      }

      id = ViewIds.tv_cache_text;
      TextView tvCacheText = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheText == null) {
        break missingId;
      }

      id = ViewIds.tv_check_update;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = ViewIds.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = ViewIds.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = ViewIds.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = ViewIds.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The last five lookups are typed as plain View, so any widget class carrying these ids is
      // accepted without a cast failure.
      id = ViewIds.view_func_bg;
      View viewFuncBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFuncBg == null) {
        break missingId;
      }

      id = ViewIds.view_line_feedback;
      View viewLineFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFeedback == null) {
        break missingId;
      }

      id = ViewIds.view_line_privacy;
      View viewLinePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePrivacy == null) {
        break missingId;
      }

      id = ViewIds.view_line_update;
      View viewLineUpdate = ViewBindings.findChildViewById(rootView, id);
      if (viewLineUpdate == null) {
        break missingId;
      }

      id = ViewIds.view_user_agreement;
      View viewUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (viewUserAgreement == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root is cast rather than looked up,
      // so it must itself be a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, rlCleanCache, rlUpdate,
          tvAboutMe, tvCacheText, tvCheckUpdate, tvClearCache, tvCurrentVersion, tvPrivacy,
          tvUserAgreement, viewFuncBg, viewLineFeedback, viewLinePrivacy, viewLineUpdate,
          viewUserAgreement);
    }
    // Resolves the failing id to its resource name for the message passed to BindingErrors.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    // If reportMissingView returns instead of throwing, bind hands back null to the inflate
    // methods and their callers.
    return null;
  }
}
