/*
 * Wraps the front-matter layout, exposing its root ConstraintLayout and a single required image
 * view. Both inflate overloads end in bind, which fails through BindingErrors.fail when
 * iv_front_image is absent.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class ActivityFrontMatterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFrontImage;

  /**
   * Only bind calls this, after confirming the image view exists.
   */
  private ActivityFrontMatterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFrontImage) {
    this.rootView = rootView;
    this.ivFrontImage = ivFrontImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrontMatterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrontMatterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given, so bind always receives the
    // layout root; addView below joins it to the parent.
    View root = inflater.inflate(LayoutIds.activity_front_matter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrontMatterBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, a break from this block always means iv_front_image was missing.
    missingId: {
      id = ViewIds.iv_front_image;
      ImageView ivFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontImage == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; another type throws ClassCastException.
      return new ActivityFrontMatterBinding((ConstraintLayout) rootView, ivFrontImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
