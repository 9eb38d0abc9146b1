/*
 * Binds the fragment_main_pneumatic layout, a LinearLayout root holding a RecyclerView, an image
 * view and a title text view. Views reach bind either through inflate or directly from a caller.
 * bind looks up recyclerView, tv_line and tv_title in that order and only creates the instance
 * once all three are found. Otherwise it throws a NullPointerException naming the first missing
 * id. Fields are final and assigned once in the private constructor.
 */
package com.ry.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.main.R;

public final class FragmentMainPneumaticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds an AppCompatImageView even though its name starts with tv; the layout's tv_line view
   * must be an image view for the lookup's result to fit.
   */
  @NonNull
  public final AppCompatImageView tvLine;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentMainPneumaticBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView tvLine,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvLine = tvLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPneumaticBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: XML layout params are not resolved against a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPneumaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_main_pneumatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPneumaticBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first missing view, so only one id is ever reported even if several are
    // absent.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_line;
      AppCompatImageView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentMainPneumaticBinding((LinearLayout) rootView, recyclerView, tvLine,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
