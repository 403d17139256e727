/*
 * Wraps one tab item in a holder with typed references to its LinearLayout root, an ImageView icon
 * and a TextView name. inflate builds the item from LayoutIds.adapter_tab_item and delegates to
 * bind. bind finds both children by id before creating the holder.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class AdapterTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final TextView tvTabName;

  private AdapterTabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTab,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned item is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params without adding the view; the add is a separate step below
    // that requires a non-null parent.
    View root = inflater.inflate(LayoutIds.adapter_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTabItemBinding bind(@NonNull View rootView) {
    int id;
    // iv_tab is checked first, so when both ids are absent only iv_tab is reported.
    missingId: {
      id = ViewIds.iv_tab;
      ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = ViewIds.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // The passed view becomes the root through a cast, so it must be a LinearLayout.
      return new AdapterTabItemBinding((LinearLayout) rootView, ivTab, tvTabName);
    }
    // Names the failing id for the message; if reportMissingView returns normally, bind then
    // yields null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
