/*
 * Wraps one home_drama_layout_item view: a ConstraintLayout root with a cover image and a title
 * TextView. Either inflate overload ends in bind, which looks for the cover first and the title
 * second. It builds the binding only when both exist and otherwise reports the first missing id.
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

public final class HomeDramaLayoutItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView sivFilmCover;

    @NonNull
    public final TextView tvTitle;

    private HomeDramaLayoutItemBinding(@NonNull ConstraintLayout rootView,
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
    public static HomeDramaLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout attributes on the item's root are not turned into
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDramaLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.home_drama_layout_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeDramaLayoutItemBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. For example, if sivFilmCover is found and tvTitle is
        // not, the break leaves id equal to ViewIds.tv_title, and that name is reported.
        int id;
        missingId: {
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

            // The root is cast rather than searched for, since findChildViewById only looks below
            // it; it must be a ConstraintLayout.
            return new HomeDramaLayoutItemBinding((ConstraintLayout) rootView, sivFilmCover, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
