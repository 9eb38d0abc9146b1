/*
 * Holds typed references to the eleven required children of the real-avatar authentication layout,
 * found once by bind and stored in final fields. Both inflate overloads end in bind, so every
 * instance passes the same checks. Lookups run in a fixed order from btnSubmit to tvRemindTitle,
 * and the first absent id stops the scan and becomes the exception message. The root must be a
 * ConstraintLayout. layoutFailedReason and reason1 to reason3 are all searched for from that root,
 * not through one another.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.user.R;

public final class ActivityAuthRealAvatarBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as a ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatImageView ivAvatar;

  /**
   * This field, like ivPhotoRemind, is typed AppCompatTextView, not an image view, so only
   * text-view methods apply to it.
   */
  @NonNull
  public final AppCompatTextView ivAvatarRemind;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatTextView ivPhotoRemind;

  /**
   * A second ConstraintLayout, separate from rootView although the two share a type. It is bound
   * by its own id.
   */
  @NonNull
  public final ConstraintLayout layoutFailedReason;

  @NonNull
  public final TextView reason1;

  @NonNull
  public final TextView reason2;

  @NonNull
  public final TextView reason3;

  @NonNull
  public final AppCompatTextView tvRemindContent;

  @NonNull
  public final AppCompatTextView tvRemindTitle;

  /**
   * Argument order must match the call at the end of bind. Several parameters share a type, so a
   * swapped argument would still compile and store the wrong view.
   */
  private ActivityAuthRealAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatTextView ivAvatarRemind, @NonNull AppCompatImageView ivPhoto,
      @NonNull AppCompatTextView ivPhotoRemind, @NonNull ConstraintLayout layoutFailedReason,
      @NonNull TextView reason1, @NonNull TextView reason2, @NonNull TextView reason3,
      @NonNull AppCompatTextView tvRemindContent, @NonNull AppCompatTextView tvRemindTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivAvatar = ivAvatar;
    this.ivAvatarRemind = ivAvatarRemind;
    this.ivPhoto = ivPhoto;
    this.ivPhotoRemind = ivPhotoRemind;
    this.layoutFailedReason = layoutFailedReason;
    this.reason1 = reason1;
    this.reason2 = reason2;
    this.reason3 = reason3;
    this.tvRemindContent = tvRemindContent;
    this.tvRemindTitle = tvRemindTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthRealAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthRealAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself; attaching, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_auth_real_avatar, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthRealAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving this block early by break skips the constructor call, and id then names the child
    // that was not found. For example, if reason2 is missing, the scan passes reason1, id is set
    // to R.id.reason2, and the exception reports that entry.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarRemind;
      AppCompatTextView ivAvatarRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRemind == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivPhotoRemind;
      AppCompatTextView ivPhotoRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoRemind == null) {
        break missingId;
      }

      id = R.id.layoutFailedReason;
      // The result is typed by the variable it is assigned to, so a view of a different class
      // under this id would throw ClassCastException here rather than return null.
      ConstraintLayout layoutFailedReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutFailedReason == null) {
        break missingId;
      }

      id = R.id.reason1;
      TextView reason1 = ViewBindings.findChildViewById(rootView, id);
      if (reason1 == null) {
        break missingId;
      }

      id = R.id.reason2;
      TextView reason2 = ViewBindings.findChildViewById(rootView, id);
      if (reason2 == null) {
        break missingId;
      }

      id = R.id.reason3;
      TextView reason3 = ViewBindings.findChildViewById(rootView, id);
      if (reason3 == null) {
        break missingId;
      }

      id = R.id.tvRemindContent;
      AppCompatTextView tvRemindContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindContent == null) {
        break missingId;
      }

      id = R.id.tvRemindTitle;
      AppCompatTextView tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups are non-null. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityAuthRealAvatarBinding((ConstraintLayout) rootView, btnSubmit, ivAvatar,
          ivAvatarRemind, ivPhoto, ivPhotoRemind, layoutFailedReason, reason1, reason2, reason3,
          tvRemindContent, tvRemindTitle);
    }
    // The id is turned into its resource name so the message identifies the view by name, not by a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
