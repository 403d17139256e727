/*
 * Binds a layout whose root is itself a single TextView. bind therefore does no id lookup; it
 * exposes the root a second time as tvSpinnerItem, and getRoot returns that same view.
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

public final class LookFilmCategoryItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSpinnerItem;

  private LookFilmCategoryItemBinding(@NonNull TextView rootView, @NonNull TextView tvSpinnerItem) {
    this.rootView = rootView;
    this.tvSpinnerItem = tvSpinnerItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LookFilmCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookFilmCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root without attaching it; attaching happens only
    // through addView, which requires parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.look_film_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookFilmCategoryItemBinding bind(@NonNull View rootView) {
    // A null root is reported under the literal name rootView and yields null rather than a
    // binding.
    if (rootView == null) {
      BindingErrors.reportMissing("rootView");
      return null;
    }

    // tvSpinnerItem and rootView are the same object, so a change made through either one shows on
    // both. The cast requires the layout's root to be a TextView.
    TextView tvSpinnerItem = (TextView) rootView;

    return new LookFilmCategoryItemBinding((TextView) rootView, tvSpinnerItem);
  }
}
