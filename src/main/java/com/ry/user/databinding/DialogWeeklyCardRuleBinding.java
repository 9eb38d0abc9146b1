/*
 * Wraps an inflated dialog_weekly_card_rule layout, giving typed access to a button, two image
 * views and two text views under a ConstraintLayout root. Either inflate overload hands the new
 * tree to bind. bind resolves each child by id in declaration order and returns a binding only
 * when every lookup succeeds. The fields are final and set once in the private constructor, so
 * each binding stays tied to a single view tree.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.user.R;

public final class DialogWeeklyCardRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * Held as an AppCompatImageView, matching the type bind asks for under R.id.contentView.
   */
  @NonNull
  public final AppCompatImageView contentView;

  @NonNull
  public final AppCompatImageView ivRuleContent;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogWeeklyCardRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatImageView contentView,
      @NonNull AppCompatImageView ivRuleContent, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.contentView = contentView;
    this.ivRuleContent = ivRuleContent;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeeklyCardRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeeklyCardRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so that inflate always returns the layout's own root,
    // which bind can cast. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_weekly_card_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeeklyCardRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The lookups run in a fixed order: btnConfirm, contentView, ivRuleContent, tvMessage,
      // tvTitle. A layout missing several of these reports only the earliest one.
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.contentView;
      AppCompatImageView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ivRuleContent;
      AppCompatImageView ivRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleContent == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has passed at this point, so each constructor argument is non-null. The cast
      // still requires the root itself to be a ConstraintLayout.
      return new DialogWeeklyCardRuleBinding((ConstraintLayout) rootView, btnConfirm, contentView,
          ivRuleContent, tvMessage, tvTitle);
    }
    // id holds whichever lookup broke out of the block. For example, if only tvMessage is absent,
    // three lookups pass and the thrown NullPointerException names tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
