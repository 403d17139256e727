/*
 * Wraps the fragment_player_tool layout. Its ConstraintLayout root is the only view the binding
 * holds, since bind looks up no children. Both inflate overloads end in bind, which checks the
 * root for null and casts it.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvofen.xytx.film.LayoutIds;

import errors.BindingErrors;

public final class FragmentPlayerToolBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentPlayerToolBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlayerToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlayerToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout parameters; attaching is
        // left to the explicit addView below, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragment_player_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlayerToolBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so a null root is caught here and
        // reported as "rootView" before any cast.
        if (rootView == null) {
            BindingErrors.fail("rootView");
            return null;
        }

        // The cast requires the root to be a ConstraintLayout.
        return new FragmentPlayerToolBinding((ConstraintLayout) rootView);
    }
}
