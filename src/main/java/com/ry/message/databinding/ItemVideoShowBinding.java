/*
 * Binds the views of the item_video_show layout to typed fields so callers reach them without
 * repeated id lookups. Both inflate overloads end in bind, and a caller holding an already
 * inflated root can call bind directly. bind resolves nineteen child views in a fixed order and
 * builds the object only when every one is found, so a constructed instance never holds a missing
 * view. getRoot hands back the ConstraintLayout at the top of the layout for the caller to place
 * in its container.
 */
package com.ry.message.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ry.message.R;

public final class ItemVideoShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnGift;

  @NonNull
  public final AppCompatTextView btnLike;

  @NonNull
  public final AppCompatTextView btnPrivateChat;

  @NonNull
  public final AppCompatButton btnVideoDate;

  @NonNull
  public final AppCompatImageView ivLabelFree;

  /**
   * Typed as plain View rather than an image view, so only View methods such as visibility and
   * background are reachable through this field.
   */
  @NonNull
  public final View ivLabelOnline;

  @NonNull
  public final AppCompatImageView ivLabelRealAvatar;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final AppCompatImageView ivPlayState;

  @NonNull
  public final AppCompatImageView ivReturn;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final AppCompatImageView ivVideoCover;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ProgressBar playProgress;

  /**
   * The binding only holds this reference and sets up no surface listener or playback on it.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final AppCompatTextView tvLabelAge;

  @NonNull
  public final AppCompatTextView tvLabelCharge;

  @NonNull
  public final AppCompatTextView tvLabelLocation;

  @NonNull
  public final AppCompatTextView tvNickname;

  /**
   * Private, so every instance comes through bind, which has checked each argument for null first.
   */
  private ItemVideoShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnGift, @NonNull AppCompatTextView btnLike,
      @NonNull AppCompatTextView btnPrivateChat, @NonNull AppCompatButton btnVideoDate,
      @NonNull AppCompatImageView ivLabelFree, @NonNull View ivLabelOnline,
      @NonNull AppCompatImageView ivLabelRealAvatar, @NonNull AppCompatImageView ivMute,
      @NonNull AppCompatImageView ivPlayState, @NonNull AppCompatImageView ivReturn,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull AppCompatImageView ivVideoCover,
      @NonNull ProgressBar loadingProgress, @NonNull ProgressBar playProgress,
      @NonNull TextureView textureView, @NonNull AppCompatTextView tvLabelAge,
      @NonNull AppCompatTextView tvLabelCharge, @NonNull AppCompatTextView tvLabelLocation,
      @NonNull AppCompatTextView tvNickname) {
    this.rootView = rootView;
    this.btnGift = btnGift;
    this.btnLike = btnLike;
    this.btnPrivateChat = btnPrivateChat;
    this.btnVideoDate = btnVideoDate;
    this.ivLabelFree = ivLabelFree;
    this.ivLabelOnline = ivLabelOnline;
    this.ivLabelRealAvatar = ivLabelRealAvatar;
    this.ivMute = ivMute;
    this.ivPlayState = ivPlayState;
    this.ivReturn = ivReturn;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVideoCover = ivVideoCover;
    this.loadingProgress = loadingProgress;
    this.playProgress = playProgress;
    this.textureView = textureView;
    this.tvLabelAge = tvLabelAge;
    this.tvLabelCharge = tvLabelCharge;
    this.tvLabelLocation = tvLabelLocation;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured at bind time, the same object on every call.
    return rootView;
  }

  @NonNull
  public static ItemVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit parent while the
    // attach decision is left to the next lines; with attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_video_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so inflating a layout that lacks any required id
    // throws instead of returning.
    return bind(root);
  }

  /**
   * Tries the required ids one by one; each failed lookup breaks out of the labeled block with id
   * still holding that view's id. Example: if btnGift and btnLike resolve but btnPrivateChat does
   * not, id holds R.id.btnPrivateChat, the sixteen later lookups are skipped, and the exception
   * names that entry.
   */
  @NonNull
  public static ItemVideoShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnGift;
      // The result type is inferred from the declared variable, so a view of another class under
      // this id fails with a ClassCastException at this assignment rather than giving null.
      AppCompatTextView btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btnLike;
      AppCompatTextView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnPrivateChat;
      AppCompatTextView btnPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivateChat == null) {
        break missingId;
      }

      id = R.id.btnVideoDate;
      AppCompatButton btnVideoDate = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoDate == null) {
        break missingId;
      }

      id = R.id.ivLabelFree;
      AppCompatImageView ivLabelFree = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelFree == null) {
        break missingId;
      }

      id = R.id.ivLabelOnline;
      View ivLabelOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelOnline == null) {
        break missingId;
      }

      id = R.id.ivLabelRealAvatar;
      AppCompatImageView ivLabelRealAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelRealAvatar == null) {
        break missingId;
      }

      id = R.id.ivMute;
      AppCompatImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivPlayState;
      AppCompatImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      AppCompatImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      AppCompatImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.playProgress;
      ProgressBar playProgress = ViewBindings.findChildViewById(rootView, id);
      if (playProgress == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tvLabelAge;
      AppCompatTextView tvLabelAge = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAge == null) {
        break missingId;
      }

      id = R.id.tvLabelCharge;
      AppCompatTextView tvLabelCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCharge == null) {
        break missingId;
      }

      id = R.id.tvLabelLocation;
      AppCompatTextView tvLabelLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLocation == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a root of another type
      // throws ClassCastException even after all lookups succeed.
      return new ItemVideoShowBinding((ConstraintLayout) rootView, btnGift, btnLike,
          btnPrivateChat, btnVideoDate, ivLabelFree, ivLabelOnline, ivLabelRealAvatar, ivMute,
          ivPlayState, ivReturn, ivUserAvatar, ivVideoCover, loadingProgress, playProgress,
          textureView, tvLabelAge, tvLabelCharge, tvLabelLocation, tvNickname);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
