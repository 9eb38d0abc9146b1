/*
 * Holds the views of the activity_contact_verify layout: EditTexts for mobile and SMS, a
 * CodeTextView and an AppCompatButton, all under a LinearLayout root. inflate produces the tree
 * and passes it to bind. bind throws naming the first id it cannot find, and otherwise fills every
 * field.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import com.obreren.common.widget.CodeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.user.R;

public final class ActivityContactVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editSMS;

  @NonNull
  public final CodeTextView tvGetCode;

  @NonNull
  public final AppCompatButton btnMobileLogin;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private ActivityContactVerifyBinding(@NonNull LinearLayout rootView, @NonNull EditText editMobile, @NonNull EditText editSMS, @NonNull CodeTextView tvGetCode, @NonNull AppCompatButton btnMobileLogin) {
    this.rootView = rootView;
    this.editMobile = editMobile;
    this.editSMS = editSMS;
    this.tvGetCode = tvGetCode;
    this.btnMobileLogin = btnMobileLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Suitable where there is no parent view, as with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root correct layout params and keeps the returned
    // view the layout root. Attaching with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.activity_contact_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_mobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.edit_SMS;
      EditText editSMS = ViewBindings.findChildViewById(rootView, id);
      if (editSMS == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      CodeTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.btn_mobile_login;
      AppCompatButton btnMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileLogin == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or a subclass of it, or this cast throws
      // ClassCastException.
      return new ActivityContactVerifyBinding((LinearLayout) rootView, editMobile, editSMS, tvGetCode, btnMobileLogin);
    }
    // The message uses the resource name rather than the raw int, so a missing edit_mobile shows
    // as a name ending in id/edit_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
