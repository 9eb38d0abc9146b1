/*
 * Holds the item_profile_dynamic layout: a FrameLayout root containing a shaped image view and a
 * second image view. inflate builds the tree detached, attaches it only on request, and passes the
 * root to bind. bind looks up the two children in order and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ry.user.R;

public final class ItemProfileDynamicBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView ivImage;

    @NonNull
    public final AppCompatImageView ivPlay;

    private ItemProfileDynamicBinding(@NonNull FrameLayout rootView,
            @NonNull ShapeableImageView ivImage, @NonNull AppCompatImageView ivPlay) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivPlay = ivPlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root stays unattached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns this root rather than the parent; the
        // parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.item_profile_dynamic, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemProfileDynamicBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // id is set before each search, so breaking out leaves it on the missing view. If ivImage
        // is found but ivPlay is not, the second check breaks and the exception names ivPlay.
        missingId: {
            id = R.id.ivImage;
            ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) break missingId;

            id = R.id.ivPlay;
            AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) break missingId;

            // Reached only with both views non-null; a root that is not a FrameLayout fails the
            // cast with ClassCastException.
            return new ItemProfileDynamicBinding((FrameLayout) rootView, ivImage, ivPlay);
        }
        // The resource name gives a readable id in the message instead of the integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
