/*
 * Binds the fragment_home layout: a ConstraintLayout root with a RelativeLayout, two image views,
 * a TabLayout, three text views and a ViewPager2, each exposed as a final field. inflate creates
 * the tree detached and calls bind. bind resolves all eight children by id in a fixed order and
 * builds the binding only when none is absent. The binding holds references only; it sets no
 * listeners, adapters or text.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout flGetTime;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivPlayerTime;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTextLook;

  @NonNull
  public final TextView tvWatchTime;

  /**
   * Resolved last in bind, so it is only looked up after the seven other views were found.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Argument order mirrors the lookup order in bind. Swapping two parameters of the same type,
   * such as the TextViews, would still compile but would bind fields to the wrong views.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout flGetTime, @NonNull ImageView ivHistory,
      @NonNull ImageView ivPlayerTime, @NonNull TabLayout tabLayout, @NonNull TextView tvSearch,
      @NonNull TextView tvTextLook, @NonNull TextView tvWatchTime, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flGetTime = flGetTime;
    this.ivHistory = ivHistory;
    this.ivPlayerTime = ivPlayerTime;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.tvTextLook = tvTextLook;
    this.tvWatchTime = tvWatchTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent's layout params apply to the root,
    // while the explicit addView below decides whether it is attached.
    View root = inflater.inflate(LayoutIds.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eight lookups in sequence share one id variable. For example, if iv_player_time is absent,
    // id holds ViewIds.iv_player_time when control leaves the block, and the remaining five
    // lookups are skipped.
    missingId: {
      id = ViewIds.fl_get_time;
      RelativeLayout flGetTime = ViewBindings.findChildViewById(rootView, id);
      if (flGetTime == null) {
        break missingId;
      }

      id = ViewIds.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = ViewIds.iv_player_time;
      ImageView ivPlayerTime = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerTime == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = ViewIds.tv_text_look;
      TextView tvTextLook = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLook == null) {
        break missingId;
      }

      id = ViewIds.tv_watch_time;
      TextView tvWatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTime == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, flGetTime, ivHistory,
          ivPlayerTime, tabLayout, tvSearch, tvTextLook, tvWatchTime, viewPager);
    }
    // The report names the resource rather than the field, so the message shows the id as written
    // in resources.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    // Reached only after reportMissingView returns; bind, and through it inflate, then hands back
    // null.
    return null;
  }
}
