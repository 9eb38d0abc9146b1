/*
 * Binds the item_quick_accost_text layout, exposing its delete button, auth-state text and main
 * text view, with a ConstraintLayout as root. inflate creates the views and passes them to bind.
 * bind can also wrap views that already exist, and it fails with a NullPointerException when a
 * required child id is absent.
 */
package com.ry.setting.databinding;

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

import com.ry.setting.R;

public final class ItemQuickAccostTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatTextView tvAuthState;

  @NonNull
  public final AppCompatTextView tvText;

  private ItemQuickAccostTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnDelete, @NonNull AppCompatTextView tvAuthState, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvAuthState = tvAuthState;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Return this view to whatever hosts the item; the three fields are its descendants.
    return rootView;
  }

  @NonNull
  public static ItemQuickAccostTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickAccostTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root from the parent's layout params
    // without adding it. Attaching happens only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_quick_accost_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickAccostTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break skips the constructor and jumps to the error path, with id still holding the
    // failed lookup.
    missingId: {
      id = R.id.btnDelete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvAuthState;
      AppCompatTextView tvAuthState = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthState == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new ItemQuickAccostTextBinding((ConstraintLayout) rootView, btnDelete, tvAuthState, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
