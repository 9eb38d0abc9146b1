/*
 * Binds the item_transaction_detail layout: a LinearLayoutCompat root with five
 * AppCompatTextViews. The inflate overloads inflate the layout, attach it only when asked, and
 * delegate to bind. bind searches for each text view in the order the constructor takes them and
 * builds the binding only if all five exist. Because the constructor is private and reached only
 * from bind, every public field of an instance is non-null and never reassigned.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.user.R;

public final class ItemTransactionDetailBinding implements ViewBinding {
  /**
   * Private root view, returned by getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvAfterBalance;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemTransactionDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvAfterBalance, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvAfterBalance = tvAfterBalance;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached by the inflater; attachment is done by
    // hand below and fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search the id is stored, so a null result breaks out with id naming the missing
    // view. For example, if tvAfterBalance, tvAmount and tvDesc are found but tvStatus is not, id
    // is R.id.tvStatus and tvTime is skipped.
    missingId: {
      id = R.id.tvAfterBalance;
      // The generic return is cast to AppCompatTextView here, so a child with this id but another
      // class throws ClassCastException, not a null.
      AppCompatTextView tvAfterBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterBalance == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a LinearLayoutCompat for
      // this cast.
      return new ItemTransactionDetailBinding((LinearLayoutCompat) rootView, tvAfterBalance,
          tvAmount, tvDesc, tvStatus, tvTime);
    }
    // The resource name of the failing id goes into the message, so the exception says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
