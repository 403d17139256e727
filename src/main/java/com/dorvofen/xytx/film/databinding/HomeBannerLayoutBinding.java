/*
 * Wraps the home_banner_layout: a ConstraintLayout root holding one ShapeableImageView. inflate
 * hands the new view to bind, which requires that image to be found by id and otherwise reports
 * the missing id through BindingErrors.fail.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class HomeBannerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView sivBannerImage;

    private HomeBannerLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView sivBannerImage) {
        this.rootView = rootView;
        this.sivBannerImage = sivBannerImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout parameters from the
        // parent without adding it. The addView below does the adding and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.home_banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBannerLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a successful lookup returns from inside, while a null result breaks out
        // to the failure lines below with id still set.
        missingId: {
            id = ViewIds.siv_banner_image;
            ShapeableImageView sivBannerImage = ViewBindings.findChildViewById(rootView, id);
            if (sivBannerImage == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout.
            return new HomeBannerLayoutBinding((ConstraintLayout) rootView, sivBannerImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if BindingErrors.fail returns normally.
        return null;
    }
}
