/*
 * Holds the item_recommend_user_albums layout, whose root is itself a single AppCompatImageView
 * with no child lookups. inflate builds the view, attaches it only on request, and then calls
 * bind, which casts the root and stores it in both fields.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ry.user.R;

public final class ItemRecommendUserAlbumsBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageView rootView;

    @NonNull
    public final AppCompatImageView imageView;

    private ItemRecommendUserAlbumsBinding(@NonNull AppCompatImageView rootView,
            @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendUserAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is returned detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendUserAlbumsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recommend_user_albums, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemRecommendUserAlbumsBinding bind(@NonNull View rootView) {
        // A cast of null succeeds in Java, so this check is what stops a binding with null fields
        // from being built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child is searched for: imageView is the root itself, so getRoot() and imageView
        // return the same object. A root that is not an AppCompatImageView throws
        // ClassCastException here.
        AppCompatImageView imageView = (AppCompatImageView) rootView;

        return new ItemRecommendUserAlbumsBinding((AppCompatImageView) rootView, imageView);
    }
}
