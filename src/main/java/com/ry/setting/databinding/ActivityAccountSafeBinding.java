/*
 * Binds the account-safety layout: its LinearLayoutCompat root and three OptionView rows. Both
 * inflate overloads end in bind, which resolves the rows in declaration order and throws an
 * exception naming the first absent one. As a result, a constructed instance never holds a null
 * row.
 */
package com.ry.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.widget.OptionView;
import com.ry.setting.R;

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final OptionView optionChangePassword;

  @NonNull
  public final OptionView optionDeleteAccount;

  @NonNull
  public final OptionView optionWithdrawAccount;

  private ActivityAccountSafeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OptionView optionChangePassword, @NonNull OptionView optionDeleteAccount,
      @NonNull OptionView optionWithdrawAccount) {
    this.rootView = rootView;
    this.optionChangePassword = optionChangePassword;
    this.optionDeleteAccount = optionDeleteAccount;
    this.optionWithdrawAccount = optionWithdrawAccount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attaching is done explicitly below, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if optionDeleteAccount is absent, optionChangePassword is found and id becomes
    // R.id.optionDeleteAccount. The break then skips optionWithdrawAccount, and the exception
    // names optionDeleteAccount.
    missingId: {
      id = R.id.optionChangePassword;
      OptionView optionChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (optionChangePassword == null) {
        break missingId;
      }

      id = R.id.optionDeleteAccount;
      OptionView optionDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (optionDeleteAccount == null) {
        break missingId;
      }

      id = R.id.optionWithdrawAccount;
      OptionView optionWithdrawAccount = ViewBindings.findChildViewById(rootView, id);
      if (optionWithdrawAccount == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // LinearLayoutCompat.
      return new ActivityAccountSafeBinding((LinearLayoutCompat) rootView, optionChangePassword,
          optionDeleteAccount, optionWithdrawAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a resource exception, signals a layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
