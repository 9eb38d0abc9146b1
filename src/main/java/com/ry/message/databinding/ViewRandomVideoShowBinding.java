/*
 * Binds the view_random_video_show layout, a ConstraintLayout whose one required child is a
 * TextureView. The inflate overloads end in bind, which does the single lookup directly and throws
 * a NullPointerException naming textureView if it is absent. Nothing here attaches a surface
 * listener or starts playback.
 */
package com.ry.message.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.message.R;

public final class ViewRandomVideoShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextureView textureView;

  private ViewRandomVideoShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRandomVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRandomVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params; attaching happens only below and needs parent
    // non-null.
    View root = inflater.inflate(R.layout.view_random_video_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRandomVideoShowBinding bind(@NonNull View rootView) {
    // One id, so no labeled block is needed: the missing case throws inline.
    int id = R.id.textureView;
    TextureView textureView = ViewBindings.findChildViewById(rootView, id);
    if (textureView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // ClassCastException results if the root element is not a ConstraintLayout.
    return new ViewRandomVideoShowBinding((ConstraintLayout) rootView, textureView);
  }
}
