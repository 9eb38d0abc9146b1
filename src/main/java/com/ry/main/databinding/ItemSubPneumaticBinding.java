/*
 * Binds the item_sub_pneumatic layout, whose root is a single AppCompatTextView with no children.
 * bind therefore does no id lookup and simply wraps the given view, so getRoot() and tvContent
 * return the same object.
 */
package com.ry.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ry.main.R;

public final class ItemSubPneumaticBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Refers to the same view as rootView; setting text here changes the root itself.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  private ItemSubPneumaticBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubPneumaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubPneumaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sub_pneumatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubPneumaticBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check bind would build a binding whose views are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an AppCompatTextView.
    AppCompatTextView tvContent = (AppCompatTextView) rootView;

    return new ItemSubPneumaticBinding((AppCompatTextView) rootView, tvContent);
  }
}
