/*
 * Wraps the item_conditions layout: a ConstraintLayout root with an image view and two text views,
 * one of them exposed as layoutConditions. The inflate overloads inflate the layout, optionally
 * attach it to a parent, and pass the root to bind. bind resolves the three children by id in a
 * fixed order. It returns the binding only when all are present, and otherwise throws naming the
 * first one missing.
 */
package com.ry.blind.databinding;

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

import com.ry.blind.R;

public final class ItemConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final AppCompatTextView layoutConditions;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLine, @NonNull AppCompatTextView layoutConditions,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.layoutConditions = layoutConditions;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root; any attach to parent is done
    // separately below.
    View root = inflater.inflate(R.layout.item_conditions, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConditionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in the order iv_line, layoutConditions, tv_name. When several are missing,
      // the error names only the first of them in this order.
      id = R.id.iv_line;
      AppCompatImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.layoutConditions;
      // The view with id layoutConditions is typed as AppCompatTextView, so the layout must
      // declare a text view, or a compatible subclass, under that id.
      AppCompatTextView layoutConditions = ViewBindings.findChildViewById(rootView, id);
      if (layoutConditions == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This point is reached only after all three lookups have succeeded. The cast still throws
      // if the root is not a ConstraintLayout.
      return new ItemConditionsBinding((ConstraintLayout) rootView, ivLine, layoutConditions,
          tvName);
    }
    // A missing tv_name, for example, leaves id equal to R.id.tv_name, so the message ends in
    // id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
