/*
 * Binds the activity_group_conversation layout, whose LinearLayout root holds one
 * GroupConversationLayout. bind finds that single child by id. If it is absent, bind throws a
 * NullPointerException naming group_conversation_layout. Otherwise it casts the root to
 * LinearLayout and returns the binding.
 */
package com.ry.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.message.R;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.GroupConversationLayout;

public final class ActivityGroupConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GroupConversationLayout groupConversationLayout;

  private ActivityGroupConversationBinding(@NonNull LinearLayout rootView,
      @NonNull GroupConversationLayout groupConversationLayout) {
    this.rootView = rootView;
    this.groupConversationLayout = groupConversationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only afterwards. This requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupConversationBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labeled block is still used. A failed lookup leaves id set to
    // group_conversation_layout, and the code below resolves that id to its full resource name for
    // the message.
    missingId: {
      id = R.id.group_conversation_layout;
      GroupConversationLayout groupConversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupConversationLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, after the
      // child has already been found.
      return new ActivityGroupConversationBinding((LinearLayout) rootView, groupConversationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
