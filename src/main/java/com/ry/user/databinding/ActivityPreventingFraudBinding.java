/*
 * Binds the fraud-prevention layout, whose NestedScrollView root holds one required
 * AppCompatImageView. inflate creates the tree, and bind looks up iv_rule, returning the binding
 * or throwing with that id's name.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.user.R;

public final class ActivityPreventingFraudBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivRule;

  private ActivityPreventingFraudBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatImageView ivRule) {
    this.rootView = rootView;
    this.ivRule = ivRule;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Typed as NestedScrollView, so scroll methods can be called on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityPreventingFraudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreventingFraudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preventing_fraud, parent, false);
    // A non-null parent is needed whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreventingFraudBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // With a single lookup, the only possible message names iv_rule, the snake-case id behind
      // the ivRule field.
      id = R.id.iv_rule;
      AppCompatImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; a root of any other type fails with
      // ClassCastException.
      return new ActivityPreventingFraudBinding((NestedScrollView) rootView, ivRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
