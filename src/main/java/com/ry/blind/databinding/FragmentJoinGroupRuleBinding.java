/*
 * Wraps the fragment_join_group_rule layout, whose root must be a ConstraintLayout. The layout
 * exposes no child views, so the binding holds only that root. Both inflate overloads end in bind,
 * and bind can also be called on a root that was inflated elsewhere.
 */
package com.ry.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ry.blind.R;

public final class FragmentJoinGroupRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentJoinGroupRuleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinGroupRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinGroupRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the root take layout params from the parent, but it
    // returns the inflated root itself rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_join_group_rule, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinGroupRuleBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with a
    // named NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentJoinGroupRuleBinding((ConstraintLayout) rootView);
  }
}
