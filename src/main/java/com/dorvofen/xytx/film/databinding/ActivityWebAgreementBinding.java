/*
 * Wraps the agreement web page screen in a holder with typed references to its LinearLayout root,
 * a LinearProgressIndicator and a WebView. inflate creates the tree from
 * LayoutIds.activity_web_agreement and delegates to bind, which finds both children by id before
 * building the holder. This root is a LinearLayout, unlike the ConstraintLayout roots of the other
 * screens.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class ActivityWebAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final WebView webView;

  private ActivityWebAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearProgressIndicator progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent without adding it.
    // The explicit addView below then runs only on request and needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.activity_web_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebAgreementBinding bind(@NonNull View rootView) {
    int id;
    // progressBar is looked up before webView, so when both are absent the report names
    // progressBar and webView is never searched.
    missingId: {
      id = ViewIds.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is the passed view itself, not a lookup result, so a root of any type other than
      // LinearLayout makes this cast throw.
      return new ActivityWebAgreementBinding((LinearLayout) rootView, progressBar, webView);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
