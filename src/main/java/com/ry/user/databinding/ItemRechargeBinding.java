/*
 * Holds the item_recharge layout: a ConstraintLayout root with two image views and four text
 * views. inflate builds the tree detached, attaches it to the parent only on request, and always
 * ends in bind. bind checks the six children one by one in a fixed order and stops at the first
 * missing id, which it reports by name in a NullPointerException. A binding is created only when
 * every child was found, so none of its public fields is null.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.user.R;

public final class ItemRechargeBinding implements ViewBinding {

    /**
     * Private and returned by getRoot; bind casts the layout root to ConstraintLayout to fill it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivDoubt;

    @NonNull
    public final AppCompatImageView ivTag;

    @NonNull
    public final AppCompatTextView tvCash;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvGold;

    @NonNull
    public final AppCompatTextView tvGoldUnit;

    private ItemRechargeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivDoubt, @NonNull AppCompatImageView ivTag,
            @NonNull AppCompatTextView tvCash, @NonNull AppCompatTextView tvDesc,
            @NonNull AppCompatTextView tvGold, @NonNull AppCompatTextView tvGoldUnit) {
        this.rootView = rootView;
        this.ivDoubt = ivDoubt;
        this.ivTag = ivTag;
        this.tvCash = tvCash;
        this.tvDesc = tvDesc;
        this.tvGold = tvGold;
        this.tvGoldUnit = tvGoldUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so no parent layout params are applied and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is not allowed to attach, so it returns the layout root that bind expects;
        // the parent still supplies layout params when it is non-null.
        View root = inflater.inflate(R.layout.item_recharge, parent, false);
        // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRechargeBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Setting id before each search means a break always leaves it on the view that failed.
        // For example, if tvDesc is missing, ivDoubt, ivTag and tvCash are found, the fourth check
        // breaks, and tvGold and tvGoldUnit are never searched for.
        missingId: {
            id = R.id.ivDoubt;
            AppCompatImageView ivDoubt = ViewBindings.findChildViewById(rootView, id);
            if (ivDoubt == null) {
                break missingId;
            }

            id = R.id.ivTag;
            AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.tvCash;
            AppCompatTextView tvCash = ViewBindings.findChildViewById(rootView, id);
            if (tvCash == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvGold;
            AppCompatTextView tvGold = ViewBindings.findChildViewById(rootView, id);
            if (tvGold == null) {
                break missingId;
            }

            id = R.id.tvGoldUnit;
            AppCompatTextView tvGoldUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldUnit == null) {
                break missingId;
            }

            // Only reached after all six lookups succeed; a ClassCastException follows if the
            // layout root is not a ConstraintLayout.
            return new ItemRechargeBinding((ConstraintLayout) rootView, ivDoubt, ivTag, tvCash,
                    tvDesc, tvGold, tvGoldUnit);
        }
        // The resource name makes the error show which layout id was absent instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
