/*
 * Binds the item_intimacy_user layout, a ConstraintLayout root with eight required children: an
 * avatar, two image views, an online-label container and four text views. inflate builds the tree
 * and always ends in bind, which resolves every child by id before calling the private
 * constructor. The result is that either all eight fields are non-null or no binding exists.
 * getRoot returns the same root that bind received, for adding to a list item or container.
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

public final class ItemIntimacyUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final AppCompatImageView ivRealAvatarAuth;

  @NonNull
  public final LinearLayoutCompat layoutOnlineLabel;

  @NonNull
  public final AppCompatTextView tvIntimacy;

  @NonNull
  public final AppCompatTextView tvIntro;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvOnlineStatus;

  /**
   * The constructor is private, so instances come only from bind, after each child has been
   * checked for null.
   */
  private ItemIntimacyUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivLabel,
      @NonNull AppCompatImageView ivRealAvatarAuth,
      @NonNull LinearLayoutCompat layoutOnlineLabel, @NonNull AppCompatTextView tvIntimacy,
      @NonNull AppCompatTextView tvIntro, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvOnlineStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLabel = ivLabel;
    this.ivRealAvatarAuth = ivRealAvatarAuth;
    this.layoutOnlineLabel = layoutOnlineLabel;
    this.tvIntimacy = tvIntimacy;
    this.tvIntro = tvIntro;
    this.tvNickname = tvNickname;
    this.tvOnlineStatus = tvOnlineStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntimacyUserBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so the root gets no parent layout params and is not
    // attached; the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntimacyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the attach happens below, so a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_intimacy_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntimacyUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in declared order, and the first null jumps past the return to the
    // throw. For example, if only tvIntro is missing, ivAvatar through tvIntimacy resolve, id is
    // left at R.id.tvIntro, and the message names that id.
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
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

      id = R.id.tvIntimacy;
      AppCompatTextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      AppCompatTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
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

      // The cast needs the root to be a ConstraintLayout; a view of another type with all children
      // present fails here with ClassCastException instead of the missing-view error.
      return new ItemIntimacyUserBinding((ConstraintLayout) rootView, ivAvatar, ivLabel,
          ivRealAvatarAuth, layoutOnlineLabel, tvIntimacy, tvIntro, tvNickname, tvOnlineStatus);
    }
    // getResourceName turns the int id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
