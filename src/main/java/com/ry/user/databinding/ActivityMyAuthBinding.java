/*
 * Binds the auth layout, which has nine required children under a LinearLayoutCompat root: three
 * btn-prefixed text views, three state image views, a ConstraintLayout and two more text views.
 * inflate builds the tree, and bind looks each child up in a fixed order. bind leaves the labeled
 * block at the first null; otherwise it passes all nine views to the private constructor. Because
 * construction happens only in bind, every public field of a returned binding refers to a view
 * that was found.
 */
package com.ry.user.databinding;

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

import com.ry.user.R;

public final class ActivityMyAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Field names drop the underscores of their ids: conWx comes from con_wx and tvWxTitle from
   * tv_wx_title, while the other fields match their ids exactly.
   */
  @NonNull
  public final AppCompatTextView btnMobileAuth;

  @NonNull
  public final AppCompatTextView btnRealAvatarAuth;

  @NonNull
  public final AppCompatTextView btnRealNameAuth;

  @NonNull
  public final ConstraintLayout conWx;

  @NonNull
  public final AppCompatImageView ivMobileAuthState;

  @NonNull
  public final AppCompatImageView ivRealAvatarAuthState;

  @NonNull
  public final AppCompatImageView ivRealNameAuthState;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvWxTitle;

  /**
   * Parameter order follows the lookup order in bind and must stay aligned with the call there.
   * Several parameters share a type, so a swap would still compile.
   */
  private ActivityMyAuthBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView btnMobileAuth, @NonNull AppCompatTextView btnRealAvatarAuth, @NonNull AppCompatTextView btnRealNameAuth, @NonNull ConstraintLayout conWx, @NonNull AppCompatImageView ivMobileAuthState, @NonNull AppCompatImageView ivRealAvatarAuthState, @NonNull AppCompatImageView ivRealNameAuthState, @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvWxTitle) {
    this.rootView = rootView;
    this.btnMobileAuth = btnMobileAuth;
    this.btnRealAvatarAuth = btnRealAvatarAuth;
    this.btnRealNameAuth = btnRealNameAuth;
    this.conWx = conWx;
    this.ivMobileAuthState = ivMobileAuthState;
    this.ivRealAvatarAuthState = ivRealAvatarAuthState;
    this.ivRealNameAuthState = ivRealNameAuthState;
    this.tvCopy = tvCopy;
    this.tvWxTitle = tvWxTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under the flag below; a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order. With btnRealNameAuth and tvCopy both missing, the block exits
      // at btnRealNameAuth and the message names only that id.
      id = R.id.btnMobileAuth;
      AppCompatTextView btnMobileAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileAuth == null) {
        break missingId;
      }

      id = R.id.btnRealAvatarAuth;
      AppCompatTextView btnRealAvatarAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnRealAvatarAuth == null) {
        break missingId;
      }

      id = R.id.btnRealNameAuth;
      AppCompatTextView btnRealNameAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnRealNameAuth == null) {
        break missingId;
      }

      // This id is snake-case, so a failure here reports package:id/con_wx rather than the field
      // name.
      id = R.id.con_wx;
      ConstraintLayout conWx = ViewBindings.findChildViewById(rootView, id);
      if (conWx == null) {
        break missingId;
      }

      id = R.id.ivMobileAuthState;
      AppCompatImageView ivMobileAuthState = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileAuthState == null) {
        break missingId;
      }

      id = R.id.ivRealAvatarAuthState;
      AppCompatImageView ivRealAvatarAuthState = ViewBindings.findChildViewById(rootView, id);
      if (ivRealAvatarAuthState == null) {
        break missingId;
      }

      id = R.id.ivRealNameAuthState;
      AppCompatImageView ivRealNameAuthState = ViewBindings.findChildViewById(rootView, id);
      if (ivRealNameAuthState == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_wx_title;
      AppCompatTextView tvWxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWxTitle == null) {
        break missingId;
      }

      // All nine children were found; the root must be a LinearLayoutCompat for the cast to
      // succeed.
      return new ActivityMyAuthBinding((LinearLayoutCompat) rootView, btnMobileAuth, btnRealAvatarAuth, btnRealNameAuth, conWx, ivMobileAuthState, ivRealAvatarAuthState, ivRealNameAuthState, tvCopy, tvWxTitle);
    }
    // The message is built from whichever id was stored last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
