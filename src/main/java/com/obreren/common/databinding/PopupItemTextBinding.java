/*
 * Binds the popup_item_text resource, whose LinearLayoutCompat root also serves as text11, to two
 * TextViews. bind finds text1 by this module's id and text2 by the Material library's id, so the
 * layout must use that library's text2 id. Any view it cannot find aborts the bind with a
 * NullPointerException naming it.
 */
package com.obreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.R;

public final class PopupItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final LinearLayoutCompat text11;

  @NonNull
  public final TextView text2;

  private PopupItemTextBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView text1,
      @NonNull LinearLayoutCompat text11, @NonNull TextView text2) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text11 = text11;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; the addView below attaches the root when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupItemTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // text11 is the root itself and is cast before text2 is looked up, so a root of the wrong
      // type throws ClassCastException even when text2 is also missing.
      LinearLayoutCompat text11 = (LinearLayoutCompat) rootView;

      // This id comes from the Material components library's R class, not from
      // com.obreren.common.R.
      id = com.google.android.material.R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new PopupItemTextBinding((LinearLayoutCompat) rootView, text1, text11, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
