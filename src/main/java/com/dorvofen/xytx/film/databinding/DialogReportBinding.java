/*
 * Gives typed access to a report dialog layout with five text views as report choices. The inflate
 * overloads hand their root to bind. bind resolves tv_report_1 through tv_report_5 in order and
 * builds the instance only when all five exist. The final fields then reference views inside the
 * LinearLayout returned by getRoot.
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

import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReport1;

  @NonNull
  public final TextView tvReport2;

  @NonNull
  public final TextView tvReport3;

  @NonNull
  public final TextView tvReport4;

  @NonNull
  public final TextView tvReport5;

  /**
   * Private so that construction goes through bind, which guarantees that the five views are
   * non-null.
   */
  private DialogReportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReport1,
      @NonNull TextView tvReport2, @NonNull TextView tvReport3, @NonNull TextView tvReport4,
      @NonNull TextView tvReport5) {
    this.rootView = rootView;
    this.tvReport1 = tvReport1;
    this.tvReport2 = tvReport2;
    this.tvReport3 = tvReport3;
    this.tvReport4 = tvReport4;
    this.tvReport5 = tvReport5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation without attaching; attachment happens via
    // addView, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(LayoutIds.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The five lookups run from 1 to 5; if tv_report_3 is missing, tv_report_4 and tv_report_5 are
    // never looked up and id remains tv_report_3.
    missingId: {
      id = ViewIds.tv_report_1;
      TextView tvReport1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport1 == null) {
        break missingId;
      }

      id = ViewIds.tv_report_2;
      TextView tvReport2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport2 == null) {
        break missingId;
      }

      id = ViewIds.tv_report_3;
      TextView tvReport3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport3 == null) {
        break missingId;
      }

      id = ViewIds.tv_report_4;
      TextView tvReport4 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport4 == null) {
        break missingId;
      }

      id = ViewIds.tv_report_5;
      TextView tvReport5 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport5 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogReportBinding((LinearLayout) rootView, tvReport1, tvReport2, tvReport3,
          tvReport4, tvReport5);
    }
    // The failing id is turned into its resource name, so the message points at the specific
    // report view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
