/*
 * Wraps one home_hot_layout_item view with the same shape as the drama item binding: a
 * ConstraintLayout root, a ShapeableImageView cover and a title TextView. Control flows from
 * inflate to bind, which looks up the two children by id and yields a binding only when both are
 * found.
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

public final class HomeHotLayoutItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView sivFilmCover;

    @NonNull
    public final TextView tvTitle;

    private HomeHotLayoutItemBinding(@NonNull ConstraintLayout rootView,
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
    public static HomeHotLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeHotLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, is used here only for layout parameters; attachment happens
        // through the explicit addView, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.home_hot_layout_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeHotLayoutItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.siv_film_cover;
            // findChildViewById returns null both when no child carries the id and when rootView
            // is not a ViewGroup, and either case breaks to the failure path.
            ShapeableImageView sivFilmCover = ViewBindings.findChildViewById(rootView, id);
            if (sivFilmCover == null) {
                break missingId;
            }
            id = ViewIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new HomeHotLayoutItemBinding((ConstraintLayout) rootView, sivFilmCover, tvTitle);
        }
        // Converts the id of the first missing view into its resource name so the failure message
        // is readable; fail is reached at most once per call.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
