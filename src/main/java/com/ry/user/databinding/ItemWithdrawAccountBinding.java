/*
 * Wraps the item_withdraw_account layout and exposes its image view and its text view as fields.
 * inflate creates the views and passes the root to bind. bind finds both children by id and throws
 * a NullPointerException naming the first one that is absent. Otherwise it builds the binding
 * around the root.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.user.R;

public final class ItemWithdrawAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivWithdrawType;

  @NonNull
  public final AppCompatTextView tvWithdrawAccount;

  private ItemWithdrawAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivWithdrawType,
      @NonNull AppCompatTextView tvWithdrawAccount) {
    this.rootView = rootView;
    this.ivWithdrawType = ivWithdrawType;
    this.tvWithdrawAccount = tvWithdrawAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout parameters. With attach set to false, the inflater
    // returns the inner root, and the view is added to parent by hand afterwards, so bind still
    // receives that root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_withdraw_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawAccountBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    missingId: {
      // The image view is checked first, so when both children are missing the error names
      // ivWithdrawType.
      id = R.id.ivWithdrawType;
      AppCompatImageView ivWithdrawType = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawType == null) {
        break missingId;
      }

      id = R.id.tvWithdrawAccount;
      AppCompatTextView tvWithdrawAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAccount == null) {
        break missingId;
      }

      return new ItemWithdrawAccountBinding((ConstraintLayout) rootView, ivWithdrawType,
          tvWithdrawAccount);
    }
    // getResourceName returns the name in package:type/entry form, so the message carries a
    // readable id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
