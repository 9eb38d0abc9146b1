/*
 * Wraps the activity_blind_item layout, exposing seven children of a ConstraintLayout root as
 * typed fields. Among them, layoutTag is a RecyclerView and cardChat is a LinearLayoutCompat.
 * inflate builds the tree and hands it to bind. bind finds each child by id in field-name order
 * and returns the holder, or throws a NullPointerException naming the first id it could not find.
 */
package com.ry.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ry.blind.R;

public final class ActivityBlindItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat cardChat;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivLabelLevel;

  /**
   * Despite its name, layoutTag holds a RecyclerView, so code that fills it works through an
   * adapter rather than adding child views.
   */
  @NonNull
  public final RecyclerView layoutTag;

  @NonNull
  public final AppCompatTextView tvChat;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvNickname;

  private ActivityBlindItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat cardChat, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatImageView ivLabelLevel, @NonNull RecyclerView layoutTag,
      @NonNull AppCompatTextView tvChat, @NonNull AppCompatTextView tvDetail,
      @NonNull AppCompatTextView tvNickname) {
    this.rootView = rootView;
    this.cardChat = cardChat;
    this.ivAvatar = ivAvatar;
    this.ivLabelLevel = ivLabelLevel;
    this.layoutTag = layoutTag;
    this.tvChat = tvChat;
    this.tvDetail = tvDetail;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlindItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params without attaching. The
    // explicit addView below does the attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_blind_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlindItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // The ids are looked up exactly as spelled in the layout; most are camelCase, and tv_detail is
    // the one snake_case id. A break leaves id set to the view that failed, so if ivAvatar is
    // missing the message names ivAvatar and the later five are never searched.
    missingId: {
      id = R.id.cardChat;
      LinearLayoutCompat cardChat = ViewBindings.findChildViewById(rootView, id);
      if (cardChat == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The result is cast to the declared type at the assignment. A view with this id of another
      // class throws ClassCastException rather than producing a missing-view error.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLabelLevel;
      AppCompatImageView ivLabelLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelLevel == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      RecyclerView layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tvChat;
      AppCompatTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // All seven were found. The cast requires the root of activity_blind_item to be a
      // ConstraintLayout.
      return new ActivityBlindItemBinding((ConstraintLayout) rootView, cardChat, ivAvatar,
          ivLabelLevel, layoutTag, tvChat, tvDetail, tvNickname);
    }
    // The numeric id is turned into its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
