/*
 * Holds the item_profile_gift layout: a LinearLayoutCompat root containing an image view and a
 * text view. The layout is inflated without attaching, then optionally added to the parent by hand
 * and passed to bind. bind searches for both children by id in a fixed order. It builds the
 * binding only if both exist; otherwise the NullPointerException names the first id not found.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.user.R;

public final class ItemProfileGiftBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivGiftIcon;

    @NonNull
    public final AppCompatTextView tvGiftName;

    private ItemProfileGiftBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView ivGiftIcon, @NonNull AppCompatTextView tvGiftName) {
        this.rootView = rootView;
        this.ivGiftIcon = ivGiftIcon;
        this.tvGiftName = tvGiftName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no parent layout params and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is this layout's root, the view bind
        // needs, not the parent.
        View root = inflater.inflate(R.layout.item_profile_gift, parent, false);
        // When attachToParent is true, parent must not be null, because addView is invoked on it.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemProfileGiftBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each lookup assigns id first, so a break leaves id on the failing view. If ivGiftIcon is
        // missing, the very first check breaks and tvGiftName is never searched for.
        missingId: {
            id = R.id.ivGiftIcon;
            AppCompatImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftIcon == null) break missingId;

            id = R.id.tvGiftName;
            AppCompatTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftName == null) break missingId;

            // Runs only when both lookups succeeded; the cast throws ClassCastException if the
            // root is not a LinearLayoutCompat.
            return new ItemProfileGiftBinding((LinearLayoutCompat) rootView, ivGiftIcon, tvGiftName);
        }
        // The resource name makes the error message show the id by name rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
