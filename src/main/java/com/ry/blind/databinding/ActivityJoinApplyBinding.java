/*
 * Binds the views of the activity_join_apply layout to typed, final fields so callers reach each
 * one without repeated lookups. inflate turns the layout resource into a view tree and hands its
 * root to bind. bind finds each of the 36 required children by id and builds the binding through
 * the private constructor only when every one is present. A missing child stops bind at the first
 * failing id and throws NullPointerException naming that resource, so a returned binding always
 * has every field set. getRoot gives back the ConstraintLayout root that bind received.
 */
package com.ry.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.widget.OptionView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ry.blind.R;

/**
 * Holds one public final field per required child, filled once by bind; none can be reassigned
 * afterwards, since all are final.
 */
public final class ActivityJoinApplyBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; kept private and exposed only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Both radio buttons are looked up separately by id; bind checks cbFemale before cbMale, so
     * when both are missing the error names cb_female.
     */
    @NonNull
    public final RadioButton cbFemale;
    @NonNull
    public final RadioButton cbMale;
    /**
     * The three EditText fields hold the live views, so reading their text gives whatever is
     * currently typed, not a value captured at bind time.
     */
    @NonNull
    public final EditText editAge;
    @NonNull
    public final EditText editName;
    @NonNull
    public final EditText editWx;
    @NonNull
    public final ShapeableImageView ivBackground;
    @NonNull
    public final ShapeableImageView ivForeground;
    @NonNull
    public final LinearLayoutCompat layoutMore;
    @NonNull
    public final LinearLayoutCompat linIdcard;
    @NonNull
    public final LinearLayoutCompat linPay;
    /**
     * line through line6 are typed as plain View, so bind accepts any view class carrying these
     * ids.
     */
    @NonNull
    public final View line;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final View line4;
    @NonNull
    public final View line5;
    @NonNull
    public final View line6;
    /**
     * The four OptionView fields are bound exactly like the others; bind only checks that each id
     * resolves to an OptionView.
     */
    @NonNull
    public final OptionView optionAnnualSalary;
    @NonNull
    public final OptionView optionMarriage;
    @NonNull
    public final OptionView optionOccupation;
    @NonNull
    public final OptionView optionReason;
    @NonNull
    public final RadioGroup rg;
    /**
     * rvIncome and rvSchoolCertificate are two separate RecyclerView instances; bind sets nothing
     * on them beyond storing the references.
     */
    @NonNull
    public final RecyclerView rvIncome;
    @NonNull
    public final RecyclerView rvSchoolCertificate;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvIdcard;
    @NonNull
    public final TextView tvIncome;
    @NonNull
    public final TextView tvJoinTip;
    @NonNull
    public final TextView tvName;
    /**
     * tvPrice is declared as AppCompatTextView, narrower than the TextView used for the other
     * labels, so the view under tv_price must be of that class or a subclass.
     */
    @NonNull
    public final AppCompatTextView tvPrice;
    @NonNull
    public final TextView tvSchoolCertificate;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTip1;
    @NonNull
    public final TextView tvTip2;
    @NonNull
    public final TextView tvTip3;
    @NonNull
    public final TextView tvWx;

    /**
     * Private, so the only way to get an instance is through bind, which passes non-null views
     * only after every lookup succeeded.
     */
    private ActivityJoinApplyBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton cbFemale,
                                     @NonNull RadioButton cbMale, @NonNull EditText editAge,
                                     @NonNull EditText editName, @NonNull EditText editWx,
                                     @NonNull ShapeableImageView ivBackground,
                                     @NonNull ShapeableImageView ivForeground,
                                     @NonNull LinearLayoutCompat layoutMore,
                                     @NonNull LinearLayoutCompat linIdcard, @NonNull LinearLayoutCompat linPay,
                                     @NonNull View line, @NonNull View line1, @NonNull View line2,
                                     @NonNull View line3, @NonNull View line4, @NonNull View line5,
                                     @NonNull View line6, @NonNull OptionView optionAnnualSalary,
                                     @NonNull OptionView optionMarriage, @NonNull OptionView optionOccupation,
                                     @NonNull OptionView optionReason, @NonNull RadioGroup rg,
                                     @NonNull RecyclerView rvIncome, @NonNull RecyclerView rvSchoolCertificate,
                                     @NonNull TextView tvAge, @NonNull TextView tvIdcard, @NonNull TextView tvIncome,
                                     @NonNull TextView tvJoinTip, @NonNull TextView tvName,
                                     @NonNull AppCompatTextView tvPrice,
                                     @NonNull TextView tvSchoolCertificate, @NonNull TextView tvTip,
                                     @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvTip3,
                                     @NonNull TextView tvWx) {
        // Plain assignments with no checks: the non-null guarantee rests entirely on bind having
        // tested each argument first.
        this.rootView = rootView;
        this.cbFemale = cbFemale;
        this.cbMale = cbMale;
        this.editAge = editAge;
        this.editName = editName;
        this.editWx = editWx;
        this.ivBackground = ivBackground;
        this.ivForeground = ivForeground;
        this.layoutMore = layoutMore;
        this.linIdcard = linIdcard;
        this.linPay = linPay;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.optionAnnualSalary = optionAnnualSalary;
        this.optionMarriage = optionMarriage;
        this.optionOccupation = optionOccupation;
        this.optionReason = optionReason;
        this.rg = rg;
        this.rvIncome = rvIncome;
        this.rvSchoolCertificate = rvSchoolCertificate;
        this.tvAge = tvAge;
        this.tvIdcard = tvIdcard;
        this.tvIncome = tvIncome;
        this.tvJoinTip = tvJoinTip;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvSchoolCertificate = tvSchoolCertificate;
        this.tvTip = tvTip;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
        this.tvTip3 = tvTip3;
        this.tvWx = tvWx;
    }

    /**
     * Returns the same object bind received, so adding it to a window or container shows the whole
     * bound tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes get no LayoutParams from a
     * container; use the three-argument form when the parent is known.
     */
    @NonNull
    public static ActivityJoinApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
     * called on it directly.
     */
    @NonNull
    public static ActivityJoinApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // parent is passed only so the root gets LayoutParams matching that container; attaching
        // stays false here because LayoutInflater would then return parent instead of the layout
        // root, and bind needs the root.
        View root = inflater.inflate(R.layout.activity_join_apply, parent, false);
        // Attaching happens by hand after inflation, so the returned binding wraps the layout root
        // either way.
        if (attachToParent) {
            parent.addView(root);
        }
        // Exceptions from bind propagate out of inflate; when attachToParent is true the root has
        // already been added to parent by then.
        return bind(root);
    }

    /**
     * Looks up every required child in a fixed order and returns a binding only if all 36 are
     * found; rootView must be a ConstraintLayout or the final cast throws ClassCastException.
     */
    @NonNull
    public static ActivityJoinApplyBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id and reports it.
        int id;
        // id is written before each lookup, so after a break it still holds the id that failed;
        // the labeled block lets all checks share one error path instead of 36 separate throws.
        missingId:
        {
            // Lookups run in the same order as the fields; with several ids missing, only the
            // first in this order is reported.
            id = R.id.cb_female;
            // The generic return is cast to the variable's type at this assignment, so a view of
            // the wrong class under this id throws ClassCastException here rather than yielding
            // null.
            RadioButton cbFemale = ViewBindings.findChildViewById(rootView, id);
            if (cbFemale == null) {
                break missingId;
            }

            id = R.id.cb_male;
            RadioButton cbMale = ViewBindings.findChildViewById(rootView, id);
            if (cbMale == null) {
                break missingId;
            }

            id = R.id.edit_age;
            EditText editAge = ViewBindings.findChildViewById(rootView, id);
            if (editAge == null) {
                break missingId;
            }

            id = R.id.edit_name;
            EditText editName = ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }

            id = R.id.edit_wx;
            EditText editWx = ViewBindings.findChildViewById(rootView, id);
            if (editWx == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ShapeableImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_foreground;
            ShapeableImageView ivForeground = ViewBindings.findChildViewById(rootView, id);
            if (ivForeground == null) {
                break missingId;
            }

            id = R.id.layoutMore;
            LinearLayoutCompat layoutMore = ViewBindings.findChildViewById(rootView, id);
            if (layoutMore == null) {
                break missingId;
            }

            id = R.id.lin_idcard;
            LinearLayoutCompat linIdcard = ViewBindings.findChildViewById(rootView, id);
            if (linIdcard == null) {
                break missingId;
            }

            id = R.id.lin_pay;
            LinearLayoutCompat linPay = ViewBindings.findChildViewById(rootView, id);
            if (linPay == null) {
                break missingId;
            }

            // Each line lookup accepts any View subclass, so only absence, not type, can stop bind
            // at these seven ids.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line4;
            View line4 = ViewBindings.findChildViewById(rootView, id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.line5;
            View line5 = ViewBindings.findChildViewById(rootView, id);
            if (line5 == null) {
                break missingId;
            }

            id = R.id.line6;
            View line6 = ViewBindings.findChildViewById(rootView, id);
            if (line6 == null) {
                break missingId;
            }

            // optionAnnualSalary to optionReason go through the same check; a view with one of
            // these ids that is not an OptionView fails the cast instead of reaching the
            // missing-id path.
            id = R.id.optionAnnualSalary;
            OptionView optionAnnualSalary = ViewBindings.findChildViewById(rootView, id);
            if (optionAnnualSalary == null) {
                break missingId;
            }

            id = R.id.optionMarriage;
            OptionView optionMarriage = ViewBindings.findChildViewById(rootView, id);
            if (optionMarriage == null) {
                break missingId;
            }

            id = R.id.optionOccupation;
            OptionView optionOccupation = ViewBindings.findChildViewById(rootView, id);
            if (optionOccupation == null) {
                break missingId;
            }

            id = R.id.optionReason;
            OptionView optionReason = ViewBindings.findChildViewById(rootView, id);
            if (optionReason == null) {
                break missingId;
            }

            // rg is fetched after the option views, so a layout missing both an option id and rg
            // reports the option id.
            id = R.id.rg;
            RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
            if (rg == null) {
                break missingId;
            }

            id = R.id.rv_income;
            RecyclerView rvIncome = ViewBindings.findChildViewById(rootView, id);
            if (rvIncome == null) {
                break missingId;
            }

            id = R.id.rv_school_certificate;
            RecyclerView rvSchoolCertificate = ViewBindings.findChildViewById(rootView, id);
            if (rvSchoolCertificate == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_idcard;
            TextView tvIdcard = ViewBindings.findChildViewById(rootView, id);
            if (tvIdcard == null) {
                break missingId;
            }

            id = R.id.tv_income;
            TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvIncome == null) {
                break missingId;
            }

            id = R.id.tv_join_tip;
            TextView tvJoinTip = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinTip == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // tv_price must resolve to an AppCompatTextView; a plain TextView here throws
            // ClassCastException, not the missing-view NullPointerException.
            id = R.id.tv_price;
            AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_school_certificate;
            TextView tvSchoolCertificate = ViewBindings.findChildViewById(rootView, id);
            if (tvSchoolCertificate == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_tip1;
            TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = R.id.tv_tip2;
            TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }

            id = R.id.tv_tip3;
            TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip3 == null) {
                break missingId;
            }

            // tv_wx is the last of the 36 checks; passing it means every local below is non-null.
            id = R.id.tv_wx;
            TextView tvWx = ViewBindings.findChildViewById(rootView, id);
            if (tvWx == null) {
                break missingId;
            }

            // Reached only when no break fired; the cast assumes the layout root is a
            // ConstraintLayout, matching the rootView field type.
            return new ActivityJoinApplyBinding((ConstraintLayout) rootView, cbFemale, cbMale, editAge, editName,
                    editWx, ivBackground, ivForeground, layoutMore, linIdcard, linPay, line, line1, line2, line3,
                    line4, line5, line6, optionAnnualSalary, optionMarriage, optionOccupation, optionReason, rg,
                    rvIncome, rvSchoolCertificate, tvAge, tvIdcard, tvIncome, tvJoinTip, tvName, tvPrice,
                    tvSchoolCertificate, tvTip, tvTip1, tvTip2, tvTip3, tvWx);
        }
        // Turns the numeric id left by the failed check into its full resource name, of the form
        // package:id/entry, so the message shows for example id/tv_wx rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
