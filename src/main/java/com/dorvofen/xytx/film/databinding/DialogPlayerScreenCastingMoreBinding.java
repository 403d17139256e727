/*
 * Gives typed access to a search dialog layout shown for screen casting. The layout holds a close
 * icon, a nested LinearLayout, a circular progress indicator and a result text. Instances come
 * from inflate, which delegates to bind, or from bind directly. bind checks the four children in
 * order and fails on the first that is absent.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class DialogPlayerScreenCastingMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCacheClose;

  @NonNull
  public final LinearLayout llSearchQu;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView tvSearchResult;

  /**
   * Only bind invokes this, after each of the four views has been located.
   */
  private DialogPlayerScreenCastingMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCacheClose, @NonNull LinearLayout llSearchQu,
      @NonNull CircularProgressIndicator progressBar, @NonNull TextView tvSearchResult) {
    this.rootView = rootView;
    this.ivCacheClose = ivCacheClose;
    this.llSearchQu = llSearchQu;
    this.progressBar = progressBar;
    this.tvSearchResult = tvSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerScreenCastingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerScreenCastingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached with parent supplying layout params; addView then attaches
    // it, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(LayoutIds.dialog_player_screen_casting_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerScreenCastingMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to the view that was not found, so only the earliest
    // absent child in this order is reported.
    missingId: {
      id = ViewIds.iv_cache_close;
      ImageView ivCacheClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCacheClose == null) {
        break missingId;
      }

      id = ViewIds.ll_search_qu;
      LinearLayout llSearchQu = ViewBindings.findChildViewById(rootView, id);
      if (llSearchQu == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      // findChildViewById is generic, so a view found under progress_bar that is not a
      // CircularProgressIndicator throws ClassCastException on this assignment rather than
      // returning null.
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tv_search_result;
      TextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, which is separate from the nested llSearchQu
      // looked up above.
      return new DialogPlayerScreenCastingMoreBinding((LinearLayout) rootView, ivCacheClose,
          llSearchQu, progressBar, tvSearchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
