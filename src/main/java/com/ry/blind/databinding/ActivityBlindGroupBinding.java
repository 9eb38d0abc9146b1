/*
 * Wraps the activity_blind_group layout, exposing seven children of a ConstraintLayout root as
 * typed fields: two images, a RecyclerView, a PageRefreshLayout and three text views. inflate
 * builds the tree and hands it to bind. bind resolves the children by id one by one and returns
 * the holder only when all seven resolve; otherwise it throws, naming the first missing id.
 */
package com.ry.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.ry.blind.R;

public final class ActivityBlindGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHeadBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  /**
   * tvApply and tvUnreadCount are typed as plain TextView, while tvCitySelect is an
   * AppCompatTextView. Each lookup's result must fit its declared type.
   */
  @NonNull
  public final TextView tvApply;

  @NonNull
  public final AppCompatTextView tvCitySelect;

  @NonNull
  public final TextView tvUnreadCount;

  private ActivityBlindGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHeadBg,
      @NonNull RecyclerView recyclerView, @NonNull PageRefreshLayout refreshLayout,
      @NonNull TextView tvApply, @NonNull AppCompatTextView tvCitySelect,
      @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHeadBg = ivHeadBg;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvApply = tvApply;
    this.tvCitySelect = tvCitySelect;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlindGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlindGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blind_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlindGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Each step records its id before the lookup, so a break leaves id equal to the view that was
    // not found. The checks run in field-name order, from iv_back to tv_unread_count, so only the
    // first gap is ever reported.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      AppCompatImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // PageRefreshLayout comes from the BRV library; if a view with this id exists but has
      // another class, the typed assignment throws ClassCastException instead of breaking out.
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_city_select;
      AppCompatTextView tvCitySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCitySelect == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast needs the layout root to be a
      // ConstraintLayout.
      return new ActivityBlindGroupBinding((ConstraintLayout) rootView, ivBack, ivHeadBg,
          recyclerView, refreshLayout, tvApply, tvCitySelect, tvUnreadCount);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
