/*
 * Binds the self-intro editing layout, giving typed access to an EditText and two ImageViews under
 * a LinearLayout root. inflate builds the tree from R.layout.activity_edit_self_intro and passes
 * it to bind. bind checks the three children one by one and either returns a complete binding or
 * throws, naming the first absent id. The fields are final, so a binding always refers to the
 * views it was created with.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.user.R;

public final class ActivityEditSelfIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivDelete;

  private ActivityEditSelfIntroBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull ImageView ivPhoto, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivPhoto = ivPhoto;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSelfIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSelfIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_self_intro, parent, false);
    // With attachToParent true the parent must be non-null; the null case fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSelfIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // ivDelete is checked last, so it is reported only when editText and ivPhoto were both
      // found.
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The cast root is kept privately and returned by getRoot, while the three children become
      // public final fields.
      return new ActivityEditSelfIntroBinding((LinearLayout) rootView, editText, ivPhoto, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
