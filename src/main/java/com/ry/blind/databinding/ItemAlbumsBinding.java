/*
 * Wraps the item_albums layout: a ConstraintLayout root with an image view, a RecyclerView and a
 * text view. The inflate overloads inflate the layout, optionally add it to a parent, and forward
 * the root to bind. bind finds the three children by id, one after another. It returns a binding
 * only when all are present, and otherwise throws naming the first one missing.
 */
package com.ry.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.blind.R;

public final class ItemAlbumsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final RecyclerView layoutAlbums;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemAlbumsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLine, @NonNull RecyclerView layoutAlbums,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.layoutAlbums = layoutAlbums;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the result is the layout root itself; the explicit attach follows below.
    View root = inflater.inflate(R.layout.item_albums, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is iv_line, layoutAlbums, tv_name. This order decides which id the
      // exception names when more than one is missing.
      id = R.id.iv_line;
      AppCompatImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.layoutAlbums;
      // The RecyclerView found under layoutAlbums is exposed as it is, and its adapter and layout
      // manager are left for callers to set.
      RecyclerView layoutAlbums = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlbums == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, even after all
      // three children were found.
      return new ItemAlbumsBinding((ConstraintLayout) rootView, ivLine, layoutAlbums, tvName);
    }
    // id is the value set before the failing lookup, so a missing layoutAlbums produces a message
    // ending in id/layoutAlbums.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
