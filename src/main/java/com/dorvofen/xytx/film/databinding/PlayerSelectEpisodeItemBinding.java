/*
 * Binds the player_select_episode_item layout, whose root element is itself the episode TextView,
 * so no child lookup by id is needed. inflate loads the layout and hands it to bind, which casts
 * the root and stores it twice.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvofen.xytx.film.LayoutIds;

import errors.BindingErrors;

public final class PlayerSelectEpisodeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvEpisode;

  @Override @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSelectEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private PlayerSelectEpisodeItemBinding(@NonNull TextView rootView, @NonNull TextView tvEpisode) {
    this.rootView = rootView;
    this.tvEpisode = tvEpisode;
  }

  @NonNull
  public static PlayerSelectEpisodeItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      BindingErrors.fail("rootView");
      return null;
    }
    // rootView and tvEpisode end up as the same object; the cast fails with a ClassCastException
    // if the layout's root is not a TextView.
    TextView tvEpisode = (TextView) rootView;

    return new PlayerSelectEpisodeItemBinding((TextView) rootView, tvEpisode);
  }

  @NonNull
  public static PlayerSelectEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so the value passed to bind is the
    // item itself, not the parent.
    View view = inflater.inflate(LayoutIds.player_select_episode_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
