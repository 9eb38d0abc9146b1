/*
 * Binds the views of the dialog_daily_sign_item layout into typed fields so callers reach them
 * without lookups of their own. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * finds the four child views in a fixed order and builds the binding only when all of them are
 * present; otherwise it throws, naming the first id it could not find.
 */
package com.ry.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.message.R;

public final class DialogDailySignItemBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out typed as ConstraintLayout, a type that bind establishes by
   * casting the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSignReward;

  @NonNull
  public final TextView maskView;

  @NonNull
  public final AppCompatTextView tvSignDays;

  @NonNull
  public final AppCompatTextView tvSignReward;

  private DialogDailySignItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSignReward, @NonNull TextView maskView,
      @NonNull AppCompatTextView tvSignDays, @NonNull AppCompatTextView tvSignReward) {
    this.rootView = rootView;
    this.ivSignReward = ivSignReward;
    this.maskView = maskView;
    this.tvSignDays = tvSignDays;
    this.tvSignReward = tvSignReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailySignItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailySignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root is added by hand below only on
    // request; with attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_daily_sign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailySignItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      id = R.id.ivSignReward;
      // For example, if ivSignReward is found but maskView is not, id stays at R.id.maskView and
      // the exception message names that resource.
      AppCompatImageView ivSignReward = ViewBindings.findChildViewById(rootView, id);
      if (ivSignReward == null) {
        break missingId;
      }

      id = R.id.maskView;
      TextView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.tvSignDays;
      AppCompatTextView tvSignDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDays == null) {
        break missingId;
      }

      id = R.id.tvSignReward;
      AppCompatTextView tvSignReward = ViewBindings.findChildViewById(rootView, id);
      if (tvSignReward == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogDailySignItemBinding((ConstraintLayout) rootView, ivSignReward, maskView,
          tvSignDays, tvSignReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
