/*
 * Holds typed references to the disclaimer layout's root LinearLayout, its complaint button and
 * its content text. Both inflate overloads finish in bind, which requires both children and a
 * LinearLayout root.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class ActivityDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton tvComplaint;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so the only way to build one is through bind after every lookup has succeeded.
   */
  private ActivityDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton tvComplaint, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvComplaint = tvComplaint;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked first, so when both views are missing the error names tv_complaint.
      id = ViewIds.tv_complaint;
      MaterialButton tvComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityDisclaimerBinding((LinearLayout) rootView, tvComplaint, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingErrors.fail returns instead of throwing; the caller then receives
    // null.
    return null;
  }
}
