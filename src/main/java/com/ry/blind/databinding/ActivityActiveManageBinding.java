/*
 * Wraps the activity_active_manage layout so callers get its three child views as typed fields
 * instead of looking them up by id. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each child in a fixed order and creates the holder only when every
 * one is found. Otherwise it throws, naming the first id that was missing.
 */
package com.ry.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.ry.blind.R;

public final class ActivityActiveManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat linNewActive;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  private ActivityActiveManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat linNewActive, @NonNull RecyclerView recyclerView,
      @NonNull PageRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.linNewActive = linNewActive;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but the inflater does
    // not attach the view; that is done below, so the view is added once. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_active_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveManageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // A failed lookup breaks out of the labeled block, skipping the constructor while id still
    // holds the failing id. For example, if lin_new_active is found but recyclerView is not, the
    // message names recyclerView and refreshLayout is never searched.
    missingId: {
      id = R.id.lin_new_active;
      LinearLayoutCompat linNewActive = ViewBindings.findChildViewById(rootView, id);
      if (linNewActive == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityActiveManageBinding((ConstraintLayout) rootView, linNewActive,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
