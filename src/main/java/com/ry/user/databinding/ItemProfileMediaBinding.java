/*
 * Holds the item_profile_media layout: a FrameLayout root containing two image views. inflate
 * creates the tree without attaching it, adds it to a parent only when asked, and passes the root
 * to bind. bind finds the two children by id in order and throws a NullPointerException naming the
 * first one that is missing.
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

import com.ry.user.R;

public final class ItemProfileMediaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivMediaImage;

    @NonNull
    public final AppCompatImageView ivMediaPlay;

    private ItemProfileMediaBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivMediaImage, @NonNull AppCompatImageView ivMediaPlay) {
        this.rootView = rootView;
        this.ivMediaImage = ivMediaImage;
        this.ivMediaPlay = ivMediaPlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is returned unattached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout root; a non-null
        // parent is used only to build layout params.
        View root = inflater.inflate(R.layout.item_profile_media, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it without
        // a check.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemProfileMediaBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // id changes before every search, so the error path always reports the view that broke the
        // chain. For example, with ivMediaImage present and ivMediaPlay absent, ivMediaPlay is
        // named.
        missingId: {
            id = R.id.ivMediaImage;
            AppCompatImageView ivMediaImage = ViewBindings.findChildViewById(rootView, id);
            if (ivMediaImage == null) break missingId;

            id = R.id.ivMediaPlay;
            AppCompatImageView ivMediaPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivMediaPlay == null) break missingId;

            // Reached only after both lookups return non-null; a root of another class than
            // FrameLayout fails the cast here.
            return new ItemProfileMediaBinding((FrameLayout) rootView, ivMediaImage, ivMediaPlay);
        }
        // Converts the int id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
