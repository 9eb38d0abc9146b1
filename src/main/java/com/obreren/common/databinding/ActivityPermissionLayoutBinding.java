/*
 * Binds the activity_permission_layout resource to typed view references. The inflate overloads
 * build the view tree and hand its root to bind, which looks up each required child by id. bind
 * either returns a binding holding every view or throws with the name of the first one it could
 * not find. The LinearLayout root is kept twice, privately for getRoot and publicly as
 * layoutPermission, so both refer to one object.
 */
package com.obreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.R;

public final class ActivityPermissionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPermission;

  @NonNull
  public final ImageView permissionIcon;

  @NonNull
  public final TextView permissionReason;

  @NonNull
  public final TextView permissionReasonTitle;

  private ActivityPermissionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPermission, @NonNull ImageView permissionIcon,
      @NonNull TextView permissionReason, @NonNull TextView permissionReasonTitle) {
    this.rootView = rootView;
    this.layoutPermission = layoutPermission;
    this.permissionIcon = permissionIcon;
    this.permissionReason = permissionReason;
    this.permissionReasonTitle = permissionReasonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent and leaves
    // attachment to the addView below. With attachToParent true and a null parent, that addView
    // throws.
    View root = inflater.inflate(R.layout.activity_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      // The root itself serves as layoutPermission, so a root that is not a LinearLayout throws
      // ClassCastException here, before any lookup.
      LinearLayout layoutPermission = (LinearLayout) rootView;

      id = R.id.permission_icon;
      ImageView permissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.permission_reason;
      TextView permissionReason = ViewBindings.findChildViewById(rootView, id);
      if (permissionReason == null) {
        break missingId;
      }

      id = R.id.permission_reason_title;
      TextView permissionReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionReasonTitle == null) {
        break missingId;
      }

      return new ActivityPermissionLayoutBinding((LinearLayout) rootView, layoutPermission,
          permissionIcon, permissionReason, permissionReasonTitle);
    }
    // Only a break reaches this line, so id names the first missing view in lookup order. For
    // example, if permission_icon is found but permission_reason is not, the message names
    // permission_reason and permission_reason_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
