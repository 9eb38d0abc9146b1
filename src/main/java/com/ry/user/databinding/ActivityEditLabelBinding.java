/*
 * Binds the edit-label layout, exposing two RecyclerViews held under a LinearLayout root.
 * Inflation and binding are split, so the same bind step serves freshly inflated trees and trees
 * created elsewhere. bind fails fast, naming the first child it cannot find.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.user.R;

public final class ActivityEditLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listAdded;

  @NonNull
  public final RecyclerView listAll;

  private ActivityEditLabelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listAdded, @NonNull RecyclerView listAll) {
    this.rootView = rootView;
    this.listAdded = listAdded;
    this.listAll = listAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so attaching happens only through the explicit addView below
    // and only when asked.
    View root = inflater.inflate(R.layout.activity_edit_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.listAdded;
      RecyclerView listAdded = ViewBindings.findChildViewById(rootView, id);
      if (listAdded == null) {
        break missingId;
      }

      // listAll is looked up only after listAdded is found, so a tree missing both reports
      // listAdded.
      id = R.id.listAll;
      RecyclerView listAll = ViewBindings.findChildViewById(rootView, id);
      if (listAll == null) {
        break missingId;
      }

      return new ActivityEditLabelBinding((LinearLayout) rootView, listAdded, listAll);
    }
    // The name comes from the id kept at the failing step, giving a message such as Missing
    // required view with ID: package:id/listAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
