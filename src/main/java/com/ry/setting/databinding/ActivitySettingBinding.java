/*
 * Holds typed references to the activity_setting layout, whose root is a SmartRefreshLayout, and
 * to its eighteen children: a logout text view and seventeen OptionView rows. inflate creates the
 * layout and passes the root to bind. bind searches for each child by id in declaration order and
 * stops at the first one absent. Only when all eighteen are found does it call the private
 * constructor. A missing child produces a NullPointerException carrying that id's resource name,
 * so a layout edit that drops or renames one of these ids fails at bind time rather than later
 * when a field is used.
 */
package com.ry.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.widget.OptionView;
import com.ry.setting.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The refresh layout is the root itself, so bind casts rootView to SmartRefreshLayout and
   * getRoot returns it with that type; a different root class makes the cast throw
   * ClassCastException.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Declared as a text view despite the btn prefix, so only TextView methods are available on it.
   */
  @NonNull
  public final AppCompatTextView btnLogout;

  /**
   * The seventeen OptionView fields below all follow the same rule: bind sets them from the
   * inflated tree, and none can be null in a constructed instance.
   */
  @NonNull
  public final OptionView optionAboutMe;

  @NonNull
  public final OptionView optionAccount;

  @NonNull
  public final OptionView optionBeauty;

  @NonNull
  public final OptionView optionBlacklist;

  @NonNull
  public final OptionView optionCharge;

  @NonNull
  public final OptionView optionCheckUpdate;

  @NonNull
  public final OptionView optionClearCache;

  @NonNull
  public final OptionView optionDataShare;

  @NonNull
  public final OptionView optionFunction;

  @NonNull
  public final OptionView optionInfoCollect;

  @NonNull
  public final OptionView optionPrivacy;

  @NonNull
  public final OptionView optionPrivacyPolicy;

  @NonNull
  public final OptionView optionQuickAccost;

  @NonNull
  public final OptionView optionSystemPermission;

  @NonNull
  public final OptionView optionTeenageMode;

  @NonNull
  public final OptionView optionUserAgreement;

  @NonNull
  public final OptionView optionUserHelp;

  /**
   * Private and sensitive to argument order: bind must pass the views in the same order as these
   * parameters, since many share the OptionView type and a swap would compile without error.
   */
  private ActivitySettingBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppCompatTextView btnLogout, @NonNull OptionView optionAboutMe,
      @NonNull OptionView optionAccount, @NonNull OptionView optionBeauty,
      @NonNull OptionView optionBlacklist, @NonNull OptionView optionCharge,
      @NonNull OptionView optionCheckUpdate, @NonNull OptionView optionClearCache,
      @NonNull OptionView optionDataShare, @NonNull OptionView optionFunction,
      @NonNull OptionView optionInfoCollect, @NonNull OptionView optionPrivacy,
      @NonNull OptionView optionPrivacyPolicy, @NonNull OptionView optionQuickAccost,
      @NonNull OptionView optionSystemPermission, @NonNull OptionView optionTeenageMode,
      @NonNull OptionView optionUserAgreement, @NonNull OptionView optionUserHelp) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.optionAboutMe = optionAboutMe;
    this.optionAccount = optionAccount;
    this.optionBeauty = optionBeauty;
    this.optionBlacklist = optionBlacklist;
    this.optionCharge = optionCharge;
    this.optionCheckUpdate = optionCheckUpdate;
    this.optionClearCache = optionClearCache;
    this.optionDataShare = optionDataShare;
    this.optionFunction = optionFunction;
    this.optionInfoCollect = optionInfoCollect;
    this.optionPrivacy = optionPrivacy;
    this.optionPrivacyPolicy = optionPrivacyPolicy;
    this.optionQuickAccost = optionQuickAccost;
    this.optionSystemPermission = optionSystemPermission;
    this.optionTeenageMode = optionTeenageMode;
    this.optionUserAgreement = optionUserAgreement;
    this.optionUserHelp = optionUserHelp;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent, if given, only shapes the root's layout
    // parameters. Attaching is done once by addView when attachToParent is true, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root after any attachment, so a missing child still throws even though the
    // root may already sit in parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id set to that view's id; because lookups stop at the
    // first failure, a layout missing several of these ids reports only the earliest in this
    // order, for example optionBeauty before optionUserHelp.
    missingId: {
      id = R.id.btnLogout;
      AppCompatTextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.optionAboutMe;
      OptionView optionAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (optionAboutMe == null) {
        break missingId;
      }

      id = R.id.optionAccount;
      OptionView optionAccount = ViewBindings.findChildViewById(rootView, id);
      if (optionAccount == null) {
        break missingId;
      }

      id = R.id.optionBeauty;
      OptionView optionBeauty = ViewBindings.findChildViewById(rootView, id);
      if (optionBeauty == null) {
        break missingId;
      }

      id = R.id.optionBlacklist;
      OptionView optionBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (optionBlacklist == null) {
        break missingId;
      }

      id = R.id.optionCharge;
      OptionView optionCharge = ViewBindings.findChildViewById(rootView, id);
      if (optionCharge == null) {
        break missingId;
      }

      id = R.id.optionCheckUpdate;
      OptionView optionCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (optionCheckUpdate == null) {
        break missingId;
      }

      id = R.id.optionClearCache;
      OptionView optionClearCache = ViewBindings.findChildViewById(rootView, id);
      if (optionClearCache == null) {
        break missingId;
      }

      id = R.id.optionDataShare;
      OptionView optionDataShare = ViewBindings.findChildViewById(rootView, id);
      if (optionDataShare == null) {
        break missingId;
      }

      id = R.id.optionFunction;
      OptionView optionFunction = ViewBindings.findChildViewById(rootView, id);
      if (optionFunction == null) {
        break missingId;
      }

      id = R.id.optionInfoCollect;
      OptionView optionInfoCollect = ViewBindings.findChildViewById(rootView, id);
      if (optionInfoCollect == null) {
        break missingId;
      }

      id = R.id.optionPrivacy;
      OptionView optionPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (optionPrivacy == null) {
        break missingId;
      }

      id = R.id.optionPrivacyPolicy;
      OptionView optionPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (optionPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.optionQuickAccost;
      OptionView optionQuickAccost = ViewBindings.findChildViewById(rootView, id);
      if (optionQuickAccost == null) {
        break missingId;
      }

      id = R.id.optionSystemPermission;
      OptionView optionSystemPermission = ViewBindings.findChildViewById(rootView, id);
      if (optionSystemPermission == null) {
        break missingId;
      }

      id = R.id.optionTeenageMode;
      OptionView optionTeenageMode = ViewBindings.findChildViewById(rootView, id);
      if (optionTeenageMode == null) {
        break missingId;
      }

      id = R.id.optionUserAgreement;
      OptionView optionUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (optionUserAgreement == null) {
        break missingId;
      }

      id = R.id.optionUserHelp;
      OptionView optionUserHelp = ViewBindings.findChildViewById(rootView, id);
      if (optionUserHelp == null) {
        break missingId;
      }

      return new ActivitySettingBinding((SmartRefreshLayout) rootView, btnLogout, optionAboutMe,
          optionAccount, optionBeauty, optionBlacklist, optionCharge, optionCheckUpdate,
          optionClearCache, optionDataShare, optionFunction, optionInfoCollect, optionPrivacy,
          optionPrivacyPolicy, optionQuickAccost, optionSystemPermission, optionTeenageMode,
          optionUserAgreement, optionUserHelp);
    }
    // Reached only through a break; the resource name in package:type/entry form replaces the bare
    // integer id in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
