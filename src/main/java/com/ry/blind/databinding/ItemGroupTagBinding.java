/*
 * Binds the item_group_tag layout: a FrameLayout root holding a LinearLayoutCompat, an
 * AppCompatImageView and a TextView, each found by id and kept in a public final field. Both
 * inflate overloads inflate the layout and pass its root to bind. bind resolves the children in
 * field order and stops at the first one absent, throwing a NullPointerException that names it, so
 * a returned binding never has a null field.
 */
package com.ry.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.blind.R;

public final class ItemGroupTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat linAdd;

  @NonNull
  public final AppCompatImageView tvAdd;

  @NonNull
  public final TextView tvTag;

  private ItemGroupTagBinding(@NonNull FrameLayout rootView, @NonNull LinearLayoutCompat linAdd,
      @NonNull AppCompatImageView tvAdd, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.linAdd = linAdd;
    this.tvAdd = tvAdd;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root, not the parent; the
    // parent, when given, only supplies layout parameters. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_group_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupTagBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.lin_add;
      LinearLayoutCompat linAdd = ViewBindings.findChildViewById(rootView, id);
      if (linAdd == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatImageView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemGroupTagBinding((FrameLayout) rootView, linAdd, tvAdd, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
