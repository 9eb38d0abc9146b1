/*
 * Binds the gold recharge layout, which has fifteen required children under a CoordinatorLayout
 * root. These are two ImageTextButtons, an AppCompatButton, a constraint Group, a
 * ConstraintLayout, a RecyclerView, a SmartRefreshLayout, a Toolbar and seven AppCompatTextViews.
 * The inflate overloads create the tree and pass it to bind. bind checks all fifteen ids in field
 * order before calling the private constructor, so a binding exists only when every child was
 * found. If any lookup fails, construction stops there and a NullPointerException names that id;
 * later children are not searched.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obreren.common.widget.ImageTextButton;
import com.ry.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRechargeGoldBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageTextButton btnALiPay;

    @NonNull
    public final AppCompatButton btnRecharge;

    @NonNull
    public final ImageTextButton btnWechatPay;

    /**
     * A constraint Group is itself a View found by id; setting its visibility applies to the views
     * it references in its ConstraintLayout.
     */
    @NonNull
    public final Group groupWeeklyCard;

    @NonNull
    public final ConstraintLayout layoutBalance;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    @NonNull
    public final AppCompatTextView tvBalance;

    @NonNull
    public final AppCompatTextView tvBalanceTag;

    @NonNull
    public final AppCompatTextView tvGiveBalance;

    @NonNull
    public final AppCompatTextView tvGiveBalanceTag;

    @NonNull
    public final AppCompatTextView tvRechargeRule;

    @NonNull
    public final AppCompatTextView tvWeeklyCardDesc;

    /**
     * Parameter order matches the lookup order in bind. Seven AppCompatTextView parameters sit
     * side by side, so a swapped argument would compile and bind the wrong view.
     */
    private ActivityRechargeGoldBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageTextButton btnALiPay,
            @NonNull AppCompatButton btnRecharge,
            @NonNull ImageTextButton btnWechatPay,
            @NonNull Group groupWeeklyCard,
            @NonNull ConstraintLayout layoutBalance,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView toolbarTitle,
            @NonNull AppCompatTextView tvBalance,
            @NonNull AppCompatTextView tvBalanceTag,
            @NonNull AppCompatTextView tvGiveBalance,
            @NonNull AppCompatTextView tvGiveBalanceTag,
            @NonNull AppCompatTextView tvRechargeRule,
            @NonNull AppCompatTextView tvWeeklyCardDesc) {
        this.rootView = rootView;
        this.btnALiPay = btnALiPay;
        this.btnRecharge = btnRecharge;
        this.btnWechatPay = btnWechatPay;
        this.groupWeeklyCard = groupWeeklyCard;
        this.layoutBalance = layoutBalance;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvBalance = tvBalance;
        this.tvBalanceTag = tvBalanceTag;
        this.tvGiveBalance = tvGiveBalance;
        this.tvGiveBalanceTag = tvGiveBalanceTag;
        this.tvRechargeRule = tvRechargeRule;
        this.tvWeeklyCardDesc = tvWeeklyCardDesc;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Typed as CoordinatorLayout, the root type the cast in bind requires.
        return rootView;
    }

    @NonNull
    public static ActivityRechargeGoldBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRechargeGoldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps attaching separate; attachToParent true needs a non-null parent, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_recharge_gold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRechargeGoldBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            // This is the first of fifteen lookups. If btnALiPay is missing, none of the others is
            // searched and the message names btnALiPay.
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

            // The Group is looked up as an ordinary child. If it is absent, the message names
            // groupWeeklyCard even when later views are missing too.
            id = R.id.groupWeeklyCard;
            Group groupWeeklyCard = ViewBindings.findChildViewById(rootView, id);
            if (groupWeeklyCard == null) {
                break missingId;
            }

            id = R.id.layoutBalance;
            ConstraintLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
            if (layoutBalance == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Example: with tvBalance and tvRechargeRule both missing, the ten earlier lookups
            // pass. The block exits here with id set to R.id.tvBalance, and tvRechargeRule is
            // never checked.
            id = R.id.tvBalance;
            AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvBalanceTag;
            AppCompatTextView tvBalanceTag = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceTag == null) {
                break missingId;
            }

            id = R.id.tvGiveBalance;
            AppCompatTextView tvGiveBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvGiveBalance == null) {
                break missingId;
            }

            id = R.id.tvGiveBalanceTag;
            AppCompatTextView tvGiveBalanceTag = ViewBindings.findChildViewById(rootView, id);
            if (tvGiveBalanceTag == null) {
                break missingId;
            }

            id = R.id.tvRechargeRule;
            AppCompatTextView tvRechargeRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeRule == null) {
                break missingId;
            }

            // This is the last lookup; getting past it means all fifteen children were found.
            id = R.id.tvWeeklyCardDesc;
            AppCompatTextView tvWeeklyCardDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvWeeklyCardDesc == null) {
                break missingId;
            }

            // The cast requires a CoordinatorLayout root; a different root type throws
            // ClassCastException even though every child was found.
            return new ActivityRechargeGoldBinding((CoordinatorLayout) rootView, btnALiPay, btnRecharge, btnWechatPay, groupWeeklyCard, layoutBalance, recyclerView, refreshLayout, toolbar, toolbarTitle, tvBalance, tvBalanceTag, tvGiveBalance, tvGiveBalanceTag, tvRechargeRule, tvWeeklyCardDesc);
        }
        // The stored id becomes a package:id/entry name for the message, which tells apart similar
        // ids such as tvBalance and tvGiveBalance.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
