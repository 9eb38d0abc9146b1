/*
 * Binds the charge-setting layout: two checkboxes, three OptionView price rows and a tips text
 * view under a LinearLayoutCompat root. Either inflate overload builds the view tree and passes it
 * to bind. bind looks up the six children in field order and constructs the binding only when all
 * are present. All fields are final, so the references stay fixed for the binding's lifetime.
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

import com.obreren.common.widget.OptionView;
import com.ry.setting.R;

public final class ActivityChargeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox checkboxVideoCall;

  @NonNull
  public final CheckBox checkboxVoiceCall;

  @NonNull
  public final OptionView optionMessagePrice;

  @NonNull
  public final OptionView optionVideoCallPrice;

  @NonNull
  public final OptionView optionVoiceCallPrice;

  @NonNull
  public final AppCompatTextView tvChargeTips;

  private ActivityChargeSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox checkboxVideoCall, @NonNull CheckBox checkboxVoiceCall,
      @NonNull OptionView optionMessagePrice, @NonNull OptionView optionVideoCallPrice,
      @NonNull OptionView optionVoiceCallPrice, @NonNull AppCompatTextView tvChargeTips) {
    this.rootView = rootView;
    this.checkboxVideoCall = checkboxVideoCall;
    this.checkboxVoiceCall = checkboxVoiceCall;
    this.optionMessagePrice = optionMessagePrice;
    this.optionVideoCallPrice = optionVideoCallPrice;
    this.optionVoiceCallPrice = optionVoiceCallPrice;
    this.tvChargeTips = tvChargeTips;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root, not the parent; bind below
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.activity_charge_setting, parent, false);
    // If attachToParent is true, parent must not be null, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if only tvChargeTips
    // were absent, the five earlier views would be found, id would end as R.id.tvChargeTips, and
    // the error would name it.
    missingId: {
      id = R.id.checkboxVideoCall;
      CheckBox checkboxVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (checkboxVideoCall == null) {
        break missingId;
      }

      id = R.id.checkboxVoiceCall;
      CheckBox checkboxVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (checkboxVoiceCall == null) {
        break missingId;
      }

      id = R.id.optionMessagePrice;
      OptionView optionMessagePrice = ViewBindings.findChildViewById(rootView, id);
      if (optionMessagePrice == null) {
        break missingId;
      }

      id = R.id.optionVideoCallPrice;
      OptionView optionVideoCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (optionVideoCallPrice == null) {
        break missingId;
      }

      id = R.id.optionVoiceCallPrice;
      OptionView optionVoiceCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (optionVoiceCallPrice == null) {
        break missingId;
      }

      id = R.id.tvChargeTips;
      AppCompatTextView tvChargeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeTips == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayoutCompat.
      return new ActivityChargeSettingBinding((LinearLayoutCompat) rootView, checkboxVideoCall,
          checkboxVoiceCall, optionMessagePrice, optionVideoCallPrice, optionVoiceCallPrice,
          tvChargeTips);
    }
    // The id left by the failing step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
