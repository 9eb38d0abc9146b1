/*
 * Binds the heartbeat-match layout to typed references for its root and eight named children.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an already inflated view straight to bind. bind resolves every child once, in a
 * fixed order, and the constructor stores the results in final fields, so a returned binding never
 * holds a null child. A layout lacking any of the eight ids fails at bind time, with an exception
 * naming the first absent id, rather than later at first use.
 */
package com.ry.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.widget.threedsphereview.ThreeDSphereView;
import com.ry.message.R;

public final class ActivityHeartbeatMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMatch;

  @NonNull
  public final AppCompatImageView ivPatchStar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ThreeDSphereView threeDSphereView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvMatchTotalNum;

  @NonNull
  public final AppCompatTextView tvTask;

  /**
   * Private so that instances come only from bind, after every child has been checked for null.
   */
  private ActivityHeartbeatMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMatch, @NonNull AppCompatImageView ivPatchStar,
      @NonNull RecyclerView recyclerView, @NonNull ThreeDSphereView threeDSphereView,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView toolbarTitle,
      @NonNull AppCompatTextView tvMatchTotalNum, @NonNull AppCompatTextView tvTask) {
    this.rootView = rootView;
    this.btnMatch = btnMatch;
    this.ivPatchStar = ivPatchStar;
    this.recyclerView = recyclerView;
    this.threeDSphereView = threeDSphereView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvMatchTotalNum = tvMatchTotalNum;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartbeatMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartbeatMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. A given parent only supplies layout params, and the
    // explicit addView below does the attaching. Passing attachToParent true with a null parent
    // fails on that addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_heartbeat_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartbeatMatchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Ids are checked in declaration order, so when several are missing the message names the
      // earliest. For example, with both toolbar and tvTask absent it reports toolbar.
      id = R.id.btnMatch;
      AppCompatButton btnMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnMatch == null) {
        break missingId;
      }

      id = R.id.ivPatchStar;
      AppCompatImageView ivPatchStar = ViewBindings.findChildViewById(rootView, id);
      if (ivPatchStar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.threeDSphereView;
      ThreeDSphereView threeDSphereView = ViewBindings.findChildViewById(rootView, id);
      if (threeDSphereView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvMatchTotalNum;
      AppCompatTextView tvMatchTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTotalNum == null) {
        break missingId;
      }

      id = R.id.tvTask;
      AppCompatTextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Binding any other root type throws
      // ClassCastException even after all children were found.
      return new ActivityHeartbeatMatchBinding((ConstraintLayout) rootView, btnMatch, ivPatchStar,
          recyclerView, threeDSphereView, toolbar, toolbarTitle, tvMatchTotalNum, tvTask);
    }
    // Reached only by a break, so id still holds the failed lookup's id, and getResourceName turns
    // it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
