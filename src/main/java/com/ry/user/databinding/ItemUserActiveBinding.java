/*
 * Binds the item_user_active layout: a ConstraintLayout root holding one AppCompatImageView and
 * four AppCompatTextViews. The layout ids use underscores, such as iv_avatar and tv_total_score,
 * and bind maps each one to a camel-case field. Both inflate overloads end in bind, which resolves
 * the five children in order and builds the binding only when every one is present; otherwise it
 * throws and names the first missing id.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.user.R;

public final class ItemUserActiveBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvGet;

  @NonNull
  public final AppCompatTextView tvGetScore;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTotalScore;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so the public fields
   * are never null.
   */
  private ItemUserActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatTextView tvGet,
      @NonNull AppCompatTextView tvGetScore, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTotalScore) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvGet = tvGet;
    this.tvGetScore = tvGetScore;
    this.tvName = tvName;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the XML layout_ attributes of the root are not turned into
    // layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout params can be built for it, but false stops the inflater from
    // attaching; the addView below does that and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_user_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserActiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written to id before its lookup, so a failed lookup breaks out with the failing
    // id. For example, if iv_avatar and tv_get exist but tv_get_score does not, id is
    // R.id.tv_get_score and the last two lookups never run.
    missingId: {
      id = R.id.iv_avatar;
      // The field ivAvatar is filled from the underscored id iv_avatar; a view with that id but of
      // another class throws ClassCastException on this assignment.
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_get;
      AppCompatTextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_get_score;
      AppCompatTextView tvGetScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGetScore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      AppCompatTextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed, and the root must be a ConstraintLayout for the
      // cast to pass.
      return new ItemUserActiveBinding((ConstraintLayout) rootView, ivAvatar, tvGet, tvGetScore,
          tvName, tvTotalScore);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
