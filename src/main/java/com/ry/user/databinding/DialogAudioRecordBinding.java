/*
 * Binds the five required views of the dialog_audio_record layout under a ConstraintLayout root,
 * including a platform Chronometer and a RippleView. The two inflate overloads create the tree
 * from the layout and pass its root to bind. bind finds each view in a fixed order, throwing a
 * NullPointerException that names the first id not found, and otherwise builds the binding through
 * the private constructor. The binding only holds references: it starts no timer and sets no
 * listeners.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.widget.RippleView;
import com.ry.user.R;

public final class DialogAudioRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnRecord;

    /**
     * Platform Chronometer from android.widget rather than an AppCompat widget; this binding only
     * stores it, so it counts nothing until a caller starts it.
     */
    @NonNull
    public final Chronometer chronometer;

    @NonNull
    public final AppCompatTextView recordingTips;

    @NonNull
    public final RippleView rippleView;

    @NonNull
    public final AppCompatTextView tvTips;

    private DialogAudioRecordBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnRecord,
            @NonNull Chronometer chronometer, @NonNull AppCompatTextView recordingTips, @NonNull RippleView rippleView,
            @NonNull AppCompatTextView tvTips) {
        this.rootView = rootView;
        this.btnRecord = btnRecord;
        this.chronometer = chronometer;
        this.recordingTips = recordingTips;
        this.rippleView = rippleView;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAudioRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout's root. Attaching is left to
        // addView below, which throws NullPointerException if attachToParent is true but parent is
        // null.
        View root = inflater.inflate(R.layout.dialog_audio_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAudioRecordBinding bind(@NonNull View rootView) {

        int id;
        // Each break jumps past the return to the error code below, with id still set to the
        // lookup that failed; for example, if recording_tips is absent, rippleView and tvTips are
        // never looked up.
        missingId: {
            id = R.id.btnRecord;
            AppCompatImageView btnRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnRecord == null) {
                break missingId;
            }

            id = R.id.chronometer;
            Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
            if (chronometer == null) {
                break missingId;
            }

            id = R.id.recording_tips;
            AppCompatTextView recordingTips = ViewBindings.findChildViewById(rootView, id);
            if (recordingTips == null) {
                break missingId;
            }

            id = R.id.rippleView;
            RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
            if (rippleView == null) {
                break missingId;
            }

            id = R.id.tvTips;
            AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            return new DialogAudioRecordBinding((ConstraintLayout) rootView, btnRecord, chronometer, recordingTips,
                    rippleView, tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
