/*
 * Wraps one inflated history_item_video layout: a ConstraintLayout root with a cover image, a
 * MaterialButton and four TextViews for the title, two subtitles and a time. Inflation flows into
 * bind, which finds each child by id in a fixed order and builds the binding only when all of them
 * are present. Otherwise it reports the resource name of the first missing id through
 * BindingErrors.fail.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;

import errors.BindingErrors;

public final class HistoryItemVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivCoverImage;

    @NonNull
    public final MaterialButton tvGoPlayer;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvVideoSub2Title;

    @NonNull
    public final TextView tvVideoSubTitle;

    @NonNull
    public final TextView tvVideoTitle;

    /**
     * Private because bind is the only caller, and bind passes only references it has already
     * checked for null.
     */
    private HistoryItemVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivCoverImage, @NonNull MaterialButton tvGoPlayer,
            @NonNull TextView tvTime, @NonNull TextView tvVideoSub2Title, @NonNull TextView tvVideoSubTitle,
            @NonNull TextView tvVideoTitle) {
        this.rootView = rootView;
        this.ivCoverImage = ivCoverImage;
        this.tvGoPlayer = tvGoPlayer;
        this.tvTime = tvTime;
        this.tvVideoSub2Title = tvVideoSub2Title;
        this.tvVideoSubTitle = tvVideoSubTitle;
        this.tvVideoTitle = tvVideoTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, then adds the view to the parent itself when asked. The
        // parent, when given, supplies layout parameters, and it must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.history_item_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryItemVideoBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, on a break, it still names the view that could
        // not be found.
        int id;
        missingId: {
            id = ViewIds.iv_cover_image;
            ShapeableImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverImage == null) {
                break missingId;
            }
            id = ViewIds.tv_go_player;
            // findChildViewById is generic, so its result is cast to MaterialButton at this
            // assignment. A view of another type under this id would throw ClassCastException here
            // rather than break to the failure path.
            MaterialButton tvGoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (tvGoPlayer == null) {
                break missingId;
            }
            id = ViewIds.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            // The sub2 title is checked before the sub title, so if both are missing the reported
            // id is tv_video_sub2_title.
            id = ViewIds.tv_video_sub2_title;
            TextView tvVideoSub2Title = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoSub2Title == null) {
                break missingId;
            }
            id = ViewIds.tv_video_sub_title;
            TextView tvVideoSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoSubTitle == null) {
                break missingId;
            }
            id = ViewIds.tv_video_title;
            TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            // The root itself is never searched by id; it is cast directly and must be a
            // ConstraintLayout.
            return new HistoryItemVideoBinding((ConstraintLayout) rootView, ivCoverImage, tvGoPlayer,
                    tvTime, tvVideoSub2Title, tvVideoSubTitle, tvVideoTitle);
        }
        // Example: if only tv_time is missing, the block exits with id equal to ViewIds.tv_time,
        // and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if BindingErrors.fail returns normally, in which case the caller gets null.
        return null;
    }
}
