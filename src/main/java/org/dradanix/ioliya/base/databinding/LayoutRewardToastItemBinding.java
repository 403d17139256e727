/*
 * Wraps the layout_reward_toast_item layout in a typed binding whose FrameLayout root must contain
 * a TextView with ID tv_toast_content. inflate inflates without attaching, calls addView on the
 * parent only when attachToParent is true, then delegates to bind, which resolves the TextView and
 * constructs the binding.
 */
package org.dradanix.ioliya.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.R;

import errors.BindingErrors;

public final class LayoutRewardToastItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvToastContent;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardToastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no parent layout params and nothing to attach to.
    return inflate(inflater, null, false);
  }

  private LayoutRewardToastItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvToastContent) {
    this.rootView = rootView;
    this.tvToastContent = tvToastContent;
  }

  @NonNull
  public static LayoutRewardToastItemBinding bind(@NonNull View rootView) {
    // id records the lookup in progress; a null result breaks out of the labelled block with id
    // still set, and its resource name completes the "Missing required view with ID: " message.
    int id;
    missingId: {
      id = R.id.tv_toast_content;
      TextView tvToastContent = ViewBindings.findChildViewById(rootView, id);
      if (tvToastContent == null) {
        break missingId;
      }

      return new LayoutRewardToastItemBinding((FrameLayout) rootView, tvToastContent);
    }
    BindingErrors.throwMissingView("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static LayoutRewardToastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reward_toast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
