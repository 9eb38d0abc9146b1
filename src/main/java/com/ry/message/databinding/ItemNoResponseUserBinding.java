/*
 * Binds the item_no_response_user layout, a ConstraintLayout root with six required children: an
 * avatar, an image view, an online-label container and three text views. Each inflate path ends in
 * bind. bind resolves the children by id in a fixed order and builds the binding only when all six
 * are found, so every public field is non-null after construction.
 */
package com.ry.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ry.message.R;

public final class ItemNoResponseUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivRealAvatarAuth;

  @NonNull
  public final LinearLayoutCompat layoutOnlineLabel;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvOnlineStatus;

  /**
   * Kept private so the only route to an instance is bind, which has already null-checked each
   * argument.
   */
  private ItemNoResponseUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivRealAvatarAuth,
      @NonNull LinearLayoutCompat layoutOnlineLabel, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvOnlineStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRealAvatarAuth = ivRealAvatarAuth;
    this.layoutOnlineLabel = layoutOnlineLabel;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvOnlineStatus = tvOnlineStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoResponseUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoResponseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent supplies only layout params; adding to the parent is done
    // below and only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_no_response_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoResponseUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If a lookup returns null, the code breaks out with id still set to that child. For example,
    // with tvMessage missing, the first three lookups succeed, id holds R.id.tvMessage, and the
    // exception names it; later children are not checked.
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRealAvatarAuth;
      AppCompatImageView ivRealAvatarAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivRealAvatarAuth == null) {
        break missingId;
      }

      id = R.id.layoutOnlineLabel;
      LinearLayoutCompat layoutOnlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlineLabel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvOnlineStatus;
      AppCompatTextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only succeeds on a view of that type.
      return new ItemNoResponseUserBinding((ConstraintLayout) rootView, ivAvatar, ivRealAvatarAuth,
          layoutOnlineLabel, tvMessage, tvNickname, tvOnlineStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
