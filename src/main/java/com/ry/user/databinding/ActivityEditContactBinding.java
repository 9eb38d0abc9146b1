/*
 * Binds the edit-contact layout, a LinearLayout root holding two OptionView rows and a tips
 * TextView. The inflate overloads create the tree and delegate to bind. bind resolves each child
 * by id in a fixed order and only then constructs the binding, so a returned binding never holds a
 * null view. The caller gets the root back through getRoot and the children as public final
 * fields.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.obreren.common.widget.OptionView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.user.R;

public final class ActivityEditContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionView optionLevel;

  @NonNull
  public final TextView tvIntimacyLevelTips;

  @NonNull
  public final OptionView optionContact;

  private ActivityEditContactBinding(@NonNull LinearLayout rootView, @NonNull OptionView optionLevel, @NonNull TextView tvIntimacyLevelTips, @NonNull OptionView optionContact) {
    this.rootView = rootView;
    this.optionLevel = optionLevel;
    this.tvIntimacyLevelTips = tvIntimacyLevelTips;
    this.optionContact = optionContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_contact, parent, false);
    // Attaching is done by hand after inflating; a true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both tvIntimacyLevelTips and optionContact
      // are missing, id still holds R.id.tvIntimacyLevelTips when the block exits, so only that
      // name appears in the message.
      id = R.id.optionLevel;
      OptionView optionLevel = ViewBindings.findChildViewById(rootView, id);
      if (optionLevel == null) {
        break missingId;
      }

      id = R.id.tvIntimacyLevelTips;
      TextView tvIntimacyLevelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyLevelTips == null) {
        break missingId;
      }

      id = R.id.optionContact;
      OptionView optionContact = ViewBindings.findChildViewById(rootView, id);
      if (optionContact == null) {
        break missingId;
      }

      // Reaching here means all three lookups succeeded; the root must also be a LinearLayout for
      // the cast to pass.
      return new ActivityEditContactBinding((LinearLayout) rootView, optionLevel, tvIntimacyLevelTips, optionContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
