/*
 * Holds the views of the item_friends layout: a ConstraintLayout root with a follow button, an
 * avatar image, a second image view, and message and nickname text views. Callers either inflate
 * the layout, which passes the new root to bind, or call bind on a view they already have. bind
 * looks up every child by id in a fixed order and builds the object only when all of them are
 * found. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ry.user.R;

public final class ItemFriendsBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot; its type is ConstraintLayout because bind casts
     * the layout root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnFollow;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivRealAvatarAuth;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvNickname;

    private ItemFriendsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnFollow, @NonNull ShapeableImageView ivAvatar,
            @NonNull AppCompatImageView ivRealAvatarAuth, @NonNull AppCompatTextView tvMessage,
            @NonNull AppCompatTextView tvNickname) {
        this.rootView = rootView;
        this.btnFollow = btnFollow;
        this.ivAvatar = ivAvatar;
        this.ivRealAvatarAuth = ivRealAvatarAuth;
        this.tvMessage = tvMessage;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the inflater returns the inflated root itself rather than
        // the parent; layout params still come from parent when it is non-null.
        View root = inflater.inflate(R.layout.item_friends, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFriendsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each step sets id before searching, so a break skips the constructor and leaves id on
        // the view that failed. For example, if tvMessage is absent, the first three lookups
        // succeed and the exception names tvMessage.
        missingId: {
            id = R.id.btnFollow;
            AppCompatButton btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivRealAvatarAuth;
            AppCompatImageView ivRealAvatarAuth = ViewBindings.findChildViewById(rootView, id);
            if (ivRealAvatarAuth == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; the cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemFriendsBinding((ConstraintLayout) rootView, btnFollow, ivAvatar,
                    ivRealAvatarAuth, tvMessage, tvNickname);
        }
        // getResourceName gives a package:type/entry string, so the message shows a readable name
        // such as one ending in id/tvMessage instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
