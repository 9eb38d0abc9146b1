/*
 * Binds the common_state_loading_view resource, whose only referenced view is its ConstraintLayout
 * root. bind does no child lookups: it rejects a null root and otherwise returns a binding whose
 * stateView and getRoot both refer to the view passed in.
 */
package com.obreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obreren.common.R;

public final class CommonStateLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout stateView;

  private CommonStateLoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout stateView) {
    this.rootView = rootView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonStateLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonStateLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_state_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonStateLoadingViewBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so this check and the casts below are the only ways bind
    // can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout stateView = (ConstraintLayout) rootView;

    return new CommonStateLoadingViewBinding((ConstraintLayout) rootView, stateView);
  }
}
