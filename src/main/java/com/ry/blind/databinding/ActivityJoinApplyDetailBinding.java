/*
 * Binds the ten required children of the activity_join_apply_detail layout to typed final fields.
 * inflate turns the layout into a view tree and passes its root to bind, which checks each id in
 * field order and builds the binding only when all are present. The first missing id ends the
 * search with a NullPointerException naming it. The root is kept as a ConstraintLayout and
 * returned by getRoot.
 */
package com.ry.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.ry.blind.R;

/**
 * Every public field is non-null and final once constructed, since bind is the only caller of the
 * private constructor.
 */
public final class ActivityJoinApplyDetailBinding implements ViewBinding {
    /**
     * Same object as the view given to bind, after a cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * consHead is looked up by id under the root, unlike rootView, which is the argument bind was
     * given.
     */
    @NonNull
    public final ConstraintLayout consHead;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final AppCompatImageView ivLabelLevel;
    @NonNull
    public final RecyclerView layoutTag;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AppCompatTextView tvApplyJoin;
    @NonNull
    public final AppCompatTextView tvDetail;
    @NonNull
    public final AppCompatTextView tvNickname;
    /**
     * viewMargin is a plain View, so any view class with id view_margin satisfies bind.
     */
    @NonNull
    public final View viewMargin;

    /**
     * Stores the references without checks; bind has already rejected any null.
     */
    private ActivityJoinApplyDetailBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ConstraintLayout consHead,
                                           @NonNull ShapeableImageView ivAvatar,
                                           @NonNull AppCompatImageView ivLabelLevel,
                                           @NonNull RecyclerView layoutTag,
                                           @NonNull RecyclerView recyclerView,
                                           @NonNull TabLayout tabLayout,
                                           @NonNull AppCompatTextView tvApplyJoin,
                                           @NonNull AppCompatTextView tvDetail,
                                           @NonNull AppCompatTextView tvNickname,
                                           @NonNull View viewMargin) {
        this.rootView = rootView;
        this.consHead = consHead;
        this.ivAvatar = ivAvatar;
        this.ivLabelLevel = ivLabelLevel;
        this.layoutTag = layoutTag;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.tvApplyJoin = tvApplyJoin;
        this.tvDetail = tvDetail;
        this.tvNickname = tvNickname;
        this.viewMargin = viewMargin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root receives no LayoutParams derived from a container.
     */
    @NonNull
    public static ActivityJoinApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it.
     */
    @NonNull
    public static ActivityJoinApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflated with attach false so the call returns the layout root rather than parent;
        // parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_join_apply_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root already added to parent stays there.
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout; otherwise the final cast throws
     * ClassCastException even when every child exists.
     */
    @NonNull
    public static ActivityJoinApplyDetailBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id and reports it.
        int id;
        missingId:
        {
            // id is set before each lookup so the shared error path after the block reports the
            // exact id that failed.
            id = R.id.cons_head;
            ConstraintLayout consHead = ViewBindings.findChildViewById(rootView, id);
            if (consHead == null) {
                break missingId;
            }
            id = R.id.ivAvatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.ivLabelLevel;
            AppCompatImageView ivLabelLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivLabelLevel == null) {
                break missingId;
            }
            id = R.id.layoutTag;
            RecyclerView layoutTag = ViewBindings.findChildViewById(rootView, id);
            if (layoutTag == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            // A view with id tabLayout that is not a TabLayout fails the assignment cast here
            // instead of taking the missing-id path.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.tv_apply_join;
            AppCompatTextView tvApplyJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyJoin == null) {
                break missingId;
            }
            id = R.id.tv_detail;
            AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }
            id = R.id.tvNickname;
            AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }
            // view_margin is the tenth and last check; reaching past it means all locals are
            // non-null.
            id = R.id.view_margin;
            View viewMargin = ViewBindings.findChildViewById(rootView, id);
            if (viewMargin == null) {
                break missingId;
            }

            return new ActivityJoinApplyDetailBinding((ConstraintLayout) rootView, consHead, ivAvatar,
                    ivLabelLevel, layoutTag, recyclerView, tabLayout, tvApplyJoin, tvDetail,
                    tvNickname, viewMargin);
        }
        // Resolves the failing numeric id to its resource name, so the message reads like
        // package:id/tv_detail rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never get a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
