/*
 * Binds one item_call_record view: a ConstraintLayout root holding an avatar, an auth image, an
 * online label view and four text views. inflate builds the tree and bind resolves the seven
 * children in order, from ivAvatar through tvNickname. bind stops at the first one that is absent
 * and throws an exception naming its id. Otherwise it returns a holder whose public fields are
 * final and non-null, with the root available through getRoot.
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

public final class ItemCallRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivRealAvatarAuth;

  /**
   * Declared as plain View, so any widget type carrying this id satisfies bind.
   */
  @NonNull
  public final View layoutOnlineLabel;

  @NonNull
  public final AppCompatTextView tvIntimacy;

  @NonNull
  public final AppCompatTextView tvLastCallTime;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvNickname;

  /**
   * Private, so the only path to an instance is bind, which checks every child first.
   */
  private ItemCallRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivRealAvatarAuth,
      @NonNull View layoutOnlineLabel, @NonNull AppCompatTextView tvIntimacy,
      @NonNull AppCompatTextView tvLastCallTime, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRealAvatarAuth = ivRealAvatarAuth;
    this.layoutOnlineLabel = layoutOnlineLabel;
    this.tvIntimacy = tvIntimacy;
    this.tvLastCallTime = tvLastCallTime;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes get no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root gets layout params suited to that parent,
    // and the decision to attach is left to the caller. With attachToParent true, the parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_call_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so the break leaves it pointing at the first view not
    // found. For example, a layout missing only tvLastCallTime stops there, with tvMessage and
    // tvNickname never searched.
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
      View layoutOnlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlineLabel == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      AppCompatTextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tvLastCallTime;
      AppCompatTextView tvLastCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCallTime == null) {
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

      // Only reached when all seven lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ItemCallRecordBinding((ConstraintLayout) rootView, ivAvatar, ivRealAvatarAuth,
          layoutOnlineLabel, tvIntimacy, tvLastCallTime, tvMessage, tvNickname);
    }
    // Converts the failed id to its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
