/*
 * Binds the video_item_episode layout, a ConstraintLayout wrapping one TextView with id
 * tv_episode. inflate creates the view and passes it to bind, which finds the text view beneath
 * the root and builds the holder. Because the label here is a child rather than the root, it must
 * be found by id.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class VideoItemEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEpisode;

  @Override @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private VideoItemEpisodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEpisode) {
    this.rootView = rootView;
    this.tvEpisode = tvEpisode;
  }

  @NonNull
  public static VideoItemEpisodeBinding bind(@NonNull View view) {
    int id;
    // If tv_episode is not found, the block is left early, and id, still set to tv_episode, is
    // turned into a resource name for the failure message.
    missingId: {
      id = ViewIds.tv_episode;
      TextView tvEpisode = ViewBindings.findChildViewById(view, id);
      if (tvEpisode == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new VideoItemEpisodeBinding((ConstraintLayout) view, tvEpisode);
    }
    BindingErrors.fail("Missing required view with ID: ".concat(
              view.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static VideoItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(LayoutIds.video_item_episode, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
