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

/**
 * Holds the views of the category_movie_layout_item layout: a ConstraintLayout root with a cover
 * image and a title text view. All references are final and fixed when the binding is built.
 */
public final class CategoryMovieLayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sivFilmCover;

  @NonNull
  public final TextView tvTitle;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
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
  public static CategoryMovieLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CategoryMovieLayoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivFilmCover, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sivFilmCover = sivFilmCover;
    this.tvTitle = tvTitle;
  }

  /**
   * Looks up the required child views of the given root view. If one is missing, its
   * resource name is reported and null is returned.
   */
  @NonNull
  public static CategoryMovieLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, the message below names the view that
      // was not found. Lookups run in field order, so only the first missing view is reported.
      id = ViewIds.siv_film_cover;
      ShapeableImageView sivFilmCover = ViewBindings.findChildViewById(rootView, id);
      if (sivFilmCover == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. This is checked only
      // after both children were found.
      return new CategoryMovieLayoutItemBinding((ConstraintLayout) rootView, sivFilmCover, tvTitle);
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
  public static CategoryMovieLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than
    // parent, which is the view bind needs.
    View root = inflater.inflate(LayoutIds.category_movie_layout_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
