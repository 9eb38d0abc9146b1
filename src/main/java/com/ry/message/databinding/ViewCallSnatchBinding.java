/*
 * Binds the view_call_snatch layout: a ConstraintLayout root holding a Chronometer and two image
 * views. Both inflate overloads feed bind, which resolves the three ids in order and builds the
 * instance only when all are present; a missing id ends in a NullPointerException naming it. The
 * chronometer is handed back as is, so starting it, stopping it and setting its base stay with the
 * caller.
 */
package com.ry.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.message.R;

public final class ViewCallSnatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final AppCompatImageView ivSnatchTimer;

  @NonNull
  public final AppCompatImageView ivSnatchType;

  /**
   * Private; the only way in is bind, after each of the three views was found.
   */
  private ViewCallSnatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chronometer chronometer, @NonNull AppCompatImageView ivSnatchTimer,
      @NonNull AppCompatImageView ivSnatchType) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.ivSnatchTimer = ivSnatchTimer;
    this.ivSnatchType = ivSnatchType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallSnatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallSnatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the new root detached while still fitting its layout params to
    // parent; addView below needs parent non-null.
    View root = inflater.inflate(R.layout.view_call_snatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallSnatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is chronometer, ivSnatchTimer, ivSnatchType; with the timer image missing, id is left
    // at R.id.ivSnatchTimer and ivSnatchType is never looked up.
    missingId: {
      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.ivSnatchTimer;
      AppCompatImageView ivSnatchTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivSnatchTimer == null) {
        break missingId;
      }

      id = R.id.ivSnatchType;
      AppCompatImageView ivSnatchType = ViewBindings.findChildViewById(rootView, id);
      if (ivSnatchType == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root element is not a ConstraintLayout.
      return new ViewCallSnatchBinding((ConstraintLayout) rootView, chronometer, ivSnatchTimer,
          ivSnatchType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
