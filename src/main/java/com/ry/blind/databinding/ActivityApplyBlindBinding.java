/*
 * Wraps the activity_apply_blind layout, exposing its nine child views as typed fields: two
 * images, two linear layouts and five text views. Callers usually go through an inflate overload,
 * which builds the view tree and passes it to bind; bind can also be called on a view tree that
 * already exists. bind checks the children one at a time, in the alphabetical order of the field
 * names. It returns a holder only when all nine are found; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.ry.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ry.blind.R;

public final class ActivityApplyBlindBinding implements ViewBinding {
  /**
   * The root is kept private and is reached through getRoot, whose return type is ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivBackground;

  @NonNull
  public final ShapeableImageView ivForeground;

  @NonNull
  public final LinearLayoutCompat linBackground;

  @NonNull
  public final LinearLayoutCompat linForeground;

  @NonNull
  public final AppCompatTextView tvBackground;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvCondition;

  @NonNull
  public final AppCompatTextView tvConditionTitle;

  @NonNull
  public final AppCompatTextView tvForeground;

  private ActivityApplyBlindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBackground, @NonNull ShapeableImageView ivForeground,
      @NonNull LinearLayoutCompat linBackground, @NonNull LinearLayoutCompat linForeground,
      @NonNull AppCompatTextView tvBackground, @NonNull AppCompatTextView tvCommit,
      @NonNull AppCompatTextView tvCondition, @NonNull AppCompatTextView tvConditionTitle,
      @NonNull AppCompatTextView tvForeground) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivForeground = ivForeground;
    this.linBackground = linBackground;
    this.linForeground = linForeground;
    this.tvBackground = tvBackground;
    this.tvCommit = tvCommit;
    this.tvCondition = tvCondition;
    this.tvConditionTitle = tvConditionTitle;
    this.tvForeground = tvForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyBlindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching is done by hand below, so the root
    // is never added twice. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_apply_blind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyBlindBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Each lookup first stores its id and then checks the result, so a break always leaves id
    // pointing at the view that is missing. Because the checks run in field-name order, a missing
    // tv_commit is reported ahead of a missing tv_foreground even if both are absent.
    missingId: {
      id = R.id.iv_background;
      // findChildViewById returns a type that matches the variable it is assigned to. If a view
      // with this id exists but is not a ShapeableImageView, the assignment throws
      // ClassCastException rather than breaking out.
      ShapeableImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_foreground;
      ShapeableImageView ivForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivForeground == null) {
        break missingId;
      }

      id = R.id.lin_background;
      LinearLayoutCompat linBackground = ViewBindings.findChildViewById(rootView, id);
      if (linBackground == null) {
        break missingId;
      }

      id = R.id.lin_foreground;
      LinearLayoutCompat linForeground = ViewBindings.findChildViewById(rootView, id);
      if (linForeground == null) {
        break missingId;
      }

      id = R.id.tv_background;
      AppCompatTextView tvBackground = ViewBindings.findChildViewById(rootView, id);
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

      // Only reached when all nine lookups succeed. The cast requires the root of
      // activity_apply_blind to be a ConstraintLayout.
      return new ActivityApplyBlindBinding((ConstraintLayout) rootView, ivBackground, ivForeground,
          linBackground, linForeground, tvBackground, tvCommit, tvCondition, tvConditionTitle,
          tvForeground);
    }
    // The numeric id is turned into its full resource name so the error message says which view is
    // missing, for example the name of tv_condition_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
