/*
 * Binds the activity_chat layout. bind finds the chat view, the status bar view and the SVGA image
 * view under the root, then builds the binding with the root itself. The root is stored in two
 * fields: privately as rootView_ for getRoot, and publicly as rootView. Both refer to the same
 * object.
 */
package com.ry.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.ry.message.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ChatView chatView;

  /**
   * Same object as rootView_ and getRoot(). bind casts the passed root instead of looking it up,
   * so this field can never trigger the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final SVGAImageView svgaImageView;

  private ActivityChatBinding(@NonNull ConstraintLayout rootView_, @NonNull ChatView chatView,
      @NonNull ConstraintLayout rootView, @NonNull View statusBar,
      @NonNull SVGAImageView svgaImageView) {
    this.rootView_ = rootView_;
    this.chatView = chatView;
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.svgaImageView = svgaImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens afterwards through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.chat_view;
      ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      // This cast runs before status_bar and svgaImageView are checked. A root that is not a
      // ConstraintLayout throws ClassCastException even if a later view is also missing.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      // The first and third arguments are the same cast root, which is why rootView_ and rootView
      // end up identical.
      return new ActivityChatBinding((ConstraintLayout) rootView, chatView, rootView1, statusBar,
          svgaImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
