/*
 * Binds the view_headline layout, whose LinearLayoutCompat root is exposed twice, through getRoot
 * and as apertureView, next to one StrokeTextView child. bind makes a single lookup, so it needs
 * no labeled block; a missing textView throws a NullPointerException naming that id.
 */
package com.ry.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.widget.StrokeTextView;
import com.ry.message.R;

public final class ViewHeadlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat apertureView;

  @NonNull
  public final StrokeTextView textView;

  /**
   * bind passes the same object for rootView and apertureView, so changes made through either
   * field show on the other.
   */
  private ViewHeadlineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat apertureView, @NonNull StrokeTextView textView) {
    this.rootView = rootView;
    this.apertureView = apertureView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadlineBinding bind(@NonNull View rootView) {
    // The root layout doubles as the aperture view.
    LinearLayoutCompat apertureView = (LinearLayoutCompat) rootView;

    // Only this id is checked; the aperture view needs no lookup because it is the root.
    int id = R.id.textView;
    StrokeTextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The earlier cast already threw for any other root type, so this second cast of the same
    // object cannot fail.
    return new ViewHeadlineBinding((LinearLayoutCompat) rootView, apertureView, textView);
  }
}
