/*
 * Provides typed access to the mobile-login layout, whose top view is a LinearLayout, and to ten
 * of its child views, including three text inputs and a ViewSwitcher. inflate builds the layout
 * and hands its root to bind. bind resolves each child in order and throws a NullPointerException
 * naming the first id it cannot find. Otherwise it builds the binding through the private
 * constructor, and all references are final and set once.
 */
package com.ry.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.widget.CodeTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.ry.main.R;

public final class ActivityMobileLoginBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, unlike the ConstraintLayout roots of the login, main
   * and complete-info bindings.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnMobileLogin;

  @NonNull
  public final AppCompatTextView btnSwitchLoginMethod;

  @NonNull
  public final AppCompatTextView btnWechatLogin;

  @NonNull
  public final TextInputEditText editMobile;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final TextInputEditText editSMS;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final CodeTextView tvGetCode;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  private ActivityMobileLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnMobileLogin, @NonNull AppCompatTextView btnSwitchLoginMethod,
      @NonNull AppCompatTextView btnWechatLogin, @NonNull TextInputEditText editMobile,
      @NonNull TextInputEditText editPassword, @NonNull TextInputEditText editSMS,
      @NonNull LinearLayout line, @NonNull CodeTextView tvGetCode,
      @NonNull AppCompatTextView tvTitle, @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.btnMobileLogin = btnMobileLogin;
    this.btnSwitchLoginMethod = btnSwitchLoginMethod;
    this.btnWechatLogin = btnWechatLogin;
    this.editMobile = editMobile;
    this.editPassword = editPassword;
    this.editSMS = editSMS;
    this.line = line;
    this.tvGetCode = tvGetCode;
    this.tvTitle = tvTitle;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters come from a container and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching the view; addView below does it
    // instead, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mobile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Each break leaves this block with id naming the view just searched for; otherwise only the
    // return inside exits it.
    missingId: {
      id = R.id.btn_mobile_login;
      AppCompatButton btnMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileLogin == null) {
        break missingId;
      }

      id = R.id.btn_switch_login_method;
      AppCompatTextView btnSwitchLoginMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchLoginMethod == null) {
        break missingId;
      }

      id = R.id.btn_wechat_login;
      AppCompatTextView btnWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatLogin == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      TextInputEditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.edit_password;
      TextInputEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      // Field editSMS keeps the upper-case part of the id edit_SMS rather than a camel-case form.
      id = R.id.edit_SMS;
      TextInputEditText editSMS = ViewBindings.findChildViewById(rootView, id);
      if (editSMS == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      // The lookup is generic, so a view with this id that is not a CodeTextView throws
      // ClassCastException at this assignment instead of reaching the missing-view path.
      CodeTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast needs the root to be a LinearLayout.
      return new ActivityMobileLoginBinding((LinearLayout) rootView, btnMobileLogin,
          btnSwitchLoginMethod, btnWechatLogin, editMobile, editPassword, editSMS, line, tvGetCode,
          tvTitle, viewSwitcher);
    }
    // Converts the failed id into its resource name; for example, if viewSwitcher alone is absent,
    // the message names R.id.viewSwitcher's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
