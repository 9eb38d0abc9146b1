/*
 * Wraps one inflated item_dynamic_detial layout and exposes its fourteen child views as typed
 * final fields, so callers avoid repeated lookups. Either inflate overload inflates the layout and
 * hands its root to bind. Bind resolves each child ID in a fixed order and calls the private
 * constructor only after every lookup succeeds. Fields are assigned once, so a binding stays tied
 * to the one view tree it was built from, and a missing child aborts construction with an
 * exception naming the missing resource.
 */
package com.ry.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ry.dynamic.R;
import com.ry.dynamic.widget.DynamicMediaView;

public final class ItemDynamicDetialBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, the ViewBinding accessor that containers use to
   * reach the item's top-level layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardChat;

  @NonNull
  public final DynamicMediaView dynamicMediaView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivLabelRealAvtar;

  @NonNull
  public final AppCompatImageView ivLabelWealthLevel;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvChat;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvCommentTips;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvTimeAndCity;

  private ItemDynamicDetialBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardChat,
      @NonNull DynamicMediaView dynamicMediaView, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatImageView ivLabelRealAvtar, @NonNull AppCompatImageView ivLabelWealthLevel,
      @NonNull View line, @NonNull AppCompatTextView tvChat, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvCommentTips, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvLike, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvTimeAndCity) {
    this.rootView = rootView;
    this.cardChat = cardChat;
    this.dynamicMediaView = dynamicMediaView;
    this.ivAvatar = ivAvatar;
    this.ivLabelRealAvtar = ivLabelRealAvtar;
    this.ivLabelWealthLevel = ivLabelWealthLevel;
    this.line = line;
    this.tvChat = tvChat;
    this.tvComment = tvComment;
    this.tvCommentTips = tvCommentTips;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
    this.tvTimeAndCity = tvTimeAndCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout that bind received, not a copy or a new view.
    return rootView;
  }

  @NonNull
  public static ItemDynamicDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params against, so the XML root's
    // layout attributes are not resolved until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the call returns the inflated root itself rather
    // than the parent, while parent, if given, still supplies matching layout params.
    View root = inflater.inflate(R.layout.item_dynamic_detial, parent, false);
    // Parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDetialBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently being tried, so after a break it still names the view
    // that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; falling through to
    // the return means all fourteen views were found.
    missingId: {
      id = R.id.cardChat;
      // Searches the descendants of rootView; the generic result is cast to the variable's
      // declared type at assignment, so a view with this ID but another class fails with
      // ClassCastException.
      CardView cardChat = ViewBindings.findChildViewById(rootView, id);
      if (cardChat == null) {
        break missingId;
      }

      id = R.id.dynamicMediaView;
      DynamicMediaView dynamicMediaView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMediaView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLabelRealAvtar;
      AppCompatImageView ivLabelRealAvtar = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelRealAvtar == null) {
        break missingId;
      }

      id = R.id.ivLabelWealthLevel;
      AppCompatImageView ivLabelWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelWealthLevel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvChat;
      AppCompatTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvComment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentTips;
      AppCompatTextView tvCommentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTips == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLike;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTimeAndCity;
      AppCompatTextView tvTimeAndCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAndCity == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another class throws
      // ClassCastException here.
      return new ItemDynamicDetialBinding((ConstraintLayout) rootView, cardChat, dynamicMediaView,
          ivAvatar, ivLabelRealAvtar, ivLabelWealthLevel, line, tvChat, tvComment, tvCommentTips,
          tvContent, tvLike, tvLocation, tvNickname, tvTimeAndCity);
    }
    // Example: if the tvLike lookup fails, id still equals R.id.tvLike, getResourceName returns
    // its full package:id/tvLike style name, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
