package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

/**
 * Holds the two buttons, the suggestion input and the question container of the dialog_complaint
 * layout, under a LinearLayout root.
 */
public final class DialogComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatEditText etSuggestionContent;

  @NonNull
  public final FrameLayout flQuestionDesc;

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
  public static DialogComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogComplaintBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull AppCompatEditText etSuggestionContent,
      @NonNull FrameLayout flQuestionDesc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etSuggestionContent = etSuggestionContent;
    this.flQuestionDesc = flQuestionDesc;
  }

  /**
   * Looks up the required child views of the given root view. If one is missing, its
   * resource name is reported and null is returned.
   */
  @NonNull
  public static DialogComplaintBinding bind(@NonNull View rootView) {
    // The labeled block gives every lookup one shared failure path. id is reassigned before each
    // lookup so that path can name the view that was missing.
    int id;
    missingId: {
      // btnCancel and btnConfirm are the same ViewIds entries that DialogDisclaimerBinding looks
      // up, so renaming either id affects both bindings.
      id = ViewIds.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.et_suggestion_content;
      AppCompatEditText etSuggestionContent = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestionContent == null) {
        break missingId;
      }

      id = ViewIds.fl_question_desc;
      FrameLayout flQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (flQuestionDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogComplaintBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          etSuggestionContent, flQuestionDesc);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource.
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
  public static DialogComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because the inflater does not attach. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.dialog_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
