/*
 * Holds typed references to the five child views of the activity_report layout, whose root is a
 * ConstraintLayout: a submit button, a Material text field and its input layout, an OptionView and
 * a RecyclerView. Instances come only from inflate or bind. inflate builds the layout and forwards
 * its root to bind. bind finds each child by id in a fixed order, then either passes all five to
 * the private constructor or throws a NullPointerException naming the first missing id.
 */
package com.ry.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.widget.OptionView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ry.setting.R;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the layout root to that class; returned unchanged
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * editText and textInputLayout are bound as separate fields; bind only checks that each id
   * exists under the root and does not check how the two are nested.
   */
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final OptionView optionReportType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout textInputLayout;

  private ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull TextInputEditText editText,
      @NonNull OptionView optionReportType, @NonNull RecyclerView recyclerView,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editText = editText;
    this.optionReportType = optionReportType;
    this.recyclerView = recyclerView;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the root twice; when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break skips the return, so control reaches the resource-name lookup after this block
    // only when one of the five views is missing.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.optionReportType;
      OptionView optionReportType = ViewBindings.findChildViewById(rootView, id);
      if (optionReportType == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new ActivityReportBinding((ConstraintLayout) rootView, btnSubmit, editText,
          optionReportType, recyclerView, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
