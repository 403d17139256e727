/*
 * Wraps the title_bar layout in a typed binding with a back image, centre and right text views, a
 * status bar view and the ConstraintLayout root. inflate inflates unattached, optionally adds the
 * root to the parent, then calls bind, which finds the four children by ID in a fixed order and
 * fails on the first one absent.
 */
package org.dradanix.ioliya.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.R;

import errors.BindingErrors;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatTextView actvCenterTitle;

  @NonNull
  public final AppCompatTextView actvRightText;

  /**
   * Same object as rootView: bind casts the root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout rootTitle;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private TitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivBack, @NonNull AppCompatTextView actvCenterTitle,
      @NonNull AppCompatTextView actvRightText, @NonNull ConstraintLayout rootTitle,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.actvCenterTitle = actvCenterTitle;
    this.actvRightText = actvRightText;
    this.rootTitle = rootTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first; for example, with the back image and both text views
    // present but view_status_Bar absent, the break leaves id at view_status_Bar and the message
    // names it.
    missingId: {
      id = R.id.aciv_back;
      AppCompatImageView acivBack = ViewBindings.findChildViewById(rootView, id);
      if (acivBack == null) {
        break missingId;
      }

      id = R.id.actv_center_title;
      AppCompatTextView actvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvCenterTitle == null) {
        break missingId;
      }

      id = R.id.actv_right_text;
      AppCompatTextView actvRightText = ViewBindings.findChildViewById(rootView, id);
      if (actvRightText == null) {
        break missingId;
      }

      // rootTitle needs no lookup because it is the root; a root that is not a ConstraintLayout
      // throws ClassCastException here, before the status bar lookup.
      ConstraintLayout rootTitle = (ConstraintLayout) rootView;

      id = R.id.view_status_Bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      return new TitleBarBinding((ConstraintLayout) rootView, acivBack, actvCenterTitle,
          actvRightText, rootTitle, viewStatusBar);
    }
    BindingErrors.throwMissingView("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the root is added with addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
