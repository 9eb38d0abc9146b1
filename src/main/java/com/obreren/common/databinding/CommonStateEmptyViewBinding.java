/*
 * Binds the common_state_empty_view resource to its icon, message text and retry button, which are
 * AppCompat widgets under a LinearLayout root. Callers either use an inflate overload to create a
 * fresh tree or call bind on an existing one, and both paths end in bind. bind checks each
 * required child once and either builds a binding with final fields or throws a
 * NullPointerException that names the missing id.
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

public final class CommonStateEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView stateEmptyViewIcon;

  @NonNull
  public final AppCompatTextView stateEmptyViewMsg;

  @NonNull
  public final AppCompatButton stateEmptyViewRetryBtn;

  private CommonStateEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView stateEmptyViewIcon,
      @NonNull AppCompatTextView stateEmptyViewMsg,
      @NonNull AppCompatButton stateEmptyViewRetryBtn) {
    this.rootView = rootView;
    this.stateEmptyViewIcon = stateEmptyViewIcon;
    this.stateEmptyViewMsg = stateEmptyViewMsg;
    this.stateEmptyViewRetryBtn = stateEmptyViewRetryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonStateEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container applies layout params to the XML root, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonStateEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_state_empty_view, parent, false);
    // Attachment happens here, after inflating with attach false, so the binding's root is the
    // inflated view and not the parent the inflater would otherwise return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonStateEmptyViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.state_empty_view_icon;
      AppCompatImageView stateEmptyViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateEmptyViewIcon == null) {
        break missingId;
      }

      id = R.id.state_empty_view_msg;
      AppCompatTextView stateEmptyViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (stateEmptyViewMsg == null) {
        break missingId;
      }

      id = R.id.state_empty_view_retry_btn;
      AppCompatButton stateEmptyViewRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (stateEmptyViewRetryBtn == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point, so the only failure left is a
      // ClassCastException when the root is not a LinearLayout.
      return new CommonStateEmptyViewBinding((LinearLayout) rootView, stateEmptyViewIcon,
          stateEmptyViewMsg, stateEmptyViewRetryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
