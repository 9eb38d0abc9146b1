/*
 * Gives typed access to the activity_directional_recharge layout, under a LinearLayoutCompat root.
 * It holds two ImageTextButtons named btnALiPay and btnWechatPay, the btnRecharge AppCompatButton,
 * and text views for amount and source. Callers inflate through the overloads or wrap an existing
 * view with bind. Either way the holder is built only after all five children are found, so each
 * public field is non-null for its lifetime.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obreren.common.widget.ImageTextButton;
import com.ry.user.R;

public final class ActivityDirectionalRechargeBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageTextButton btnALiPay;

    @NonNull
    public final AppCompatButton btnRecharge;

    @NonNull
    public final ImageTextButton btnWechatPay;

    @NonNull
    public final AppCompatTextView tvRechargeAmount;

    @NonNull
    public final AppCompatTextView tvRechargeSource;

    /**
     * Only bind calls this, after confirming every argument is non-null.
     */
    private ActivityDirectionalRechargeBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ImageTextButton btnALiPay,
            @NonNull AppCompatButton btnRecharge,
            @NonNull ImageTextButton btnWechatPay,
            @NonNull AppCompatTextView tvRechargeAmount,
            @NonNull AppCompatTextView tvRechargeSource) {
        this.rootView = rootView;
        this.btnALiPay = btnALiPay;
        this.btnRecharge = btnRecharge;
        this.btnWechatPay = btnWechatPay;
        this.tvRechargeAmount = tvRechargeAmount;
        this.tvRechargeSource = tvRechargeSource;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // This root is the view to install as the screen content, and the five fields are among
        // its descendants.
        return rootView;
    }

    @NonNull
    public static ActivityDirectionalRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are ignored in this form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDirectionalRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false so inflate returns the layout root rather than the parent. A
        // true attachToParent then adds it by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_directional_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDirectionalRechargeBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Checks follow field order, btnALiPay first and tvRechargeSource last; if several are
        // missing, only the first is reported.
        missingId: {
            id = R.id.btnALiPay;
            ImageTextButton btnALiPay = ViewBindings.findChildViewById(rootView, id);
            if (btnALiPay == null) {
                break missingId;
            }

            id = R.id.btnRecharge;
            AppCompatButton btnRecharge = ViewBindings.findChildViewById(rootView, id);
            if (btnRecharge == null) {
                break missingId;
            }

            id = R.id.btnWechatPay;
            ImageTextButton btnWechatPay = ViewBindings.findChildViewById(rootView, id);
            if (btnWechatPay == null) {
                break missingId;
            }

            id = R.id.tvRechargeAmount;
            AppCompatTextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeAmount == null) {
                break missingId;
            }

            id = R.id.tvRechargeSource;
            AppCompatTextView tvRechargeSource = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeSource == null) {
                break missingId;
            }

            // The cast assumes a LinearLayoutCompat root; any other root class throws
            // ClassCastException here.
            return new ActivityDirectionalRechargeBinding((LinearLayoutCompat) rootView, btnALiPay, btnRecharge, btnWechatPay, tvRechargeAmount, tvRechargeSource);
        }
        // getResourceName converts the int id into a package:type/entry string, such as one ending
        // in id/btnRecharge.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
