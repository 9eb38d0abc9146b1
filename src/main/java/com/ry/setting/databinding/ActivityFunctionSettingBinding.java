/*
 * Binds the function-setting layout, a LinearLayoutCompat root holding five setting groups. Each
 * group has a checkbox, a title text view and a description text view, and four of them also have
 * a line view; the headline group has none. inflate creates the tree and passes it to bind, which
 * resolves all nineteen children before constructing. The binding is therefore all-or-nothing:
 * either every field is set or an exception is thrown.
 */
package com.ry.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.setting.R;

public final class ActivityFunctionSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox checkboxFreeGoldPay;

  @NonNull
  public final CheckBox checkboxGiftShow;

  @NonNull
  public final CheckBox checkboxHeadline;

  @NonNull
  public final CheckBox checkboxLocation;

  @NonNull
  public final CheckBox checkboxWealth;

  /**
   * The four line fields are plain View references. No lineHeadline exists, so the headline group
   * has no such view to reach through this binding.
   */
  @NonNull
  public final View lineFreeGoldPay;

  @NonNull
  public final View lineGiftShow;

  @NonNull
  public final View lineLocation;

  @NonNull
  public final View lineWealth;

  @NonNull
  public final AppCompatTextView tvDescFreeGoldPay;

  @NonNull
  public final AppCompatTextView tvDescGiftShow;

  @NonNull
  public final AppCompatTextView tvDescHeadline;

  @NonNull
  public final AppCompatTextView tvDescLocation;

  @NonNull
  public final AppCompatTextView tvDescWealth;

  @NonNull
  public final AppCompatTextView tvTitleFreeGoldPay;

  @NonNull
  public final AppCompatTextView tvTitleGiftShow;

  @NonNull
  public final AppCompatTextView tvTitleHeadline;

  @NonNull
  public final AppCompatTextView tvTitleLocation;

  @NonNull
  public final AppCompatTextView tvTitleWealth;

  /**
   * Parameters arrive in field-declaration order, which is also the order bind looks them up.
   * Swapping two arguments of the same type would still compile but bind the wrong views.
   */
  private ActivityFunctionSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox checkboxFreeGoldPay, @NonNull CheckBox checkboxGiftShow,
      @NonNull CheckBox checkboxHeadline, @NonNull CheckBox checkboxLocation,
      @NonNull CheckBox checkboxWealth, @NonNull View lineFreeGoldPay, @NonNull View lineGiftShow,
      @NonNull View lineLocation, @NonNull View lineWealth,
      @NonNull AppCompatTextView tvDescFreeGoldPay, @NonNull AppCompatTextView tvDescGiftShow,
      @NonNull AppCompatTextView tvDescHeadline, @NonNull AppCompatTextView tvDescLocation,
      @NonNull AppCompatTextView tvDescWealth, @NonNull AppCompatTextView tvTitleFreeGoldPay,
      @NonNull AppCompatTextView tvTitleGiftShow, @NonNull AppCompatTextView tvTitleHeadline,
      @NonNull AppCompatTextView tvTitleLocation, @NonNull AppCompatTextView tvTitleWealth) {
    this.rootView = rootView;
    this.checkboxFreeGoldPay = checkboxFreeGoldPay;
    this.checkboxGiftShow = checkboxGiftShow;
    this.checkboxHeadline = checkboxHeadline;
    this.checkboxLocation = checkboxLocation;
    this.checkboxWealth = checkboxWealth;
    this.lineFreeGoldPay = lineFreeGoldPay;
    this.lineGiftShow = lineGiftShow;
    this.lineLocation = lineLocation;
    this.lineWealth = lineWealth;
    this.tvDescFreeGoldPay = tvDescFreeGoldPay;
    this.tvDescGiftShow = tvDescGiftShow;
    this.tvDescHeadline = tvDescHeadline;
    this.tvDescLocation = tvDescLocation;
    this.tvDescWealth = tvDescWealth;
    this.tvTitleFreeGoldPay = tvTitleFreeGoldPay;
    this.tvTitleGiftShow = tvTitleGiftShow;
    this.tvTitleHeadline = tvTitleHeadline;
    this.tvTitleLocation = tvTitleLocation;
    this.tvTitleWealth = tvTitleWealth;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout's root, not parent, which bind needs;
    // attaching happens afterwards.
    View root = inflater.inflate(R.layout.activity_function_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each of the nineteen lookups, so a break leaves it holding exactly
    // the id that failed. Order decides what is reported. For example, with both lineWealth and
    // tvTitleWealth absent, the lookups stop at lineWealth, the ninth step. The error names
    // lineWealth, and tvTitleWealth's absence surfaces only once lineWealth exists.
    missingId: {
      id = R.id.checkboxFreeGoldPay;
      CheckBox checkboxFreeGoldPay = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFreeGoldPay == null) {
        break missingId;
      }

      id = R.id.checkboxGiftShow;
      CheckBox checkboxGiftShow = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGiftShow == null) {
        break missingId;
      }

      id = R.id.checkboxHeadline;
      CheckBox checkboxHeadline = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHeadline == null) {
        break missingId;
      }

      id = R.id.checkboxLocation;
      CheckBox checkboxLocation = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLocation == null) {
        break missingId;
      }

      id = R.id.checkboxWealth;
      CheckBox checkboxWealth = ViewBindings.findChildViewById(rootView, id);
      if (checkboxWealth == null) {
        break missingId;
      }

      // The line lookups request a plain View, so a view of any class with these ids is accepted.
      // The checkbox lookups instead expect their declared type.
      id = R.id.lineFreeGoldPay;
      View lineFreeGoldPay = ViewBindings.findChildViewById(rootView, id);
      if (lineFreeGoldPay == null) {
        break missingId;
      }

      id = R.id.lineGiftShow;
      View lineGiftShow = ViewBindings.findChildViewById(rootView, id);
      if (lineGiftShow == null) {
        break missingId;
      }

      id = R.id.lineLocation;
      View lineLocation = ViewBindings.findChildViewById(rootView, id);
      if (lineLocation == null) {
        break missingId;
      }

      id = R.id.lineWealth;
      View lineWealth = ViewBindings.findChildViewById(rootView, id);
      if (lineWealth == null) {
        break missingId;
      }

      // From here the text views are resolved, descriptions first and then titles, each as an
      // AppCompatTextView. A view of another class under one of these ids throws
      // ClassCastException at the assignment.
      id = R.id.tvDescFreeGoldPay;
      AppCompatTextView tvDescFreeGoldPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDescFreeGoldPay == null) {
        break missingId;
      }

      id = R.id.tvDescGiftShow;
      AppCompatTextView tvDescGiftShow = ViewBindings.findChildViewById(rootView, id);
      if (tvDescGiftShow == null) {
        break missingId;
      }

      id = R.id.tvDescHeadline;
      AppCompatTextView tvDescHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDescHeadline == null) {
        break missingId;
      }

      id = R.id.tvDescLocation;
      AppCompatTextView tvDescLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDescLocation == null) {
        break missingId;
      }

      id = R.id.tvDescWealth;
      AppCompatTextView tvDescWealth = ViewBindings.findChildViewById(rootView, id);
      if (tvDescWealth == null) {
        break missingId;
      }

      id = R.id.tvTitleFreeGoldPay;
      AppCompatTextView tvTitleFreeGoldPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFreeGoldPay == null) {
        break missingId;
      }

      id = R.id.tvTitleGiftShow;
      AppCompatTextView tvTitleGiftShow = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGiftShow == null) {
        break missingId;
      }

      id = R.id.tvTitleHeadline;
      AppCompatTextView tvTitleHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeadline == null) {
        break missingId;
      }

      id = R.id.tvTitleLocation;
      AppCompatTextView tvTitleLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLocation == null) {
        break missingId;
      }

      // Each field has exactly one lookup step, one constructor parameter and one argument in the
      // call below, all in matching order.
      id = R.id.tvTitleWealth;
      AppCompatTextView tvTitleWealth = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWealth == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The root cast throws ClassCastException if
      // the layout's top element is not a LinearLayoutCompat.
      return new ActivityFunctionSettingBinding((LinearLayoutCompat) rootView, checkboxFreeGoldPay,
          checkboxGiftShow, checkboxHeadline, checkboxLocation, checkboxWealth, lineFreeGoldPay,
          lineGiftShow, lineLocation, lineWealth, tvDescFreeGoldPay, tvDescGiftShow, tvDescHeadline,
          tvDescLocation, tvDescWealth, tvTitleFreeGoldPay, tvTitleGiftShow, tvTitleHeadline,
          tvTitleLocation, tvTitleWealth);
    }
    // getResourceName gives the full resource name for the failing id, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
