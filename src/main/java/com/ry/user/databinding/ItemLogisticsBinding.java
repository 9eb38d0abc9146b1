/*
 * Holds the views of the item_logistics layout: a ConstraintLayout root with one shaped image and
 * six text views. inflate builds the view tree from the layout and hands it to bind; bind can also
 * be called on an existing root. bind fills every field through a single chain of id lookups and
 * returns an instance only if all seven children are present. The first gap ends the chain and is
 * reported by resource name in a NullPointerException. Each field is final and set once, so a
 * binding always refers to the views of one inflated row.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ry.user.R;

public final class ItemLogisticsBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind requires the root to be a ConstraintLayout and casts it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivLogistics;

    @NonNull
    public final AppCompatTextView tvCompany;

    @NonNull
    public final AppCompatTextView tvCopy;

    @NonNull
    public final AppCompatTextView tvLogisticsName;

    @NonNull
    public final AppCompatTextView tvNumber;

    @NonNull
    public final AppCompatTextView tvStatus;

    @NonNull
    public final AppCompatTextView tvTime;

    private ItemLogisticsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivLogistics, @NonNull AppCompatTextView tvCompany,
            @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvLogisticsName,
            @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvStatus,
            @NonNull AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.ivLogistics = ivLogistics;
        this.tvCompany = tvCompany;
        this.tvCopy = tvCopy;
        this.tvLogisticsName = tvLogisticsName;
        this.tvNumber = tvNumber;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent: no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches on its own here, so it returns the row root, which bind
        // needs; with a non-null parent it still uses the parent to create layout params.
        View root = inflater.inflate(R.layout.item_logistics, parent, false);
        // parent must be non-null whenever attachToParent is true, since it is dereferenced
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemLogisticsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // A break from this labeled block jumps straight past the return to the error report
        // below. Because id is updated before each search, it always names the view that was
        // missing. For example, if tvNumber is absent, four lookups succeed, the fifth breaks, and
        // tvNumber is reported.
        missingId: {
            id = R.id.ivLogistics;
            ShapeableImageView ivLogistics = ViewBindings.findChildViewById(rootView, id);
            if (ivLogistics == null) break missingId;

            id = R.id.tvCompany;
            AppCompatTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvCompany == null) break missingId;

            id = R.id.tvCopy;
            AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) break missingId;

            id = R.id.tvLogisticsName;
            AppCompatTextView tvLogisticsName = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsName == null) break missingId;

            id = R.id.tvNumber;
            AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) break missingId;

            // This child is found under the id tv_status and stored in the tvStatus field;
            // renaming that id in the layout means changing this line too.
            id = R.id.tv_status;
            AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) break missingId;

            id = R.id.tvTime;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) break missingId;

            // Runs only after all seven lookups succeed; a root that is not a ConstraintLayout
            // fails here with ClassCastException.
            return new ItemLogisticsBinding((ConstraintLayout) rootView, ivLogistics, tvCompany,
                    tvCopy, tvLogisticsName, tvNumber, tvStatus, tvTime);
        }
        // Turns the integer id into its resource name, so the message reads like a layout id
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
