/*
 * Binds the views of the activity_secure_limit layout to typed fields so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which looks up each required child by id, stops at the first one missing, and otherwise
 * passes them all to the private constructor. The resulting object is read-only: each field and
 * the root are set once, and getRoot returns the ConstraintLayout that bind received.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ry.user.R;

public final class ActivitySecureLimitBinding implements ViewBinding {
  /**
   * The inflated layout root; bind casts the view it receives to ConstraintLayout, so a layout
   * with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivBackground;

  @NonNull
  public final ShapeableImageView ivVideo;

  @NonNull
  public final ShapeableImageView ivVideoBg;

  @NonNull
  public final AppCompatImageView ivVideoPlay;

  @NonNull
  public final FrameLayout linBackground;

  @NonNull
  public final LinearLayoutCompat linVideo;

  /**
   * Declared as AppCompatImageView despite its prefix, so only image-view methods are available on
   * it.
   */
  @NonNull
  public final AppCompatImageView tvBackground;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvCondition;

  @NonNull
  public final AppCompatTextView tvConditionTitle;

  @NonNull
  public final AppCompatTextView tvForeground;

  @NonNull
  public final AppCompatTextView tvVideoTitle;

  /**
   * Only called from bind, after all twelve child lookups have returned non-null views.
   */
  private ActivitySecureLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBackground, @NonNull ShapeableImageView ivVideo,
      @NonNull ShapeableImageView ivVideoBg, @NonNull AppCompatImageView ivVideoPlay,
      @NonNull FrameLayout linBackground, @NonNull LinearLayoutCompat linVideo,
      @NonNull AppCompatImageView tvBackground, @NonNull AppCompatTextView tvCommit,
      @NonNull AppCompatTextView tvCondition, @NonNull AppCompatTextView tvConditionTitle,
      @NonNull AppCompatTextView tvForeground, @NonNull AppCompatTextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivVideo = ivVideo;
    this.ivVideoBg = ivVideoBg;
    this.ivVideoPlay = ivVideoPlay;
    this.linBackground = linBackground;
    this.linVideo = linVideo;
    this.tvBackground = tvBackground;
    this.tvCommit = tvCommit;
    this.tvCondition = tvCondition;
    this.tvConditionTitle = tvConditionTitle;
    this.tvForeground = tvForeground;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecureLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout params are not generated from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecureLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only to build matching layout params; attach is always
    // false here so inflate returns the layout root itself rather than the parent, which is what
    // bind needs. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_secure_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecureLimitBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    // Lookups run in field order; the labeled block lets any null exit straight to the error path
    // below, while a full pass returns from inside it. findChildViewById searches the descendants
    // of rootView, not rootView itself.
    missingId: {
      id = R.id.iv_background;
      ShapeableImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ShapeableImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_bg;
      ShapeableImageView ivVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBg == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      AppCompatImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.lin_background;
      FrameLayout linBackground = ViewBindings.findChildViewById(rootView, id);
      if (linBackground == null) {
        break missingId;
      }

      id = R.id.lin_video;
      LinearLayoutCompat linVideo = ViewBindings.findChildViewById(rootView, id);
      if (linVideo == null) {
        break missingId;
      }

      id = R.id.tv_background;
      AppCompatImageView tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      AppCompatTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      AppCompatTextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_condition_title;
      AppCompatTextView tvConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionTitle == null) {
        break missingId;
      }

      id = R.id.tv_foreground;
      AppCompatTextView tvForeground = ViewBindings.findChildViewById(rootView, id);
      if (tvForeground == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      AppCompatTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      return new ActivitySecureLimitBinding((ConstraintLayout) rootView, ivBackground, ivVideo,
          ivVideoBg, ivVideoPlay, linBackground, linVideo, tvBackground, tvCommit, tvCondition,
          tvConditionTitle, tvForeground, tvVideoTitle);
    }
    // Example: if tv_commit alone is absent, id still holds R.id.tv_commit, getResourceName yields
    // a name ending in :id/tv_commit, and the exception names only that first gap even if later
    // views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
