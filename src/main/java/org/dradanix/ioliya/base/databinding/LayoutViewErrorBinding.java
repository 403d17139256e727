/*
 * Wraps the layout_view_error layout in a typed binding: a ConstraintLayout root whose required
 * children are the ImageView iv_error_image and the TextView tv_content_text. Both inflate
 * overloads funnel into the three-argument one, which inflates without attaching, adds to parent
 * if asked, and passes the root to bind.
 */
package org.dradanix.ioliya.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.R;

import errors.BindingErrors;

public final class LayoutViewErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivErrorImage;

  @NonNull
  public final TextView tvContentText;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private LayoutViewErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivErrorImage, @NonNull TextView tvContentText) {
    this.rootView = rootView;
    this.ivErrorImage = ivErrorImage;
    this.tvContentText = tvContentText;
  }

  @NonNull
  public static LayoutViewErrorBinding bind(@NonNull View rootView) {
    // Lookups run image first, then text, and each sets id before searching; if iv_error_image is
    // missing, the text is never looked up and the message names iv_error_image.
    int id;
    missingId: {
      id = R.id.iv_error_image;
      ImageView ivErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.tv_content_text;
      TextView tvContentText = ViewBindings.findChildViewById(rootView, id);
      if (tvContentText == null) {
        break missingId;
      }

      // The lookups do not check the root type, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutViewErrorBinding((ConstraintLayout) rootView, ivErrorImage, tvContentText);
    }
    BindingErrors.throwMissingView("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static LayoutViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
