/*
 * Binds the view_anti_fraud_remind layout, a LinearLayoutCompat root with two required children, a
 * report button and a text view. The inflate overloads end in bind, which looks up both ids in
 * order and throws naming the first one it cannot find; otherwise getRoot and the two public
 * fields expose the views.
 */
package com.ry.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.message.R;

public final class ViewAntiFraudRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnReport;

  @NonNull
  public final AppCompatTextView tvAntiFraud;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private ViewAntiFraudRemindBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnReport, @NonNull AppCompatTextView tvAntiFraud) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.tvAntiFraud = tvAntiFraud;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAntiFraudRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAntiFraudRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_anti_fraud_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAntiFraudRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // btnReport is tried first, so if both ids are absent the message names btnReport alone.
    missingId: {
      id = R.id.btnReport;
      AppCompatButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.tvAntiFraud;
      AppCompatTextView tvAntiFraud = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiFraud == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayoutCompat.
      return new ViewAntiFraudRemindBinding((LinearLayoutCompat) rootView, btnReport, tvAntiFraud);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
