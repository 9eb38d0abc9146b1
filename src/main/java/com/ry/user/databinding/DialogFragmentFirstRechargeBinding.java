/*
 * Holds typed references to the nine views with ids in the dialog_fragment_first_recharge layout,
 * plus its ConstraintLayout root, so callers read fields instead of searching the view tree. Both
 * inflate overloads parse the layout and pass the new root to bind. bind looks up each id in a
 * fixed order and builds the instance through the private constructor. Because bind throws on the
 * first id it cannot find, every public field of a returned instance refers to a real view, and
 * the fields never change afterwards.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.widget.ImageTextButton;
import com.obreren.common.widget.StrokeTextView;
import com.ry.user.R;

public final class DialogFragmentFirstRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextButton btnALiPay;

  @NonNull
  public final StrokeTextView btnRecharge;

  @NonNull
  public final ImageTextButton btnWechatPay;

  @NonNull
  public final View contentViewBg;

  @NonNull
  public final AppCompatImageView imageTop;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat layoutPackageTitle;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  private DialogFragmentFirstRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextButton btnALiPay, @NonNull StrokeTextView btnRecharge,
      @NonNull ImageTextButton btnWechatPay, @NonNull View contentViewBg,
      @NonNull AppCompatImageView imageTop, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayoutCompat layoutPackageTitle, @NonNull AppCompatTextView tvTips,
      @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.btnALiPay = btnALiPay;
    this.btnRecharge = btnRecharge;
    this.btnWechatPay = btnWechatPay;
    this.contentViewBg = contentViewBg;
    this.imageTop = imageTop;
    this.ivClose = ivClose;
    this.layoutPackageTitle = layoutPackageTitle;
    this.tvTips = tvTips;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, so inflate returns the layout's own root
    // rather than parent. parent still supplies layout parameters. Attaching is done by hand below
    // so that bind receives the right view.
    View root = inflater.inflate(R.layout.dialog_fragment_first_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFirstRechargeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, and the message below can name it.
    int id;
    // Each break skips the return and falls through to the throw. Lookups run in field order, so
    // the first missing id is the one reported: if only tvTips is absent, the seven earlier
    // lookups succeed and the message names tvTips.
    missingId: {
      id = R.id.btnALiPay;
      ImageTextButton btnALiPay = ViewBindings.findChildViewById(rootView, id);
      if (btnALiPay == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      StrokeTextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.image_top;
      AppCompatImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutPackageTitle;
      LinearLayoutCompat layoutPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackageTitle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // nine children were found.
      return new DialogFragmentFirstRechargeBinding((ConstraintLayout) rootView, btnALiPay,
          btnRecharge, btnWechatPay, contentViewBg, imageTop, ivClose, layoutPackageTitle, tvTips,
          viewSwitcher);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
