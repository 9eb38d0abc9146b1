/*
 * Holds typed references to the views of the activity_withdraw layout so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree from the layout
 * resource, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * required view under the root in a fixed order. Only if all of them are found does it pass them
 * to the private constructor, which stores them in final fields. A missing view ends the lookup at
 * once with a NullPointerException naming that view's resource, so a returned binding always has
 * every field set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.widget.ImageTextButton;
import com.ry.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWithdrawBinding implements ViewBinding {
    /**
     * The inflated layout's top view, kept private and exposed through getRoot. bind casts the
     * root it is given to LinearLayoutCompat, so the layout's outermost element must be of that
     * type or the cast throws ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Each public view field is assigned exactly once, in the constructor. The constructor is
     * reached only after bind has checked every lookup for null, so these fields are never null
     * and never change for the life of the binding.
     */
    @NonNull
    public final CardView bottomCardView;

    @NonNull
    public final Guideline bottomGuideline1;

    @NonNull
    public final Guideline bottomGuideline2;

    @NonNull
    public final ImageTextButton btnALiPay;

    @NonNull
    public final AppCompatButton btnExchangeGold;

    @NonNull
    public final ImageTextButton btnWechatPay;

    @NonNull
    public final AppCompatButton btnWeekReward;

    @NonNull
    public final AppCompatButton btnWithdraw;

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

    /**
     * This and the three line views are typed as plain View, so only the generic View API is
     * available on them without a cast.
     */
    @NonNull
    public final View topBgView;

    @NonNull
    public final View topLineHorizontal;

    @NonNull
    public final View topLineVertical;

    @NonNull
    public final View topLineVertical2;

    @NonNull
    public final AppCompatTextView tvBalance;

    @NonNull
    public final AppCompatTextView tvChatIncome;

    @NonNull
    public final AppCompatTextView tvGiftIncome;

    @NonNull
    public final AppCompatTextView tvInviteIncome;

    @NonNull
    public final AppCompatTextView tvOtherIncome;

    @NonNull
    public final AppCompatTextView tvRiskWarning;

    @NonNull
    public final AppCompatTextView tvTodayIncome;

    @NonNull
    public final AppCompatTextView tvTotalIncome;

    @NonNull
    public final AppCompatTextView tvVideoIncome;

    @NonNull
    public final AppCompatTextView tvVoiceIncome;

    @NonNull
    public final AppCompatTextView tvWithDraw;

    @NonNull
    public final AppCompatTextView tvWithdrawType;

    @NonNull
    public final AppCompatTextView tvYesterdayIncome;

    /**
     * Private, so the only way to get an instance is through bind, directly or via inflate. That
     * keeps the non-null guarantee of the fields, since bind never calls this with a missing view.
     */
    private ActivityWithdrawBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView bottomCardView,
            @NonNull Guideline bottomGuideline1, @NonNull Guideline bottomGuideline2,
            @NonNull ImageTextButton btnALiPay, @NonNull AppCompatButton btnExchangeGold,
            @NonNull ImageTextButton btnWechatPay, @NonNull AppCompatButton btnWeekReward,
            @NonNull AppCompatButton btnWithdraw, @NonNull ConstraintLayout layoutBalance,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView toolbarTitle, @NonNull View topBgView, @NonNull View topLineHorizontal,
            @NonNull View topLineVertical, @NonNull View topLineVertical2, @NonNull AppCompatTextView tvBalance,
            @NonNull AppCompatTextView tvChatIncome, @NonNull AppCompatTextView tvGiftIncome,
            @NonNull AppCompatTextView tvInviteIncome, @NonNull AppCompatTextView tvOtherIncome,
            @NonNull AppCompatTextView tvRiskWarning, @NonNull AppCompatTextView tvTodayIncome,
            @NonNull AppCompatTextView tvTotalIncome, @NonNull AppCompatTextView tvVideoIncome,
            @NonNull AppCompatTextView tvVoiceIncome, @NonNull AppCompatTextView tvWithDraw,
            @NonNull AppCompatTextView tvWithdrawType, @NonNull AppCompatTextView tvYesterdayIncome) {
        this.rootView = rootView;
        this.bottomCardView = bottomCardView;
        this.bottomGuideline1 = bottomGuideline1;
        this.bottomGuideline2 = bottomGuideline2;
        this.btnALiPay = btnALiPay;
        this.btnExchangeGold = btnExchangeGold;
        this.btnWechatPay = btnWechatPay;
        this.btnWeekReward = btnWeekReward;
        this.btnWithdraw = btnWithdraw;
        this.layoutBalance = layoutBalance;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.topBgView = topBgView;
        this.topLineHorizontal = topLineHorizontal;
        this.topLineVertical = topLineVertical;
        this.topLineVertical2 = topLineVertical2;
        this.tvBalance = tvBalance;
        this.tvChatIncome = tvChatIncome;
        this.tvGiftIncome = tvGiftIncome;
        this.tvInviteIncome = tvInviteIncome;
        this.tvOtherIncome = tvOtherIncome;
        this.tvRiskWarning = tvRiskWarning;
        this.tvTodayIncome = tvTodayIncome;
        this.tvTotalIncome = tvTotalIncome;
        this.tvVideoIncome = tvVideoIncome;
        this.tvVoiceIncome = tvVoiceIncome;
        this.tvWithDraw = tvWithDraw;
        this.tvWithdrawType = tvWithdrawType;
        this.tvYesterdayIncome = tvYesterdayIncome;
    }

    /**
     * Returns the same root view that bind received, narrowed to LinearLayoutCompat; every field
     * refers to a view inside this tree.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the inflater ignores the layout_ attributes
     * declared on the layout's outermost element, since there is no parent to build layout params
     * from.
     */
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, the inflater uses it to build layout params for the root even though
     * it never attaches the view itself. Passing attachToParent as true with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than the parent; attaching, when asked, is done by the explicit addView below.
        View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound whether or not it was attached, so a missing view throws after the
        // root may already sit in parent.
        return bind(root);
    }

    /**
     * Works on any already inflated tree. rootView must be a LinearLayoutCompat that contains
     * every required id, otherwise an exception is thrown and no binding is returned.
     */
    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View rootView) {

        // Set to each resource id just before its lookup, so after a break it still holds the id
        // of the first view that was not found.
        int id;
        // Labelled block used as a single exit: each null check breaks out of it to the shared
        // error code after the block, and the only normal way out is the return at its end.
        missingId: {
            id = R.id.bottomCardView;
            // findChildViewById searches the views below rootView for the id and returns null when
            // none matches, which is the signal for the break below.
            CardView bottomCardView = ViewBindings.findChildViewById(rootView, id);
            if (bottomCardView == null) {
                break missingId;
            }

            id = R.id.bottomGuideline1;
            Guideline bottomGuideline1 = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline1 == null) {
                break missingId;
            }

            id = R.id.bottomGuideline2;
            Guideline bottomGuideline2 = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline2 == null) {
                break missingId;
            }

            id = R.id.btnALiPay;
            ImageTextButton btnALiPay = ViewBindings.findChildViewById(rootView, id);
            if (btnALiPay == null) {
                break missingId;
            }

            id = R.id.btnExchangeGold;
            AppCompatButton btnExchangeGold = ViewBindings.findChildViewById(rootView, id);
            if (btnExchangeGold == null) {
                break missingId;
            }

            id = R.id.btnWechatPay;
            ImageTextButton btnWechatPay = ViewBindings.findChildViewById(rootView, id);
            if (btnWechatPay == null) {
                break missingId;
            }

            id = R.id.btnWeekReward;
            AppCompatButton btnWeekReward = ViewBindings.findChildViewById(rootView, id);
            if (btnWeekReward == null) {
                break missingId;
            }

            id = R.id.btnWithdraw;
            AppCompatButton btnWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (btnWithdraw == null) {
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

            id = R.id.topBgView;
            View topBgView = ViewBindings.findChildViewById(rootView, id);
            if (topBgView == null) {
                break missingId;
            }

            id = R.id.topLineHorizontal;
            View topLineHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (topLineHorizontal == null) {
                break missingId;
            }

            id = R.id.topLineVertical;
            View topLineVertical = ViewBindings.findChildViewById(rootView, id);
            if (topLineVertical == null) {
                break missingId;
            }

            id = R.id.topLineVertical2;
            View topLineVertical2 = ViewBindings.findChildViewById(rootView, id);
            if (topLineVertical2 == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvChatIncome;
            AppCompatTextView tvChatIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvChatIncome == null) {
                break missingId;
            }

            id = R.id.tvGiftIncome;
            AppCompatTextView tvGiftIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftIncome == null) {
                break missingId;
            }

            id = R.id.tvInviteIncome;
            AppCompatTextView tvInviteIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteIncome == null) {
                break missingId;
            }

            id = R.id.tvOtherIncome;
            AppCompatTextView tvOtherIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherIncome == null) {
                break missingId;
            }

            id = R.id.tvRiskWarning;
            AppCompatTextView tvRiskWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvRiskWarning == null) {
                break missingId;
            }

            id = R.id.tvTodayIncome;
            AppCompatTextView tvTodayIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayIncome == null) {
                break missingId;
            }

            id = R.id.tvTotalIncome;
            AppCompatTextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalIncome == null) {
                break missingId;
            }

            id = R.id.tvVideoIncome;
            AppCompatTextView tvVideoIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoIncome == null) {
                break missingId;
            }

            id = R.id.tvVoiceIncome;
            AppCompatTextView tvVoiceIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceIncome == null) {
                break missingId;
            }

            id = R.id.tvWithDraw;
            AppCompatTextView tvWithDraw = ViewBindings.findChildViewById(rootView, id);
            if (tvWithDraw == null) {
                break missingId;
            }

            id = R.id.tvWithdrawType;
            AppCompatTextView tvWithdrawType = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawType == null) {
                break missingId;
            }

            id = R.id.tvYesterdayIncome;
            AppCompatTextView tvYesterdayIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvYesterdayIncome == null) {
                break missingId;
            }

            // Reached only when all lookups above found a view. The arguments follow the
            // constructor's parameter order, so swapping two of the same type here would bind the
            // wrong views without any error.
            return new ActivityWithdrawBinding((LinearLayoutCompat) rootView, bottomCardView, bottomGuideline1,
                    bottomGuideline2, btnALiPay, btnExchangeGold, btnWechatPay, btnWeekReward, btnWithdraw,
                    layoutBalance, recyclerView, refreshLayout, toolbar, toolbarTitle, topBgView, topLineHorizontal,
                    topLineVertical, topLineVertical2, tvBalance, tvChatIncome, tvGiftIncome, tvInviteIncome,
                    tvOtherIncome, tvRiskWarning, tvTodayIncome, tvTotalIncome, tvVideoIncome, tvVoiceIncome,
                    tvWithDraw, tvWithdrawType, tvYesterdayIncome);
        }
        // Turns the id into its full resource name for the message. For example, if every view up
        // to tvGiftIncome is found but tvGiftIncome is not, the lookups for tvInviteIncome and
        // later never run, id still equals R.id.tvGiftIncome, and the message ends with
        // id/tvGiftIncome.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException reports the missing view. Lookups run in the order written, so
        // when several views are missing only the first in that order is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
