/*
 * Holds typed references to the views of the activity_not_disturb layout: six checkboxes, their
 * title and description text views, and one plain View. Instances come only from inflate or bind.
 * inflate builds the layout, may add it to a parent, and then hands the root to bind. bind finds
 * every required child by id and passes them all to the private constructor. If a child is absent,
 * bind throws a NullPointerException naming that id rather than returning a partly filled object.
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

public final class ActivityNotDisturbBinding implements ViewBinding {
  /**
   * Outermost view of the layout, typed as LinearLayoutCompat because bind casts the root to that
   * class; getRoot returns this same object on every call.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The six CheckBox fields below are looked up by id in bind and are never null once an instance
   * exists, since bind throws before construction if one is missing.
   */
  @NonNull
  public final CheckBox checkboxNewMsgSound;

  @NonNull
  public final CheckBox checkboxNewMsgVibrate;

  @NonNull
  public final CheckBox checkboxOfficialNotice;

  @NonNull
  public final CheckBox checkboxPersonalized;

  @NonNull
  public final CheckBox checkboxVideoCall;

  /**
   * Unlike the other five checkboxes, this one has no title or description text view bound in this
   * class.
   */
  @NonNull
  public final CheckBox checkboxWhoSeeMe;

  /**
   * Typed only as View, so callers get no widget-specific methods from it; bind still requires it
   * to be present.
   */
  @NonNull
  public final View lineNewMsg;

  /**
   * The text views come in pairs, a title field and a matching field ending in Desc, for each
   * checkbox except checkboxWhoSeeMe.
   */
  @NonNull
  public final AppCompatTextView tvNewMsgSound;

  @NonNull
  public final AppCompatTextView tvNewMsgSoundDesc;

  @NonNull
  public final AppCompatTextView tvNewMsgVibrate;

  @NonNull
  public final AppCompatTextView tvNewMsgVibrateDesc;

  @NonNull
  public final AppCompatTextView tvOfficialNotice;

  @NonNull
  public final AppCompatTextView tvOfficialNoticeDesc;

  @NonNull
  public final AppCompatTextView tvPersonalized;

  @NonNull
  public final AppCompatTextView tvPersonalizedDesc;

  @NonNull
  public final AppCompatTextView tvVideoCall;

  @NonNull
  public final AppCompatTextView tvVideoCallDesc;

  /**
   * Private so that only bind can create instances, which keeps the rule that every field points
   * at a view found in the inflated tree.
   */
  private ActivityNotDisturbBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox checkboxNewMsgSound, @NonNull CheckBox checkboxNewMsgVibrate,
      @NonNull CheckBox checkboxOfficialNotice, @NonNull CheckBox checkboxPersonalized,
      @NonNull CheckBox checkboxVideoCall, @NonNull CheckBox checkboxWhoSeeMe,
      @NonNull View lineNewMsg, @NonNull AppCompatTextView tvNewMsgSound,
      @NonNull AppCompatTextView tvNewMsgSoundDesc, @NonNull AppCompatTextView tvNewMsgVibrate,
      @NonNull AppCompatTextView tvNewMsgVibrateDesc, @NonNull AppCompatTextView tvOfficialNotice,
      @NonNull AppCompatTextView tvOfficialNoticeDesc, @NonNull AppCompatTextView tvPersonalized,
      @NonNull AppCompatTextView tvPersonalizedDesc, @NonNull AppCompatTextView tvVideoCall,
      @NonNull AppCompatTextView tvVideoCallDesc) {
    this.rootView = rootView;
    this.checkboxNewMsgSound = checkboxNewMsgSound;
    this.checkboxNewMsgVibrate = checkboxNewMsgVibrate;
    this.checkboxOfficialNotice = checkboxOfficialNotice;
    this.checkboxPersonalized = checkboxPersonalized;
    this.checkboxVideoCall = checkboxVideoCall;
    this.checkboxWhoSeeMe = checkboxWhoSeeMe;
    this.lineNewMsg = lineNewMsg;
    this.tvNewMsgSound = tvNewMsgSound;
    this.tvNewMsgSoundDesc = tvNewMsgSoundDesc;
    this.tvNewMsgVibrate = tvNewMsgVibrate;
    this.tvNewMsgVibrateDesc = tvNewMsgVibrateDesc;
    this.tvOfficialNotice = tvOfficialNotice;
    this.tvOfficialNoticeDesc = tvOfficialNoticeDesc;
    this.tvPersonalized = tvPersonalized;
    this.tvPersonalizedDesc = tvPersonalizedDesc;
    this.tvVideoCall = tvVideoCall;
    this.tvVideoCallDesc = tvVideoCallDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attachment, so the root receives no
   * layout parameters from a parent.
   */
  @NonNull
  public static ActivityNotDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityNotDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself; parent is still given so
    // the inflater can build layout parameters for the root from it, and the single addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.activity_not_disturb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seventeen child ids in a fixed order and stops at the first one not found under
   * rootView; rootView itself must be a LinearLayoutCompat or the cast at the end fails with
   * ClassCastException.
   */
  @NonNull
  public static ActivityNotDisturbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves this block with id still holding the id that failed, which the code after
    // the block turns into an error message; only a full pass reaches the return inside.
    missingId: {
      id = R.id.checkboxNewMsgSound;
      CheckBox checkboxNewMsgSound = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNewMsgSound == null) {
        break missingId;
      }

      // For example, if checkboxNewMsgSound is found but this lookup returns null, id has just
      // been set to R.id.checkboxNewMsgVibrate, so the exception names that view and none of the
      // later lookups run.
      id = R.id.checkboxNewMsgVibrate;
      CheckBox checkboxNewMsgVibrate = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNewMsgVibrate == null) {
        break missingId;
      }

      id = R.id.checkboxOfficialNotice;
      CheckBox checkboxOfficialNotice = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOfficialNotice == null) {
        break missingId;
      }

      id = R.id.checkboxPersonalized;
      CheckBox checkboxPersonalized = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPersonalized == null) {
        break missingId;
      }

      id = R.id.checkboxVideoCall;
      CheckBox checkboxVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (checkboxVideoCall == null) {
        break missingId;
      }

      id = R.id.checkboxWhoSeeMe;
      CheckBox checkboxWhoSeeMe = ViewBindings.findChildViewById(rootView, id);
      if (checkboxWhoSeeMe == null) {
        break missingId;
      }

      id = R.id.lineNewMsg;
      View lineNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (lineNewMsg == null) {
        break missingId;
      }

      id = R.id.tvNewMsgSound;
      AppCompatTextView tvNewMsgSound = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMsgSound == null) {
        break missingId;
      }

      id = R.id.tvNewMsgSoundDesc;
      AppCompatTextView tvNewMsgSoundDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMsgSoundDesc == null) {
        break missingId;
      }

      id = R.id.tvNewMsgVibrate;
      AppCompatTextView tvNewMsgVibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMsgVibrate == null) {
        break missingId;
      }

      id = R.id.tvNewMsgVibrateDesc;
      AppCompatTextView tvNewMsgVibrateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMsgVibrateDesc == null) {
        break missingId;
      }

      id = R.id.tvOfficialNotice;
      AppCompatTextView tvOfficialNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialNotice == null) {
        break missingId;
      }

      id = R.id.tvOfficialNoticeDesc;
      AppCompatTextView tvOfficialNoticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialNoticeDesc == null) {
        break missingId;
      }

      id = R.id.tvPersonalized;
      AppCompatTextView tvPersonalized = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalized == null) {
        break missingId;
      }

      id = R.id.tvPersonalizedDesc;
      AppCompatTextView tvPersonalizedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalizedDesc == null) {
        break missingId;
      }

      id = R.id.tvVideoCall;
      AppCompatTextView tvVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCall == null) {
        break missingId;
      }

      id = R.id.tvVideoCallDesc;
      AppCompatTextView tvVideoCallDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCallDesc == null) {
        break missingId;
      }

      return new ActivityNotDisturbBinding((LinearLayoutCompat) rootView, checkboxNewMsgSound,
          checkboxNewMsgVibrate, checkboxOfficialNotice, checkboxPersonalized, checkboxVideoCall,
          checkboxWhoSeeMe, lineNewMsg, tvNewMsgSound, tvNewMsgSoundDesc, tvNewMsgVibrate,
          tvNewMsgVibrateDesc, tvOfficialNotice, tvOfficialNoticeDesc, tvPersonalized,
          tvPersonalizedDesc, tvVideoCall, tvVideoCallDesc);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message shows a readable view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
