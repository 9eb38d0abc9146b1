/*
 * Binds the item_heartbeat_match_task layout: a ConstraintLayout root holding a FloatLayout
 * container and three text views. inflate creates the tree and bind finds each of the four
 * children in order. bind either builds the holder or throws an exception naming the first id it
 * could not find.
 */
package com.ry.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.widget.FloatLayout;
import com.ry.message.R;

public final class ItemHeartbeatMatchTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FloatLayout, so if a view with this id exists but has another type, the assignment in
   * bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final FloatLayout floatLayoutTask;

  @NonNull
  public final AppCompatTextView tvReward;

  @NonNull
  public final AppCompatTextView tvTaskState;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; only bind constructs it, after every lookup has succeeded.
   */
  private ItemHeartbeatMatchTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatLayout floatLayoutTask, @NonNull AppCompatTextView tvReward,
      @NonNull AppCompatTextView tvTaskState, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.floatLayoutTask = floatLayoutTask;
    this.tvReward = tvReward;
    this.tvTaskState = tvTaskState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartbeatMatchTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached and its layout_* attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartbeatMatchTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params. Attaching, when asked for,
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_heartbeat_match_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartbeatMatchTaskBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps the id of the failed lookup in id. For example, if tvReward is absent, id
    // is R.id.tvReward and tvTaskState and tvTitle are not searched.
    missingId: {
      id = R.id.floatLayoutTask;
      FloatLayout floatLayoutTask = ViewBindings.findChildViewById(rootView, id);
      if (floatLayoutTask == null) {
        break missingId;
      }

      id = R.id.tvReward;
      AppCompatTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvTaskState;
      AppCompatTextView tvTaskState = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemHeartbeatMatchTaskBinding((ConstraintLayout) rootView, floatLayoutTask,
          tvReward, tvTaskState, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
