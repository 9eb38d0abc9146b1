/*
 * Gives the login layout's root and nine child views typed, final references. inflate builds the
 * layout and forwards its root to bind, which checks each required child in turn. bind throws a
 * NullPointerException naming the first child it cannot find, and if all are present it constructs
 * the binding. The fields are public and never reassigned, so callers read the views directly for
 * the binding's lifetime.
 */
package com.ry.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.main.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMobileLogin;

  @NonNull
  public final AppCompatButton btnOneKeyLogin;

  @NonNull
  public final AppCompatTextView btnWechatLogin;

  @NonNull
  public final AppCompatCheckBox checkboxPrivacy;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final View maskView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvPhoneNum;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMobileLogin, @NonNull AppCompatButton btnOneKeyLogin,
      @NonNull AppCompatTextView btnWechatLogin, @NonNull AppCompatCheckBox checkboxPrivacy,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout line, @NonNull View maskView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvPhoneNum) {
    this.rootView = rootView;
    this.btnMobileLogin = btnMobileLogin;
    this.btnOneKeyLogin = btnOneKeyLogin;
    this.btnWechatLogin = btnWechatLogin;
    this.checkboxPrivacy = checkboxPrivacy;
    this.ivLogo = ivLogo;
    this.line = line;
    this.maskView = maskView;
    this.recyclerView = recyclerView;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the view is added by addView below;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // Resource ids here mix underscore and camel-case names while fields are always camel case:
      // btn_mobile_login is stored in btnMobileLogin. If this first lookup fails, id still holds
      // R.id.btn_mobile_login and the message names it.
      id = R.id.btn_mobile_login;
      AppCompatButton btnMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileLogin == null) {
        break missingId;
      }

      id = R.id.btn_one_key_login;
      AppCompatButton btnOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.btn_wechat_login;
      AppCompatTextView btnWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatLogin == null) {
        break missingId;
      }

      id = R.id.checkbox_privacy;
      AppCompatCheckBox checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.maskView;
      // maskView is typed as plain View, so a view of any class with this id satisfies the lookup.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView is only located here; the binding sets no adapter or layout manager on
      // it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      AppCompatTextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnMobileLogin, btnOneKeyLogin,
          btnWechatLogin, checkboxPrivacy, ivLogo, line, maskView, recyclerView, tvPhoneNum);
    }
    // id holds the id of the view whose lookup failed, and getResourceName converts it to its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
