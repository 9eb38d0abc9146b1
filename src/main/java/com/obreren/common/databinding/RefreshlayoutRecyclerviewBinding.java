/*
 * Binds the refreshlayout_recyclerview resource, a PageRefreshLayout root wrapping one
 * RecyclerView. With only one child to find, bind checks it inline instead of using a labeled
 * block. A missing recyclerView throws at once; otherwise the root is returned both through
 * getRoot and as refreshLayout.
 */
package com.obreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.R;
import com.drake.brv.PageRefreshLayout;

public final class RefreshlayoutRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  private RefreshlayoutRecyclerviewBinding(@NonNull PageRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PageRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshlayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshlayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.refreshlayout_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshlayoutRecyclerviewBinding bind(@NonNull View rootView) {
    // id keeps the RecyclerView's resource id so the failure message can name it.
    int id;
    id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a PageRefreshLayout throws ClassCastException here, after the child check
    // has passed.
    PageRefreshLayout refreshLayout = (PageRefreshLayout) rootView;

    return new RefreshlayoutRecyclerviewBinding((PageRefreshLayout) rootView, recyclerView, refreshLayout);
  }
}
