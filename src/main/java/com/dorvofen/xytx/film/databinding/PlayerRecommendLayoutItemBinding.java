/*
 * Binds the player_recommend_layout_item layout, a ConstraintLayout holding a ShapeableImageView
 * cover and a TextView title, to a typed holder. inflate loads the layout and always calls bind,
 * which looks up both children in a fixed order. It builds the holder only when both are found;
 * otherwise it reports the first id that was missing.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class PlayerRecommendLayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sivFilmCover;

  @NonNull
  public final TextView tvTitle;

  @Override @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerRecommendLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Private, so every instance comes from bind with all three views already checked as non-null.
   */
  private PlayerRecommendLayoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivFilmCover, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sivFilmCover = sivFilmCover;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PlayerRecommendLayoutItemBinding bind(@NonNull View view) {
    int id;
    // The cover is looked up before the title. If the cover is missing, the block exits with id
    // equal to siv_film_cover and the title is never searched, so only one id is reported even
    // when both views are absent.
    missingId: {
      id = ViewIds.siv_film_cover;
      ShapeableImageView sivFilmCover = ViewBindings.findChildViewById(view, id);
      if (sivFilmCover == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PlayerRecommendLayoutItemBinding((ConstraintLayout) view, sivFilmCover, tvTitle);
    }
    BindingErrors.fail("Missing required view with ID: ".concat(
              view.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static PlayerRecommendLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(LayoutIds.player_recommend_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
