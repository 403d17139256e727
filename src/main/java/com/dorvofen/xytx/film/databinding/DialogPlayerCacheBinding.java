/*
 * Gives typed access to a cache-progress dialog layout: a close icon, a progress bar, and text
 * views for episode, progress, status and video name. Callers reach an instance through inflate or
 * bind. Both inflate overloads hand the new root to bind, which resolves the six children in a
 * fixed order. Every field is final and refers into the LinearLayout returned by getRoot, so
 * updating the dialog means acting on these views directly.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class DialogPlayerCacheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCacheClose;

  @NonNull
  public final ProgressBar pbCacheProgress;

  @NonNull
  public final TextView tvCacheEpisode;

  @NonNull
  public final TextView tvCacheProgress;

  @NonNull
  public final TextView tvCacheStatus;

  @NonNull
  public final TextView tvCacheVideoName;

  /**
   * Only bind calls this, after confirming that all six views exist.
   */
  private DialogPlayerCacheBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCacheClose, @NonNull ProgressBar pbCacheProgress,
      @NonNull TextView tvCacheEpisode, @NonNull TextView tvCacheProgress,
      @NonNull TextView tvCacheStatus, @NonNull TextView tvCacheVideoName) {
    this.rootView = rootView;
    this.ivCacheClose = ivCacheClose;
    this.pbCacheProgress = pbCacheProgress;
    this.tvCacheEpisode = tvCacheEpisode;
    this.tvCacheProgress = tvCacheProgress;
    this.tvCacheStatus = tvCacheStatus;
    this.tvCacheVideoName = tvCacheVideoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but unattached; attaching happens only
    // through addView below, which needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.dialog_player_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerCacheBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Six lookups share one id variable; the first null breaks out and leaves id naming that view.
    // For example, if only tv_cache_status is missing, the four earlier lookups succeed and id
    // stays at tv_cache_status.
    missingId: {
      id = ViewIds.iv_cache_close;
      ImageView ivCacheClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCacheClose == null) {
        break missingId;
      }

      id = ViewIds.pb_cache_progress;
      ProgressBar pbCacheProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbCacheProgress == null) {
        break missingId;
      }

      id = ViewIds.tv_cache_episode;
      TextView tvCacheEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheEpisode == null) {
        break missingId;
      }

      id = ViewIds.tv_cache_progress;
      TextView tvCacheProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheProgress == null) {
        break missingId;
      }

      id = ViewIds.tv_cache_status;
      TextView tvCacheStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_cache_video_name;
      TextView tvCacheVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheVideoName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before any
      // instance exists.
      return new DialogPlayerCacheBinding((LinearLayout) rootView, ivCacheClose, pbCacheProgress,
          tvCacheEpisode, tvCacheProgress, tvCacheStatus, tvCacheVideoName);
    }
    // The resource name of the failing id is what the error message carries, not the field name or
    // the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
