/*
 * Wraps a layout whose ConstraintLayout root is the only view the binding keeps. It has no child
 * fields, so any access to children goes through getRoot. inflate builds the tree from
 * player_cloud_source and bind wraps its root.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvofen.xytx.film.LayoutIds;

import errors.BindingErrors;

public final class PlayerCloudSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PlayerCloudSourceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCloudSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCloudSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply parent-based layout params. Attaching is done only by
    // the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.player_cloud_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCloudSourceBinding bind(@NonNull View rootView) {
    // When rootView is null, bind reports the literal name rootView and returns null without
    // building a binding.
    if (rootView == null) {
      BindingErrors.reportMissing("rootView");
      return null;
    }

    // With no ids to check, the only requirement is that the root be a ConstraintLayout; any other
    // type throws ClassCastException.
    return new PlayerCloudSourceBinding((ConstraintLayout) rootView);
  }
}
