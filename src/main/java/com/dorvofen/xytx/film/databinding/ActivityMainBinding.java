/*
 * Binds the main layout, whose LinearLayout root holds a bottom bar and a content frame. bind
 * requires both children by id and reuses the root itself as the main field instead of looking it
 * up.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;
import com.dorvofen.xytx.film.widget.bottombar.BottomView;

import errors.BindingErrors;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomView bottomBarView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout main;

  /**
   * rootView and main receive the same object from bind.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomView bottomBarView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.bottomBarView = bottomBarView;
    this.flContainer = flContainer;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so nothing is added to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bottom bar is looked up first, so if both children are missing the error names
      // bottomBarView.
      id = ViewIds.bottomBarView;
      BottomView bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }

      id = ViewIds.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // main needs no lookup because it is the root view itself; the cast requires a LinearLayout
      // root and throws ClassCastException otherwise.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityMainBinding((LinearLayout) rootView, bottomBarView, flContainer, main);
    }
    // Only the two child ids can reach this point, since main is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
