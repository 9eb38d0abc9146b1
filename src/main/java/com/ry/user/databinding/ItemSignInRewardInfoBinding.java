/*
 * Binds the item_sign_in_reward_info layout, whose LinearLayoutCompat root must hold one
 * AppCompatImageView and two AppCompatTextViews. Both inflate overloads end in bind, which finds
 * the three children by id in order and builds the binding only if all are present. Otherwise it
 * throws with the name of the first missing id.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.user.R;

public final class ItemSignInRewardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvSignDay;

  /**
   * Private, so every instance comes from bind with all three views already checked for null.
   */
  private ItemSignInRewardInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvSignDay) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvDesc = tvDesc;
    this.tvSignDay = tvSignDay;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInRewardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes wait for whichever container adds
    // it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInRewardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent without attaching it;
    // a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_sign_in_reward_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInRewardInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched for, so breaking out after a null lookup keeps the
    // failing id for the message. For example, a missing tvDesc leaves id equal to R.id.tvDesc,
    // and tvSignDay is never looked up.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSignDay;
      AppCompatTextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDay == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayoutCompat, or the cast throws
      // ClassCastException.
      return new ItemSignInRewardInfoBinding((LinearLayoutCompat) rootView, icon, tvDesc, tvSignDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
