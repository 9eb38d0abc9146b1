/*
 * Binds the activity_video_show layout to typed final fields. Its root is a FrameLayout holding a
 * panel FrameLayout, a list, a paging refresh layout and an SVGA animation view. Both inflate
 * overloads lead to bind, which looks each child up and throws, naming the first absent one,
 * instead of returning a partial binding.
 */
package com.ry.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.ry.message.R;

public final class ActivityVideoShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout panelView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final SVGAImageView svgaImageView;

  /**
   * Reached only from bind, after all four child lookups succeeded.
   */
  private ActivityVideoShowBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout panelView,
      @NonNull RecyclerView recyclerView, @NonNull PageRefreshLayout refreshLayout,
      @NonNull SVGAImageView svgaImageView) {
    this.rootView = rootView;
    this.panelView = panelView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.svgaImageView = svgaImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that the parent, if any, only contributes layout params.
    // A true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_video_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoShowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below the root, so panelView must be a descendant,
      // not the root itself, even though both are FrameLayouts.
      id = R.id.panelView;
      FrameLayout panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, and a different root type throws ClassCastException.
      return new ActivityVideoShowBinding((FrameLayout) rootView, panelView, recyclerView,
          refreshLayout, svgaImageView);
    }
    // The int id left by the break becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
