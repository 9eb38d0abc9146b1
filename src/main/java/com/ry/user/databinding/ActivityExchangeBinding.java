/*
 * Binds the exchange layout, whose LinearLayoutCompat root holds a button, an edit field and a
 * balance text. Creation always runs through bind, whether via the inflate overloads or directly.
 * bind returns a binding only after finding all three children, so callers can use every field
 * without null checks. A missing child ends construction with a NullPointerException that names
 * its resource id.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ry.user.R;

public final class ActivityExchangeBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton btnExchangeGold;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatTextView tvBalance;

    private ActivityExchangeBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatButton btnExchangeGold,
            @NonNull AppCompatEditText editText,
            @NonNull AppCompatTextView tvBalance) {
        this.rootView = rootView;
        this.btnExchangeGold = btnExchangeGold;
        this.editText = editText;
        this.tvBalance = tvBalance;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, producing a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent's layout params apply.
        // Attaching follows only when requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.btnExchangeGold;
            AppCompatButton btnExchangeGold = ViewBindings.findChildViewById(rootView, id);
            if (btnExchangeGold == null) {
                break missingId;
            }

            id = R.id.editText;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // If tvBalance alone is missing, the two earlier lookups pass, id is left as
            // R.id.tvBalance, and the message ends in its resource name.
            id = R.id.tvBalance;
            AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat; any other root type fails this cast with
            // ClassCastException, even though all lookups passed.
            return new ActivityExchangeBinding((LinearLayoutCompat) rootView, btnExchangeGold, editText, tvBalance);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
