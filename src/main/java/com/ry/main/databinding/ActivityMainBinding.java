/*
 * Maps the main screen layout to typed fields for its root and ten child views, among them a
 * ViewPager2 and a nested ConstraintLayout. An instance comes from inflate, which inflates the
 * layout and forwards the root to bind, or from calling bind on an existing tree. bind checks each
 * view in declaration order and throws a NullPointerException naming the first id it cannot
 * resolve. A binding that is returned therefore has no null fields.
 */
package com.ry.main.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.ry.main.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the layout's top view must be a ConstraintLayout for bind to
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivFloatRecallActive;

  @NonNull
  public final AppCompatImageView ivHolidayBg;

  @NonNull
  public final AppCompatImageView ivMainBg;

  @NonNull
  public final AppCompatImageView ivTabOut;

  @NonNull
  public final ConstraintLayout layoutNewMessage;

  @NonNull
  public final LinearLayoutCompat tabIndicator;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivFloatRecallActive,
      @NonNull AppCompatImageView ivHolidayBg, @NonNull AppCompatImageView ivMainBg,
      @NonNull AppCompatImageView ivTabOut, @NonNull ConstraintLayout layoutNewMessage,
      @NonNull LinearLayoutCompat tabIndicator, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvNickname, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivFloatRecallActive = ivFloatRecallActive;
    this.ivHolidayBg = ivHolidayBg;
    this.ivMainBg = ivMainBg;
    this.ivTabOut = ivTabOut;
    this.layoutNewMessage = layoutNewMessage;
    this.tabIndicator = tabIndicator;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attachment; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment, when requested, happens through addView and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Control leaves this block either by the return at its end or by a break, which skips to the
    // throw with id still set.
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFloatRecallActive;
      AppCompatImageView ivFloatRecallActive = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatRecallActive == null) {
        break missingId;
      }

      id = R.id.ivHolidayBg;
      AppCompatImageView ivHolidayBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHolidayBg == null) {
        break missingId;
      }

      // The field is ivMainBg but the resource id is iv_main_bg, so searching for the field name
      // will not match the layout id.
      id = R.id.iv_main_bg;
      AppCompatImageView ivMainBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBg == null) {
        break missingId;
      }

      id = R.id.ivTabOut;
      AppCompatImageView ivTabOut = ViewBindings.findChildViewById(rootView, id);
      if (ivTabOut == null) {
        break missingId;
      }

      id = R.id.layoutNewMessage;
      // layoutNewMessage is a ConstraintLayout found among the root's descendants, distinct from
      // rootView itself.
      ConstraintLayout layoutNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewMessage == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      LinearLayoutCompat tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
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

      id = R.id.viewPager;
      // Last lookup: if only viewPager is absent, every earlier check passes and the exception
      // names R.id.viewPager's resource.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all ten views are found; a root of another class throws
      // ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, ivAvatar, ivFloatRecallActive,
          ivHolidayBg, ivMainBg, ivTabOut, layoutNewMessage, tabIndicator, tvMessage, tvNickname,
          viewPager);
    }
    // Turns the failed id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
