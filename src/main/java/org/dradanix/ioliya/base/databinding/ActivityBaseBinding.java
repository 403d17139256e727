/*
 * Wraps the activity_base layout, whose root is a LinearLayout, in a typed binding. Both inflate
 * overloads inflate the layout unattached, optionally add it to the parent, then hand the root to
 * bind.
 */
package org.dradanix.ioliya.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvofen.xytx.film.R;

import errors.BindingErrors;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBase;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearBase) {
    this.rootView = rootView;
    this.linearBase = linearBase;
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      BindingErrors.throwMissingView("rootView");
      return null;
    }
    // linearBase is the root itself, not a child, so it and rootView hold the same LinearLayout;
    // any other root type fails this cast.
    LinearLayout linearBase = (LinearLayout) rootView;

    return new ActivityBaseBinding((LinearLayout) rootView, linearBase);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by inflate, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
