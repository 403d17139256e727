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

/**
 * The category_select_type_item layout is a single TextView with no children, so the root and
 * tvTypeText are the same view.
 */
public final class CategorySelectTypeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTypeText;

  @Override
  @NonNull
  public TextView getRoot() {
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
  public static CategorySelectTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CategorySelectTypeItemBinding(@NonNull TextView rootView, @NonNull TextView tvTypeText) {
    this.rootView = rootView;
    this.tvTypeText = tvTypeText;
  }

  /**
   * Binds the given root view, which is itself the type text view. A null root view is
   * reported and null is returned.
   */
  @NonNull
  public static CategorySelectTypeItemBinding bind(@NonNull View rootView) {
    // This null check is the only failure path here; there are no child lookups that could miss.
    if (rootView == null) {
      BindingErrors.fail("rootView");
      return null;
    }
    // Throws ClassCastException if the root is not a TextView.
    TextView tvTypeText = (TextView) rootView;

    return new CategorySelectTypeItemBinding((TextView) rootView, tvTypeText);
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
  public static CategorySelectTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the TextView itself comes back rather than parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.category_select_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
