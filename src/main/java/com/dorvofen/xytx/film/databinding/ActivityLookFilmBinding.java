/*
 * Gives typed access to the look-film layout: a root ConstraintLayout, a film-name input, a
 * ShapeableImageView logo, a PowerSpinnerView and a submit button. inflate always hands off to
 * bind, which checks the four children in declaration order before constructing the binding. A
 * missing child stops the checks, and its resource name goes to BindingErrors.fail.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;
import com.skydoves.powerspinner.PowerSpinnerView;

import errors.BindingErrors;

public final class ActivityLookFilmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etFilmName;

  @NonNull
  public final ShapeableImageView ivAppLogo;

  @NonNull
  public final PowerSpinnerView spinnerView;

  @NonNull
  public final MaterialButton tvSubmitFilmInfo;

  /**
   * Stores the views found by bind unchanged; it is private, so no caller can pass null ones.
   */
  private ActivityLookFilmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etFilmName, @NonNull ShapeableImageView ivAppLogo,
      @NonNull PowerSpinnerView spinnerView, @NonNull MaterialButton tvSubmitFilmInfo) {
    this.rootView = rootView;
    this.etFilmName = etFilmName;
    this.ivAppLogo = ivAppLogo;
    this.spinnerView = spinnerView;
    this.tvSubmitFilmInfo = tvSubmitFilmInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookFilmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and never attaches during inflation, so the returned view
    // is always this layout's root.
    View root = inflater.inflate(LayoutIds.activity_look_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookFilmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.et_film_name;
      AppCompatEditText etFilmName = ViewBindings.findChildViewById(rootView, id);
      if (etFilmName == null) {
        break missingId;
      }

      // The result is typed by generic inference from the target variable, so a view of another
      // type under this id throws ClassCastException at this assignment.
      id = ViewIds.iv_app_logo;
      ShapeableImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      // Unlike the other ids, this one is camel case, so a missing spinner is reported as
      // id/spinnerView.
      id = ViewIds.spinnerView;
      PowerSpinnerView spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      id = ViewIds.tv_submit_film_info;
      MaterialButton tvSubmitFilmInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitFilmInfo == null) {
        break missingId;
      }

      return new ActivityLookFilmBinding((ConstraintLayout) rootView, etFilmName, ivAppLogo,
          spinnerView, tvSubmitFilmInfo);
    }
    // Resolves whichever id the block stopped on. For example, with et_film_name absent, no other
    // lookup runs and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
