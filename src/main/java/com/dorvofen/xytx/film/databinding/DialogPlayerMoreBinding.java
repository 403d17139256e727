/*
 * Gives typed access to a player options dialog layout that holds a speed list, a speed label and
 * a report label. Either inflate overload produces a root and passes it to bind. bind finds all
 * three children before constructing an instance with final references into the root.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class DialogPlayerMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSpeed;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Private, so every instance has passed through bind's presence checks.
   */
  private DialogPlayerMoreBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSpeed,
      @NonNull TextView tvReport, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.rvSpeed = rvSpeed;
    this.tvReport = tvReport;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params; when attachToParent is true, the
    // following addView attaches it and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_player_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go rv_speed, tv_report, tv_speed, and the first one that returns null decides which
    // id the error path reports.
    missingId: {
      id = ViewIds.rv_speed;
      RecyclerView rvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeed == null) {
        break missingId;
      }

      id = ViewIds.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = ViewIds.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // This line is reached only after all three lookups succeed; the cast further requires the
      // root to be a LinearLayout.
      return new DialogPlayerMoreBinding((LinearLayout) rootView, rvSpeed, tvReport, tvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
