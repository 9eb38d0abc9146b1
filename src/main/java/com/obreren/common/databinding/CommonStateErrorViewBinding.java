/*
 * Binds the common_state_error_view resource to its icon, message and retry button under a
 * LinearLayout root. It follows the same pattern as the empty-state binding but uses
 * error-specific ids. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the icon, message and button in that order, and the first one it cannot find aborts the
 * binding with a NullPointerException carrying its resource name.
 */
package com.obreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.R;

public final class CommonStateErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView stateErrorViewIcon;

  @NonNull
  public final AppCompatTextView stateErrorViewMsg;

  @NonNull
  public final AppCompatButton stateErrorViewRetryBtn;

  private CommonStateErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView stateErrorViewIcon, @NonNull AppCompatTextView stateErrorViewMsg,
      @NonNull AppCompatButton stateErrorViewRetryBtn) {
    this.rootView = rootView;
    this.stateErrorViewIcon = stateErrorViewIcon;
    this.stateErrorViewMsg = stateErrorViewMsg;
    this.stateErrorViewRetryBtn = stateErrorViewRetryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonStateErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonStateErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the layout's own root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.common_state_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonStateErrorViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.state_error_view_icon;
      AppCompatImageView stateErrorViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorViewIcon == null) {
        break missingId;
      }

      id = R.id.state_error_view_msg;
      AppCompatTextView stateErrorViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorViewMsg == null) {
        break missingId;
      }

      id = R.id.state_error_view_retry_btn;
      // A missing retry button fails the bind even when the icon and message were found. For
      // example, a layout without state_error_view_retry_btn gives a message ending in that name.
      AppCompatButton stateErrorViewRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorViewRetryBtn == null) {
        break missingId;
      }

      return new CommonStateErrorViewBinding((LinearLayout) rootView, stateErrorViewIcon,
          stateErrorViewMsg, stateErrorViewRetryBtn);
    }
    // getResourceName turns the int id into a package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
