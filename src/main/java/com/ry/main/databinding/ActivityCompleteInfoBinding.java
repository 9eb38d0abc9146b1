/*
 * Binds the complete-info layout to typed fields: ten child views plus the root, all fixed at
 * construction. Both inflate methods inflate the layout and pass its root to bind, and bind can
 * also be called on a view tree that already exists. bind looks up each required child in a fixed
 * order. It stops at the first one that is absent and throws a NullPointerException naming its
 * resource. Otherwise it passes every view to the private constructor, so a returned instance
 * never holds a null field.
 */
package com.ry.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ry.main.R;

public final class ActivityCompleteInfoBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBirthday;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final TextInputEditText editInviteCode;

  @NonNull
  public final TextInputEditText editNickname;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final RadioButton rBtnMan;

  @NonNull
  public final RadioButton rBtnWoman;

  @NonNull
  public final RadioGroup rGroupGender;

  @NonNull
  public final TextInputLayout textInputLayoutInviteCode;

  @NonNull
  public final TextInputLayout textInputLayoutNickname;

  private ActivityCompleteInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBirthday, @NonNull AppCompatButton btnRegister,
      @NonNull TextInputEditText editInviteCode, @NonNull TextInputEditText editNickname,
      @NonNull ShapeableImageView ivAvatar, @NonNull RadioButton rBtnMan,
      @NonNull RadioButton rBtnWoman, @NonNull RadioGroup rGroupGender,
      @NonNull TextInputLayout textInputLayoutInviteCode,
      @NonNull TextInputLayout textInputLayoutNickname) {
    this.rootView = rootView;
    this.btnBirthday = btnBirthday;
    this.btnRegister = btnRegister;
    this.editInviteCode = editInviteCode;
    this.editNickname = editNickname;
    this.ivAvatar = ivAvatar;
    this.rBtnMan = rBtnMan;
    this.rBtnWoman = rBtnWoman;
    this.rGroupGender = rGroupGender;
    this.textInputLayoutInviteCode = textInputLayoutInviteCode;
    this.textInputLayoutNickname = textInputLayoutNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent, when given, supply layout parameters without attaching the
    // view. Attaching is left to the check below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_complete_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // The block is left normally only through the return at its end; each break jumps past it to
    // the throw with id still set.
    missingId: {
      // id is assigned before each lookup so a break reports the right view: if btnBirthday is
      // found but btnRegister is not, id holds R.id.btnRegister when control reaches the throw.
      id = R.id.btnBirthday;
      AppCompatTextView btnBirthday = ViewBindings.findChildViewById(rootView, id);
      if (btnBirthday == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.editInviteCode;
      TextInputEditText editInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (editInviteCode == null) {
        break missingId;
      }

      id = R.id.editNickname;
      TextInputEditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rBtnMan;
      RadioButton rBtnMan = ViewBindings.findChildViewById(rootView, id);
      if (rBtnMan == null) {
        break missingId;
      }

      id = R.id.rBtnWoman;
      RadioButton rBtnWoman = ViewBindings.findChildViewById(rootView, id);
      if (rBtnWoman == null) {
        break missingId;
      }

      id = R.id.rGroupGender;
      RadioGroup rGroupGender = ViewBindings.findChildViewById(rootView, id);
      if (rGroupGender == null) {
        break missingId;
      }

      id = R.id.textInputLayoutInviteCode;
      TextInputLayout textInputLayoutInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutInviteCode == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNickname;
      TextInputLayout textInputLayoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNickname == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after every lookup has succeeded.
      return new ActivityCompleteInfoBinding((ConstraintLayout) rootView, btnBirthday, btnRegister,
          editInviteCode, editNickname, ivAvatar, rBtnMan, rBtnWoman, rGroupGender,
          textInputLayoutInviteCode, textInputLayoutNickname);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
