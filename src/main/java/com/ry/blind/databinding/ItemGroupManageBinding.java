/*
 * Wraps the item_group_manage layout: a ConstraintLayout root holding a ShapeableImageView, an
 * image view, a plain View and six text views. The inflate overloads inflate the layout,
 * optionally attach it to a parent, and hand the root to bind. bind looks up all nine children by
 * id in a fixed order and builds the binding only when every lookup succeeds. The first id that is
 * not found ends the search and is named in the thrown exception. Callers read the children
 * through the public final fields, each of which is non-null once construction succeeds.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ry.blind.R;

public final class ItemGroupManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as the Material ShapeableImageView, so the layout must use that class, or
   * a subclass, for iv_avatar.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * line is a plain View, so any view type under that id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvCheck;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvGroupMessage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUnderActive;

  private ItemGroupManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivMore, @NonNull View line,
      @NonNull AppCompatTextView tvCheck, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvGroupMessage,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvUnderActive) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.line = line;
    this.tvCheck = tvCheck;
    this.tvDelete = tvDelete;
    this.tvDetail = tvDetail;
    this.tvGroupMessage = tvGroupMessage;
    this.tvName = tvName;
    this.tvUnderActive = tvUnderActive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root, not the parent, while the root still gets layout
    // params from parent.
    View root = inflater.inflate(R.layout.item_group_manage, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupManageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The nine lookups run in the order iv_avatar, iv_more, line, tv_check, tv_delete,
      // tv_detail, tv_group_message, tv_name, tv_under_active. A failure at any step skips all
      // later steps.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.line;
      // The target type here is plain View, so the lookup accepts any view type that carries the
      // line id.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_check;
      AppCompatTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_group_message;
      AppCompatTextView tvGroupMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_under_active;
      // This is the last lookup, so reaching the constructor below proves that all nine children
      // exist under rootView.
      AppCompatTextView tvUnderActive = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderActive == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // the AppCompatTextView type, so swapped arguments would still compile but bind the wrong
      // views.
      return new ItemGroupManageBinding((ConstraintLayout) rootView, ivAvatar, ivMore, line,
          tvCheck, tvDelete, tvDetail, tvGroupMessage, tvName, tvUnderActive);
    }
    // id holds the last value assigned. If tv_check and tv_name are both missing, for example, the
    // break happens at tv_check, so only id/tv_check is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
