/*
 * Wraps the dialog_fragment_recharge layout in an object with one typed field per view that has an
 * id. There are fifteen such children, including two ImageTextButtons, a FrameLayout, a
 * RecyclerView, a PageRefreshLayout and six AppCompatTextViews, plus the ConstraintLayout root.
 * inflate parses the layout and calls bind. bind resolves the ids one by one inside a labeled
 * block and either constructs the instance or throws, naming the first id it could not find. The
 * fields are final and set once in the private constructor, so a binding keeps pointing at the
 * same views; inflating again yields new views and a new binding.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.widget.ImageTextButton;
import com.drake.brv.PageRefreshLayout;
import com.ry.user.R;

public final class DialogFragmentRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextButton btnALiPay;

  /**
   * This field is typed FrameLayout here, whereas DialogFragmentFirstRechargeBinding types a field
   * of the same name as StrokeTextView, so code shared between the two dialogs cannot treat
   * btnRecharge as one type.
   */
  @NonNull
  public final FrameLayout btnRecharge;

  @NonNull
  public final ImageTextButton btnWechatPay;

  @NonNull
  public final View contentViewBg;

  @NonNull
  public final View contentViewTop;

  @NonNull
  public final AppCompatImageView imageTop;

  @NonNull
  public final LinearLayoutCompat linRechargeRule;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * refreshLayout and recyclerView are separate fields even if one sits inside the other.
   * findChildViewById searches every level below the root, so bind finds both.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMoreRecharge;

  @NonNull
  public final AppCompatTextView tvRechargeRule;

  @NonNull
  public final AppCompatTextView tvRechargeType;

  @NonNull
  public final AppCompatTextView tvRiskWarning;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogFragmentRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextButton btnALiPay, @NonNull FrameLayout btnRecharge,
      @NonNull ImageTextButton btnWechatPay, @NonNull View contentViewBg,
      @NonNull View contentViewTop, @NonNull AppCompatImageView imageTop,
      @NonNull LinearLayoutCompat linRechargeRule, @NonNull RecyclerView recyclerView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvMoreRecharge, @NonNull AppCompatTextView tvRechargeRule,
      @NonNull AppCompatTextView tvRechargeType, @NonNull AppCompatTextView tvRiskWarning,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnALiPay = btnALiPay;
    this.btnRecharge = btnRecharge;
    this.btnWechatPay = btnWechatPay;
    this.contentViewBg = contentViewBg;
    this.contentViewTop = contentViewTop;
    this.imageTop = imageTop;
    this.linRechargeRule = linRechargeRule;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvMessage = tvMessage;
    this.tvMoreRecharge = tvMoreRecharge;
    this.tvRechargeRule = tvRechargeRule;
    this.tvRechargeType = tvRechargeType;
    this.tvRiskWarning = tvRiskWarning;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot turn the root's XML layout attributes into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's root, not parent. Attaching by hand
    // afterwards keeps bind working on that root.
    View root = inflater.inflate(R.layout.dialog_fragment_recharge, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRechargeBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives a break and identifies the lookup that
    // failed.
    int id;
    // Lookups follow field order. If recyclerView and tvTitle are both absent, the break happens
    // at recyclerView, the eighth lookup, and tvTitle is never checked.
    missingId: {
      id = R.id.btnALiPay;
      ImageTextButton btnALiPay = ViewBindings.findChildViewById(rootView, id);
      if (btnALiPay == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      FrameLayout btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btnWechatPay;
      ImageTextButton btnWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatPay == null) {
        break missingId;
      }

      id = R.id.contentViewBg;
      View contentViewBg = ViewBindings.findChildViewById(rootView, id);
      if (contentViewBg == null) {
        break missingId;
      }

      id = R.id.contentViewTop;
      View contentViewTop = ViewBindings.findChildViewById(rootView, id);
      if (contentViewTop == null) {
        break missingId;
      }

      // The resource id here is image_top, while the field is named imageTop.
      id = R.id.image_top;
      AppCompatImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.linRechargeRule;
      LinearLayoutCompat linRechargeRule = ViewBindings.findChildViewById(rootView, id);
      if (linRechargeRule == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMoreRecharge;
      AppCompatTextView tvMoreRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRecharge == null) {
        break missingId;
      }

      id = R.id.tvRechargeRule;
      AppCompatTextView tvRechargeRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeRule == null) {
        break missingId;
      }

      id = R.id.tvRechargeType;
      AppCompatTextView tvRechargeType = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeType == null) {
        break missingId;
      }

      id = R.id.tvRiskWarning;
      AppCompatTextView tvRiskWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskWarning == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast to ConstraintLayout
      // throws ClassCastException if the root is some other view type.
      return new DialogFragmentRechargeBinding((ConstraintLayout) rootView, btnALiPay, btnRecharge,
          btnWechatPay, contentViewBg, contentViewTop, imageTop, linRechargeRule, recyclerView,
          refreshLayout, tvMessage, tvMoreRecharge, tvRechargeRule, tvRechargeType, tvRiskWarning,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full name for the message. An id unknown to
    // these Resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
