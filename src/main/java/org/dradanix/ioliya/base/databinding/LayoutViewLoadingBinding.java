/*
 * Wraps the layout_view_loading layout: a ConstraintLayout root that must contain a
 * CircularProgressIndicator with ID progress_bar. inflate creates the tree unattached, adds it to
 * the parent when attachToParent is true, and returns the result of bind, which holds the root and
 * the indicator.
 */
package org.dradanix.ioliya.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.dorvofen.xytx.film.R;

import errors.BindingErrors;

public final class LayoutViewLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private LayoutViewLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static LayoutViewLoadingBinding bind(@NonNull View rootView) {
    // id is set before the lookup so that, when the indicator is absent, the message reads
    // "Missing required view with ID: " plus the resource name of progress_bar.
    int id;
    missingId: {
      id = R.id.progress_bar;
      // The found view is assigned to CircularProgressIndicator through the generic return type,
      // so a view of another class under that ID throws ClassCastException.
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayoutViewLoadingBinding((ConstraintLayout) rootView, progressBar);
    }
    BindingErrors.throwMissingView("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static LayoutViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
