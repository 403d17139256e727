/*
 * Binds an item layout whose ConstraintLayout root holds a ShapeableImageView cover and a TextView
 * title. inflate creates the tree from home_movie_layout_item and bind resolves both children in
 * order, wrapping them with the root or reporting the first id that is missing.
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

public final class HomeMovieLayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sivFilmCover;

  @NonNull
  public final TextView tvTitle;

  private HomeMovieLayoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivFilmCover, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sivFilmCover = sivFilmCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMovieLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMovieLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params. The manual addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.home_movie_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMovieLayoutItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first view that was not found.
    int id;
    missingId: {
      id = ViewIds.siv_film_cover;
      // The search covers only the root's descendants, not the root view itself.
      ShapeableImageView sivFilmCover = ViewBindings.findChildViewById(rootView, id);
      if (sivFilmCover == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new HomeMovieLayoutItemBinding((ConstraintLayout) rootView, sivFilmCover, tvTitle);
    }
    // With sivFilmCover missing, the loop of checks stops at once, so tv_title is never looked up
    // and only the cover id is named.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissing("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
