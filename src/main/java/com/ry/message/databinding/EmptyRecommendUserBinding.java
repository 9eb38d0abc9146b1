/*
 * View binding for the empty recommend-user layout, holding the root LinearLayout, two text views
 * and a RecyclerView. Both inflate overloads end in bind, which looks up each required child by
 * id. If any child is missing, bind throws NullPointerException naming that id's resource.
 */
package com.ry.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.message.R;

public final class EmptyRecommendUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyViewMsg;

  @NonNull
  public final TextView emptyViewTips;

  @NonNull
  public final RecyclerView recyclerView;

  private EmptyRecommendUserBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyViewMsg,
      @NonNull TextView emptyViewTips, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyViewMsg = emptyViewMsg;
    this.emptyViewTips = emptyViewTips;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself, which bind
    // can cast; attaching is done separately with addView.
    View root = inflater.inflate(R.layout.empty_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecommendUserBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found, skipping the constructor call.
    missingId: {
      id = R.id.emptyViewMsg;
      TextView emptyViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewMsg == null) {
        break missingId;
      }

      id = R.id.emptyViewTips;
      TextView emptyViewTips = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTips == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new EmptyRecommendUserBinding((LinearLayout) rootView, emptyViewMsg, emptyViewTips,
          recyclerView);
    }
    // Turns the failing numeric id into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
