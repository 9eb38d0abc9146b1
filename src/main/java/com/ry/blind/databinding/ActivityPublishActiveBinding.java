/*
 * Holds typed references to the twelve required views of the publish active layout under a
 * ConstraintLayout root: two EditTexts, several TextViews, two plain Views, a LinearLayoutCompat
 * and an OptionView. Inflation goes through inflate into bind. bind checks each id in field order
 * and builds the holder only when all twelve are present; otherwise it throws with the name of the
 * first absent id. Because the constructor is private, no instance exists with a null field.
 */
package com.ry.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.widget.OptionView;
import com.ry.blind.R;

public final class ActivityPublishActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editActiveContent;

  @NonNull
  public final EditText editActiveTitle;

  @NonNull
  public final LinearLayoutCompat linActiveTime;

  /**
   * line1 and line2 are typed as plain View, so only View methods can be called on them without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * bind assigns this lookup to OptionView. A view with this id of an unrelated class throws a
   * ClassCastException in bind instead of breaking out with a missing-id message.
   */
  @NonNull
  public final OptionView optionTime;

  @NonNull
  public final AppCompatTextView surePublish;

  @NonNull
  public final TextView tvActiveContent;

  @NonNull
  public final TextView tvActiveTime;

  @NonNull
  public final TextView tvActiveTitle;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip3;

  /**
   * Reached only from bind after all twelve lookups succeed.
   */
  private ActivityPublishActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editActiveContent, @NonNull EditText editActiveTitle,
      @NonNull LinearLayoutCompat linActiveTime, @NonNull View line1, @NonNull View line2,
      @NonNull OptionView optionTime, @NonNull AppCompatTextView surePublish,
      @NonNull TextView tvActiveContent, @NonNull TextView tvActiveTime,
      @NonNull TextView tvActiveTitle, @NonNull TextView tvTip1, @NonNull TextView tvTip3) {
    this.rootView = rootView;
    this.editActiveContent = editActiveContent;
    this.editActiveTitle = editActiveTitle;
    this.linActiveTime = linActiveTime;
    this.line1 = line1;
    this.line2 = line2;
    this.optionTime = optionTime;
    this.surePublish = surePublish;
    this.tvActiveContent = tvActiveContent;
    this.tvActiveTime = tvActiveTime;
    this.tvActiveTitle = tvActiveTitle;
    this.tvTip1 = tvTip1;
    this.tvTip3 = tvTip3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout root; a non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_publish_active, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishActiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the field order, so edit_active_content is checked first and tv_tip3 last.
      id = R.id.edit_active_content;
      EditText editActiveContent = ViewBindings.findChildViewById(rootView, id);
      if (editActiveContent == null) {
        break missingId;
      }

      id = R.id.edit_active_title;
      EditText editActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (editActiveTitle == null) {
        break missingId;
      }

      id = R.id.lin_active_time;
      LinearLayoutCompat linActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (linActiveTime == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // This id is written as optionTime, unlike the underscored ids around it. The layout id and
      // this reference must change together, or every bind call throws.
      id = R.id.optionTime;
      OptionView optionTime = ViewBindings.findChildViewById(rootView, id);
      if (optionTime == null) {
        break missingId;
      }

      id = R.id.sure_publish;
      AppCompatTextView surePublish = ViewBindings.findChildViewById(rootView, id);
      if (surePublish == null) {
        break missingId;
      }

      id = R.id.tv_active_content;
      TextView tvActiveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveContent == null) {
        break missingId;
      }

      id = R.id.tv_active_time;
      TextView tvActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTime == null) {
        break missingId;
      }

      id = R.id.tv_active_title;
      TextView tvActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new ActivityPublishActiveBinding((ConstraintLayout) rootView, editActiveContent,
          editActiveTitle, linActiveTime, line1, line2, optionTime, surePublish, tvActiveContent,
          tvActiveTime, tvActiveTitle, tvTip1, tvTip3);
    }
    // For example, if only tv_tip3 is missing, the eleven earlier lookups pass, the block breaks
    // with id set to R.id.tv_tip3, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
