/*
 * Binds the dialog_recharge_exit_remind layout, exposing its ConstraintLayout root and ten
 * children with ids: one AppCompatButton, three AppCompatImageViews and six AppCompatTextViews.
 * The two inflate overloads parse the layout and hand its root to bind. bind resolves each id in
 * turn and either constructs the binding through the private constructor or throws on the first id
 * it cannot find. Every public field is final and non-null for the binding's whole life.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.user.R;

public final class DialogRechargeExitRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * In this layout contentViewBg is an AppCompatImageView, unlike the plain View of the same name
   * in the recharge bindings, so image-specific calls work on it only here.
   */
  @NonNull
  public final AppCompatImageView contentViewBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPatch;

  @NonNull
  public final AppCompatTextView tvChatNums;

  @NonNull
  public final AppCompatTextView tvChatTips;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVideoSeconds;

  @NonNull
  public final AppCompatTextView tvVideoTips;

  private DialogRechargeExitRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatImageView contentViewBg,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivPatch,
      @NonNull AppCompatTextView tvChatNums, @NonNull AppCompatTextView tvChatTips,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvVideoSeconds, @NonNull AppCompatTextView tvVideoTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.contentViewBg = contentViewBg;
    this.ivClose = ivClose;
    this.ivPatch = ivPatch;
    this.tvChatNums = tvChatNums;
    this.tvChatTips = tvChatTips;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvVideoSeconds = tvVideoSeconds;
    this.tvVideoTips = tvVideoTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeExitRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater cannot build the root's layout parameters from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeExitRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the dialog's own root. When attachToParent is true, the
    // root is added to parent by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_recharge_exit_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeExitRemindBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // The first failure wins. With tvChatNums absent, four lookups succeed, the fifth breaks with
    // id at R.id.tvChatNums, and the remaining five are skipped.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.contentViewBg;
      AppCompatImageView contentViewBg = ViewBindings.findChildViewById(rootView, id);
      if (contentViewBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPatch;
      AppCompatImageView ivPatch = ViewBindings.findChildViewById(rootView, id);
      if (ivPatch == null) {
        break missingId;
      }

      id = R.id.tvChatNums;
      AppCompatTextView tvChatNums = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNums == null) {
        break missingId;
      }

      id = R.id.tvChatTips;
      AppCompatTextView tvChatTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTips == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoSeconds;
      AppCompatTextView tvVideoSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSeconds == null) {
        break missingId;
      }

      id = R.id.tvVideoTips;
      AppCompatTextView tvVideoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTips == null) {
        break missingId;
      }

      return new DialogRechargeExitRemindBinding((ConstraintLayout) rootView, btnConfirm,
          contentViewBg, ivClose, ivPatch, tvChatNums, tvChatTips, tvContent, tvTitle,
          tvVideoSeconds, tvVideoTips);
    }
    // Reachable only through a break. getResourceName gives the id's full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
