/*
 * Binds the avatar and nickname views of the dialog_quick_reply_item_user layout, whose root is a
 * LinearLayoutCompat. Both inflate methods end in bind, which looks up ivUserAvatar and then
 * tvNickname and throws, naming the first one absent.
 */
package com.ry.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ry.message.R;

public final class DialogQuickReplyItemUserBinding implements ViewBinding {
  /**
   * Root of the layout, typed LinearLayoutCompat to match the cast in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final AppCompatTextView tvNickname;

  private DialogQuickReplyItemUserBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull AppCompatTextView tvNickname) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickReplyItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickReplyItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the returned root is this layout's own view; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_quick_reply_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickReplyItemUserBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      id = R.id.ivUserAvatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      // If ivUserAvatar exists but tvNickname does not, id ends as R.id.tvNickname and the message
      // names it.
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new DialogQuickReplyItemUserBinding((LinearLayoutCompat) rootView, ivUserAvatar,
          tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
