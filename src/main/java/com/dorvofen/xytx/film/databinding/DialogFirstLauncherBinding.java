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

import com.google.android.material.button.MaterialButton;
import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

/**
 * Holds the enter and exit controls, a nested LinearLayout and two text views of the
 * dialog_first_launcher layout, under a LinearLayout root.
 */
public final class DialogFirstLauncherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEnter;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final LinearLayout layoutToDo;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPrivacyTips;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified layout resource file.
   *
   * @param inflater The inflater used to inflate the view hierarchy
   *
   * @return The newly inflated view hierarchy.
   *
   * @throws NullPointerException Thrown if the inflater is null.
   */
  @NonNull
  public static DialogFirstLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogFirstLauncherBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEnter, @NonNull TextView btnExit,
      @NonNull LinearLayout layoutToDo, @NonNull TextView tvNote,
      @NonNull TextView tvPrivacyTips) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.btnExit = btnExit;
    this.layoutToDo = layoutToDo;
    this.tvNote = tvNote;
    this.tvPrivacyTips = tvPrivacyTips;
  }

  /**
   * Looks up the required child views of the given root view. If one is missing, its
   * resource name is reported and null is returned.
   */
  @NonNull
  public static DialogFirstLauncherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, the message names the view
      // that was missing. Only the first missing view in this order is reported.
      id = ViewIds.btn_enter;
      MaterialButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      // btnExit is bound as a TextView, not as a button. The view with this id must be a TextView
      // or a subclass of it, or the assignment throws ClassCastException.
      id = ViewIds.btn_exit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      // The view with this id must be a LinearLayout.
      id = ViewIds.layout_to_do;
      LinearLayout layoutToDo = ViewBindings.findChildViewById(rootView, id);
      if (layoutToDo == null) {
        break missingId;
      }

      id = ViewIds.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = ViewIds.tv_privacy_tips;
      TextView tvPrivacyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. This is checked only after
      // every child was found.
      return new DialogFirstLauncherBinding((LinearLayout) rootView, btnEnter, btnExit, layoutToDo,
          tvNote, tvPrivacyTips);
    }
    BindingErrors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  /**
   * Inflate and bind a new view hierarchy form the specified layout resource file.
   *
   * @param inflater Inflater used to inflate the view hierarchy.
   * @param parent Optional view to be the parent of generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view. If
   *     false, parent is only used to create the correct subclass of LayoutParams for the root view
   *     in the XML.
   *
   * @return The newly inflated view hierarchy.
   *
   * @throws NullPointerException Thrown if the inflater is null.
   */
  @NonNull
  public static DialogFirstLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout root comes back rather than parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.dialog_first_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
