/*
 * Wraps the item_albums_item layout, whose root is itself an AppCompatImageView with no children.
 * The inflate overloads forward to bind, which casts the root once and stores it both as the root
 * and as imageView. As a result the two fields refer to the same view.
 */
package com.ry.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ry.blind.R;

public final class ItemAlbumsItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  private ItemAlbumsItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root, not the parent, comes back for bind. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_albums_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumsItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this explicit check gives a
    // named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The image view is the root itself, so no child lookup is needed. A root of any other type
    // throws a ClassCastException here.
    AppCompatImageView imageView = (AppCompatImageView) rootView;

    return new ItemAlbumsItemBinding((AppCompatImageView) rootView, imageView);
  }
}
