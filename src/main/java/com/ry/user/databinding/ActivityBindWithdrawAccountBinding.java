/*
 * Binds the withdraw-account layout: a ConstraintLayout root and eleven required children,
 * including a Material text input pair, two plain Views and six text views. inflate builds the
 * tree and defers to bind, which finds each child by id in a fixed order. bind passes all eleven
 * to the private constructor or throws on the first miss. textInputLayout and editText are stored
 * as separate fields, each found directly from the root, so neither is reached through the other.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ry.user.R;

public final class ActivityBindWithdrawAccountBinding implements ViewBinding {
  /**
   * Private, and exposed by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatButton btnBind;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final View line;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final AppCompatTextView tvAccountTips;

  @NonNull
  public final AppCompatTextView tvBindRemind;

  @NonNull
  public final AppCompatTextView tvRealName;

  @NonNull
  public final AppCompatTextView tvRealNameId;

  @NonNull
  public final AppCompatTextView tvRealNameTips;

  @NonNull
  public final AppCompatTextView tvWithdrawType;

  /**
   * Used only by bind. Six parameters are AppCompatTextView, so swapping any two would compile and
   * point fields at the wrong views; keep the order in step with the call in bind.
   */
  private ActivityBindWithdrawAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull AppCompatButton btnBind, @NonNull TextInputEditText editText,
      @NonNull View line, @NonNull TextInputLayout textInputLayout,
      @NonNull AppCompatTextView tvAccountTips, @NonNull AppCompatTextView tvBindRemind,
      @NonNull AppCompatTextView tvRealName, @NonNull AppCompatTextView tvRealNameId,
      @NonNull AppCompatTextView tvRealNameTips, @NonNull AppCompatTextView tvWithdrawType) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnBind = btnBind;
    this.editText = editText;
    this.line = line;
    this.textInputLayout = textInputLayout;
    this.tvAccountTips = tvAccountTips;
    this.tvBindRemind = tvBindRemind;
    this.tvRealName = tvRealName;
    this.tvRealNameId = tvRealNameId;
    this.tvRealNameTips = tvRealNameTips;
    this.tvWithdrawType = tvWithdrawType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself; a parent, if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_bind_withdraw_account, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWithdrawAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break leaves id on the failed lookup. For example, if tvRealNameId is missing, the scan
    // has already passed tvRealName, id is R.id.tvRealNameId, and tvRealNameTips and
    // tvWithdrawType are never checked.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btnBind;
      AppCompatButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.editText;
      // The lookup is cast to TextInputEditText; a view of another class under this id throws
      // ClassCastException rather than yielding null.
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      // Looked up separately from editText. The binding does not check whether one is nested in
      // the other.
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tvAccountTips;
      AppCompatTextView tvAccountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTips == null) {
        break missingId;
      }

      id = R.id.tvBindRemind;
      AppCompatTextView tvBindRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvBindRemind == null) {
        break missingId;
      }

      id = R.id.tvRealName;
      AppCompatTextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tvRealNameId;
      AppCompatTextView tvRealNameId = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameId == null) {
        break missingId;
      }

      id = R.id.tvRealNameTips;
      AppCompatTextView tvRealNameTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameTips == null) {
        break missingId;
      }

      id = R.id.tvWithdrawType;
      AppCompatTextView tvWithdrawType = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawType == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityBindWithdrawAccountBinding((ConstraintLayout) rootView, bgView, btnBind,
          editText, line, textInputLayout, tvAccountTips, tvBindRemind, tvRealName, tvRealNameId,
          tvRealNameTips, tvWithdrawType);
    }
    // The resource name gives a readable id in the NullPointerException message in place of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
