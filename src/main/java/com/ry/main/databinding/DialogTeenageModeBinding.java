/*
 * Wraps the dialog_teenage_mode layout, whose root is a LinearLayoutCompat, and exposes its
 * confirm button and text view as final fields. Both inflate methods end in bind, and callers can
 * also pass bind a root they inflated themselves. bind looks up each required child by id before
 * it builds the instance, so an instance never holds a null view. If a child is missing, bind
 * throws a NullPointerException that names that id.
 */
package com.ry.main.databinding;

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

import com.ry.main.R;

public final class DialogTeenageModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatTextView tvEnterTeenageMode;

  private DialogTeenageModeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatTextView tvEnterTeenageMode) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvEnterTeenageMode = tvEnterTeenageMode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeenageModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeenageModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params; attaching happens
    // separately below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_teenage_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeenageModeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup breaks out of this block at the first missing view, leaving id set to that
    // view's id for the message below.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvEnterTeenageMode;
      AppCompatTextView tvEnterTeenageMode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterTeenageMode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat, for example a
      // root taken from another layout.
      return new DialogTeenageModeBinding((LinearLayoutCompat) rootView, btnConfirm,
          tvEnterTeenageMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
