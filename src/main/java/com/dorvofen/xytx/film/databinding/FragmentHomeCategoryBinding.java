/*
 * Gives typed access to the home-category layout's views, so callers never look them up by id
 * themselves. Either inflate overload builds the layout and hands its root to bind. Bind searches
 * for eight required views in a fixed order and calls the private constructor only when every one
 * is found. The root must be a LinearLayout, because bind casts it before storing it.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import errors.BindingErrors;

public final class FragmentHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final RecyclerView rvContentVideo;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final RecyclerView rvYear;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabCategory;

  /**
   * Private, so an instance comes only from bind, and then only with all eight views already
   * found.
   */
  private FragmentHomeCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvArea, @NonNull RecyclerView rvContentVideo,
      @NonNull RecyclerView rvType, @NonNull RecyclerView rvYear,
      @NonNull NestedScrollView scrollView, @NonNull TabLayout tabCategory) {
    this.rootView = rootView;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvArea = rvArea;
    this.rvContentVideo = rvContentVideo;
    this.rvType = rvType;
    this.rvYear = rvYear;
    this.scrollView = scrollView;
    this.tabCategory = tabCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated root rather than parent, which is the view bind must search;
    // attaching is then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // For example, if refresh_header and refreshLayout exist but rv_area does not, the break
    // leaves id equal to ViewIds.rv_area, and rv_content_video through tab_category are never
    // looked up.
    missingId: {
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

      id = ViewIds.rv_area;
      RecyclerView rvArea = ViewBindings.findChildViewById(rootView, id);
      if (rvArea == null) {
        break missingId;
      }

      id = ViewIds.rv_content_video;
      RecyclerView rvContentVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvContentVideo == null) {
        break missingId;
      }

      id = ViewIds.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = ViewIds.rv_year;
      RecyclerView rvYear = ViewBindings.findChildViewById(rootView, id);
      if (rvYear == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tab_category;
      TabLayout tabCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabCategory == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new FragmentHomeCategoryBinding((LinearLayout) rootView, refreshHeader, refreshLayout,
          rvArea, rvContentVideo, rvType, rvYear, scrollView, tabCategory);
    }
    // getResourceName turns the numeric id into its full resource name, so the report names the
    // view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
