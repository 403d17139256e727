/*
 * Binds a layout made of a single TextView root. bind exposes that root again as tvSource without
 * searching by id, so the field and getRoot name one view. inflate builds the tree from
 * player_cloud_source_item before delegating to bind.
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

public final class PlayerCloudSourceItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSource;

  private PlayerCloudSourceItemBinding(@NonNull TextView rootView, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCloudSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCloudSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment relies on addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.player_cloud_source_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCloudSourceItemBinding bind(@NonNull View rootView) {
    // A null root is reported under the name rootView and makes bind return null.
    if (rootView == null) {
      BindingErrors.reportMissing("rootView");
      return null;
    }

    // tvSource is the root itself, so text set through it is what getRoot shows. The cast fails
    // unless the layout's root is a TextView.
    TextView tvSource = (TextView) rootView;

    return new PlayerCloudSourceItemBinding((TextView) rootView, tvSource);
  }
}
