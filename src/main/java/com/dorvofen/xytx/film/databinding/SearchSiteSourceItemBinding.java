/*
 * Binds the search_site_source_item layout, whose root is a single TextView that doubles as the
 * site label. inflate loads it and calls bind, which checks for null, casts the root, and stores
 * it as both getRoot() and tvSite.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvofen.xytx.film.LayoutIds;

import errors.BindingErrors;

public final class SearchSiteSourceItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSite;

  @Override @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSiteSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private SearchSiteSourceItemBinding(@NonNull TextView rootView, @NonNull TextView tvSite) {
    this.rootView = rootView;
    this.tvSite = tvSite;
  }

  @NonNull
  public static SearchSiteSourceItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      BindingErrors.fail("rootView");
      return null;
    }
    // No id lookup is made because the root view is the label, so tvSite and rootView are the same
    // instance; a root that is not a TextView throws ClassCastException here.
    TextView tvSite = (TextView) rootView;

    return new SearchSiteSourceItemBinding((TextView) rootView, tvSite);
  }

  @NonNull
  public static SearchSiteSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(LayoutIds.search_site_source_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
