/*
 * Binds the five required views of the dialog_auth_remind layout, an image view and four text
 * views under a ConstraintLayout root. inflate creates the tree and passes its root to bind, which
 * looks the views up in a fixed order. bind either returns a binding holding all five in final
 * fields or throws a NullPointerException naming the first id that was not found. Nothing here
 * sets text or click handling; the binding only exposes the views.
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

public final class DialogAuthRemindBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivRisk;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvQuit;

    @NonNull
    public final AppCompatTextView tvSure;

    @NonNull
    public final AppCompatTextView tvTitle;

    private DialogAuthRemindBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivRisk,
            @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvQuit, @NonNull AppCompatTextView tvSure,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivRisk = ivRisk;
        this.tvContent = tvContent;
        this.tvQuit = tvQuit;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAuthRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAuthRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the layout's own root comes back; parent, if given, only
        // shapes the root's layout params before the optional addView.
        View root = inflater.inflate(R.layout.dialog_auth_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAuthRemindBinding bind(@NonNull View rootView) {

        int id;
        // Reporting the missing view by the id variable works only because each id is assigned
        // before its own lookup; a new lookup added without that assignment would report the
        // previous view's name.
        missingId: {
            id = R.id.iv_risk;
            AppCompatImageView ivRisk = ViewBindings.findChildViewById(rootView, id);
            if (ivRisk == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_quit;
            AppCompatTextView tvQuit = ViewBindings.findChildViewById(rootView, id);
            if (tvQuit == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogAuthRemindBinding((ConstraintLayout) rootView, ivRisk, tvContent, tvQuit, tvSure,
                    tvTitle);
        }
        // getResourceName gives the package, type and entry, so a missing tv_sure, for instance,
        // yields a message ending in id/tv_sure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
