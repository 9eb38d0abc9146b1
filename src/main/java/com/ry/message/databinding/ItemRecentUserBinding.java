/*
 * Binds the item_recent_user layout, a ConstraintLayout root with five required children.
 * ivLabelOnline is typed as a plain View, so any view carrying that id satisfies its lookup, while
 * the other four must match their declared widget types. inflate always ends in bind. bind
 * resolves the children in field order and throws on the first missing one, so a returned binding
 * has all fields set.
 */
package com.ry.message.databinding;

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
import com.ry.message.R;

public final class ItemRecentUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final View ivLabelOnline;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvUnread;

  private ItemRecentUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull View ivLabelOnline,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvUnread) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivLabelOnline = ivLabelOnline;
    this.ivUserAvatar = ivUserAvatar;
    this.tvNickname = tvNickname;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params but leaves attaching to the
    // check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recent_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run ivDelete, ivLabelOnline, ivUserAvatar, tvNickname, tvUnread. For
    // example, if ivUserAvatar and tvUnread are both absent, the break happens at ivUserAvatar
    // with id set to it, so only that name reaches the exception message.
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivLabelOnline;
      View ivLabelOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelOnline == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      AppCompatTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the children's types are fixed by the
      // typed lookups above.
      return new ItemRecentUserBinding((ConstraintLayout) rootView, ivDelete, ivLabelOnline,
          ivUserAvatar, tvNickname, tvUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
