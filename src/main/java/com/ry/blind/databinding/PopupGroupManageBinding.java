/*
 * Binds the popup_group_manage layout: a LinearLayoutCompat root with three AppCompatTextView
 * children, each resolved by id and kept in a public final field. Both inflate overloads inflate
 * the layout and hand its root to bind. bind looks up the children in order; at the first one
 * missing, it converts the id held in id into its resource name for a NullPointerException.
 * Callers thus get either a binding with all three views present or an exception.
 */
package com.ry.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.blind.R;

public final class PopupGroupManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvDeleteGroup;

  @NonNull
  public final AppCompatTextView tvGroupMessage;

  @NonNull
  public final AppCompatTextView tvNewActive;

  private PopupGroupManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvDeleteGroup, @NonNull AppCompatTextView tvGroupMessage,
      @NonNull AppCompatTextView tvNewActive) {
    this.rootView = rootView;
    this.tvDeleteGroup = tvDeleteGroup;
    this.tvGroupMessage = tvGroupMessage;
    this.tvNewActive = tvNewActive;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and its XML layout parameters are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attaching happens afterwards so
    // bind gets the inflated root and not the parent. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.popup_group_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGroupManageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.tv_delete_group;
      AppCompatTextView tvDeleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_message;
      AppCompatTextView tvGroupMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMessage == null) {
        break missingId;
      }

      id = R.id.tv_new_active;
      AppCompatTextView tvNewActive = ViewBindings.findChildViewById(rootView, id);
      if (tvNewActive == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; another root type throws
      // ClassCastException.
      return new PopupGroupManageBinding((LinearLayoutCompat) rootView, tvDeleteGroup, tvGroupMessage,
          tvNewActive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
