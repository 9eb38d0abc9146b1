/*
 * Wraps the margin_view layout, which exposes no child views: the binding only holds the inflated
 * or supplied root, which may be of any View type.
 */
package com.ry.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ry.blind.R;

public final class MarginViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MarginViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own view, not the parent.
    View root = inflater.inflate(R.layout.margin_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarginViewBinding bind(@NonNull View rootView) {
    // Enforces the non-null precondition at runtime, since the annotation alone does not; no cast
    // follows, so any View is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MarginViewBinding(rootView);
  }
}
