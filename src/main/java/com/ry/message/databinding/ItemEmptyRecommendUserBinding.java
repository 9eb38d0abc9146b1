/*
 * Binds the item_empty_recommend_user layout: a ConstraintLayout root with a video-call button, an
 * avatar image and three text views. Both inflate overloads hand the inflated root to bind. bind
 * resolves the five children in a fixed order and throws with the resource name of the first one
 * that is missing. The result exposes the children as final fields and the root through getRoot.
 */
package com.ry.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ry.message.R;

public final class ItemEmptyRecommendUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnVideoCall;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvOnline;

  /**
   * Private; bind is the only caller and passes only lookups that returned non-null.
   */
  private ItemEmptyRecommendUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnVideoCall, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatTextView tvAge, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvOnline) {
    this.rootView = rootView;
    this.btnVideoCall = btnVideoCall;
    this.ivAvatar = ivAvatar;
    this.tvAge = tvAge;
    this.tvNickname = tvNickname;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only provides layout params. The optional addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_empty_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyRecommendUserBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup to return null breaks out with id still set to that view. For example, if
    // btnVideoCall is found but ivAvatar is not, id is R.id.ivAvatar.
    missingId: {
      id = R.id.btnVideoCall;
      AppCompatButton btnVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCall == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAge;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      AppCompatTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException.
      return new ItemEmptyRecommendUserBinding((ConstraintLayout) rootView, btnVideoCall, ivAvatar,
          tvAge, tvNickname, tvOnline);
    }
    // The exception message carries the package-qualified name of the id that failed, such as one
    // ending in ":id/tvAge".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
