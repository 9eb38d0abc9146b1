/*
 * Binds the views of the activity_user_profile_edit layout to typed final fields so callers can
 * reach them without repeated id lookups. An instance comes from inflate, which inflates the
 * layout and passes its root to bind, or from bind directly when the view tree already exists.
 * bind looks up each required child by resource id in a fixed order. It either builds the binding
 * with every view found or throws, naming the first id it could not resolve. An instance holds
 * nothing but these view references, all fixed at construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.widget.AudioIntroView;
import com.obreren.common.widget.OptionView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ry.user.R;

public final class ActivityUserProfileEditBinding implements ViewBinding {
  /**
   * Layout root that bind receives and casts. It is kept private and exposed only through getRoot,
   * so the ViewBinding contract is met while the field itself cannot be reassigned from outside.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is final and non-null once constructed, because bind only reaches
   * the constructor after every lookup returned a view. Callers can use them without null checks
   * for the life of this binding.
   */
  @NonNull
  public final AudioIntroView audioIntroView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCompleteReward;

  @NonNull
  public final LinearLayoutCompat layoutBasicInfo;

  @NonNull
  public final LinearLayoutCompat layoutMoreInfo;

  @NonNull
  public final RecyclerView listAlbum;

  @NonNull
  public final RecyclerView listLabel;

  /**
   * The OptionView fields from here through optionWeight are resolved in this same order inside
   * bind, so the order of the fields matches the order of the lookups.
   */
  @NonNull
  public final OptionView optionAlbum;

  @NonNull
  public final OptionView optionAudioIntro;

  @NonNull
  public final OptionView optionBirthday;

  @NonNull
  public final OptionView optionContact;

  @NonNull
  public final OptionView optionEducation;

  @NonNull
  public final OptionView optionEmotionalState;

  @NonNull
  public final OptionView optionGender;

  @NonNull
  public final OptionView optionHasCar;

  @NonNull
  public final OptionView optionHasHouse;

  @NonNull
  public final OptionView optionHeight;

  @NonNull
  public final OptionView optionHometown;

  @NonNull
  public final OptionView optionIncome;

  @NonNull
  public final OptionView optionLocation;

  @NonNull
  public final OptionView optionNickname;

  @NonNull
  public final OptionView optionOccupation;

  @NonNull
  public final OptionView optionSchool;

  @NonNull
  public final OptionView optionSelfIntro;

  @NonNull
  public final OptionView optionUserSign;

  @NonNull
  public final OptionView optionWeight;

  /**
   * Located by the progressBar id like every other view here. It is required, so a layout variant
   * without it fails in bind rather than producing a binding with a null field.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Text view fields from here to tvUserSign are the last lookups bind performs. If one of them is
   * absent, every earlier lookup has already succeeded and the error message names this later id.
   */
  @NonNull
  public final AppCompatTextView tvAvatarAuthResult;

  @NonNull
  public final AppCompatTextView tvAvatarReward;

  @NonNull
  public final AppCompatTextView tvBasicInfo;

  @NonNull
  public final AppCompatTextView tvBasicInfoReward;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvMoreInfo;

  @NonNull
  public final AppCompatTextView tvMoreInfoReward;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvProgressTips;

  @NonNull
  public final AppCompatTextView tvSelfIntro;

  @NonNull
  public final AppCompatTextView tvSelfIntroReward;

  @NonNull
  public final AppCompatTextView tvUserSign;

  private ActivityUserProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioIntroView audioIntroView, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatImageView ivCompleteReward, @NonNull LinearLayoutCompat layoutBasicInfo,
      @NonNull LinearLayoutCompat layoutMoreInfo, @NonNull RecyclerView listAlbum,
      @NonNull RecyclerView listLabel, @NonNull OptionView optionAlbum,
      @NonNull OptionView optionAudioIntro, @NonNull OptionView optionBirthday,
      @NonNull OptionView optionContact, @NonNull OptionView optionEducation,
      @NonNull OptionView optionEmotionalState, @NonNull OptionView optionGender,
      @NonNull OptionView optionHasCar, @NonNull OptionView optionHasHouse,
      @NonNull OptionView optionHeight, @NonNull OptionView optionHometown,
      @NonNull OptionView optionIncome, @NonNull OptionView optionLocation,
      @NonNull OptionView optionNickname, @NonNull OptionView optionOccupation,
      @NonNull OptionView optionSchool, @NonNull OptionView optionSelfIntro,
      @NonNull OptionView optionUserSign, @NonNull OptionView optionWeight,
      @NonNull ContentLoadingProgressBar progressBar,
      @NonNull AppCompatTextView tvAvatarAuthResult, @NonNull AppCompatTextView tvAvatarReward,
      @NonNull AppCompatTextView tvBasicInfo, @NonNull AppCompatTextView tvBasicInfoReward,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvMoreInfo,
      @NonNull AppCompatTextView tvMoreInfoReward, @NonNull AppCompatTextView tvProgress,
      @NonNull AppCompatTextView tvProgressTips, @NonNull AppCompatTextView tvSelfIntro,
      @NonNull AppCompatTextView tvSelfIntroReward, @NonNull AppCompatTextView tvUserSign) {
    // Plain field copies with no validation or copying. The binding only holds references to views
    // that stay owned by the inflated hierarchy.
    this.rootView = rootView;
    this.audioIntroView = audioIntroView;
    this.ivAvatar = ivAvatar;
    this.ivCompleteReward = ivCompleteReward;
    this.layoutBasicInfo = layoutBasicInfo;
    this.layoutMoreInfo = layoutMoreInfo;
    this.listAlbum = listAlbum;
    this.listLabel = listLabel;
    this.optionAlbum = optionAlbum;
    this.optionAudioIntro = optionAudioIntro;
    this.optionBirthday = optionBirthday;
    this.optionContact = optionContact;
    this.optionEducation = optionEducation;
    this.optionEmotionalState = optionEmotionalState;
    this.optionGender = optionGender;
    this.optionHasCar = optionHasCar;
    this.optionHasHouse = optionHasHouse;
    this.optionHeight = optionHeight;
    this.optionHometown = optionHometown;
    this.optionIncome = optionIncome;
    this.optionLocation = optionLocation;
    this.optionNickname = optionNickname;
    this.optionOccupation = optionOccupation;
    this.optionSchool = optionSchool;
    this.optionSelfIntro = optionSelfIntro;
    this.optionUserSign = optionUserSign;
    this.optionWeight = optionWeight;
    this.progressBar = progressBar;
    this.tvAvatarAuthResult = tvAvatarAuthResult;
    this.tvAvatarReward = tvAvatarReward;
    this.tvBasicInfo = tvBasicInfo;
    this.tvBasicInfoReward = tvBasicInfoReward;
    this.tvLabel = tvLabel;
    this.tvMoreInfo = tvMoreInfo;
    this.tvMoreInfoReward = tvMoreInfoReward;
    this.tvProgress = tvProgress;
    this.tvProgressTips = tvProgressTips;
    this.tvSelfIntro = tvSelfIntro;
    this.tvSelfIntroReward = tvSelfIntroReward;
    this.tvUserSign = tvUserSign;
  }

  /**
   * Returns the exact ConstraintLayout given to bind, typed narrower than the View that
   * ViewBinding requires, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attachment. The root then gets no
   * layout params from a parent, and the caller is responsible for placing getRoot in the window
   * or another container.
   */
  @NonNull
  public static ActivityUserProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. attachToParent set to true requires a non-null parent, since
   * parent.addView is called unconditionally in that branch.
   */
  @NonNull
  public static ActivityUserProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent to LayoutInflater but always with attachToRoot false. The parent then only
    // supplies layout params for the root, and the returned View is the layout root itself rather
    // than the parent, which bind needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_user_profile_edit, parent, false);
    // Attachment is done here by hand after inflation instead of through the inflater flag, which
    // keeps root pointing at the layout root in both branches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and builds the binding. rootView must be the
   * ConstraintLayout root of this layout, or the cast at the end throws ClassCastException after
   * all lookups have passed.
   */
  @NonNull
  public static ActivityUserProfileEditBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and the error path can report it.
    int id;
    // Labeled block used as a single early exit. Any failed lookup breaks out of it to the shared
    // error code below, and only a full pass reaches the return inside. The order is
    // audioIntroView, then ivAvatar, and so on. For example, if audioIntroView is found but
    // ivAvatar is not, id equals R.id.ivAvatar at the break, and no later view is looked up.
    missingId: {
      id = R.id.audioIntroView;
      // ViewBindings.findChildViewById searches the views beneath rootView for this id and returns
      // null when none matches. The generic return is inferred from the local variable's type, so
      // a view with this id but a different class would fail with ClassCastException here rather
      // than break out.
      AudioIntroView audioIntroView = ViewBindings.findChildViewById(rootView, id);
      if (audioIntroView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCompleteReward;
      AppCompatImageView ivCompleteReward = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteReward == null) {
        break missingId;
      }

      id = R.id.layoutBasicInfo;
      LinearLayoutCompat layoutBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicInfo == null) {
        break missingId;
      }

      id = R.id.layoutMoreInfo;
      LinearLayoutCompat layoutMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreInfo == null) {
        break missingId;
      }

      id = R.id.listAlbum;
      RecyclerView listAlbum = ViewBindings.findChildViewById(rootView, id);
      if (listAlbum == null) {
        break missingId;
      }

      id = R.id.listLabel;
      RecyclerView listLabel = ViewBindings.findChildViewById(rootView, id);
      if (listLabel == null) {
        break missingId;
      }

      id = R.id.optionAlbum;
      OptionView optionAlbum = ViewBindings.findChildViewById(rootView, id);
      if (optionAlbum == null) {
        break missingId;
      }

      id = R.id.optionAudioIntro;
      OptionView optionAudioIntro = ViewBindings.findChildViewById(rootView, id);
      if (optionAudioIntro == null) {
        break missingId;
      }

      id = R.id.optionBirthday;
      OptionView optionBirthday = ViewBindings.findChildViewById(rootView, id);
      if (optionBirthday == null) {
        break missingId;
      }

      id = R.id.optionContact;
      OptionView optionContact = ViewBindings.findChildViewById(rootView, id);
      if (optionContact == null) {
        break missingId;
      }

      id = R.id.optionEducation;
      OptionView optionEducation = ViewBindings.findChildViewById(rootView, id);
      if (optionEducation == null) {
        break missingId;
      }

      id = R.id.optionEmotionalState;
      OptionView optionEmotionalState = ViewBindings.findChildViewById(rootView, id);
      if (optionEmotionalState == null) {
        break missingId;
      }

      id = R.id.optionGender;
      OptionView optionGender = ViewBindings.findChildViewById(rootView, id);
      if (optionGender == null) {
        break missingId;
      }

      id = R.id.optionHasCar;
      OptionView optionHasCar = ViewBindings.findChildViewById(rootView, id);
      if (optionHasCar == null) {
        break missingId;
      }

      id = R.id.optionHasHouse;
      OptionView optionHasHouse = ViewBindings.findChildViewById(rootView, id);
      if (optionHasHouse == null) {
        break missingId;
      }

      id = R.id.optionHeight;
      OptionView optionHeight = ViewBindings.findChildViewById(rootView, id);
      if (optionHeight == null) {
        break missingId;
      }

      id = R.id.optionHometown;
      OptionView optionHometown = ViewBindings.findChildViewById(rootView, id);
      if (optionHometown == null) {
        break missingId;
      }

      id = R.id.optionIncome;
      OptionView optionIncome = ViewBindings.findChildViewById(rootView, id);
      if (optionIncome == null) {
        break missingId;
      }

      id = R.id.optionLocation;
      OptionView optionLocation = ViewBindings.findChildViewById(rootView, id);
      if (optionLocation == null) {
        break missingId;
      }

      id = R.id.optionNickname;
      OptionView optionNickname = ViewBindings.findChildViewById(rootView, id);
      if (optionNickname == null) {
        break missingId;
      }

      id = R.id.optionOccupation;
      OptionView optionOccupation = ViewBindings.findChildViewById(rootView, id);
      if (optionOccupation == null) {
        break missingId;
      }

      id = R.id.optionSchool;
      OptionView optionSchool = ViewBindings.findChildViewById(rootView, id);
      if (optionSchool == null) {
        break missingId;
      }

      id = R.id.optionSelfIntro;
      OptionView optionSelfIntro = ViewBindings.findChildViewById(rootView, id);
      if (optionSelfIntro == null) {
        break missingId;
      }

      id = R.id.optionUserSign;
      OptionView optionUserSign = ViewBindings.findChildViewById(rootView, id);
      if (optionUserSign == null) {
        break missingId;
      }

      id = R.id.optionWeight;
      OptionView optionWeight = ViewBindings.findChildViewById(rootView, id);
      if (optionWeight == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAvatarAuthResult;
      AppCompatTextView tvAvatarAuthResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarAuthResult == null) {
        break missingId;
      }

      id = R.id.tvAvatarReward;
      AppCompatTextView tvAvatarReward = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarReward == null) {
        break missingId;
      }

      id = R.id.tvBasicInfo;
      AppCompatTextView tvBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicInfo == null) {
        break missingId;
      }

      id = R.id.tvBasicInfoReward;
      AppCompatTextView tvBasicInfoReward = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicInfoReward == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvMoreInfo;
      AppCompatTextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tvMoreInfoReward;
      AppCompatTextView tvMoreInfoReward = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfoReward == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressTips;
      AppCompatTextView tvProgressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTips == null) {
        break missingId;
      }

      id = R.id.tvSelfIntro;
      AppCompatTextView tvSelfIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfIntro == null) {
        break missingId;
      }

      id = R.id.tvSelfIntroReward;
      AppCompatTextView tvSelfIntroReward = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfIntroReward == null) {
        break missingId;
      }

      id = R.id.tvUserSign;
      AppCompatTextView tvUserSign = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSign == null) {
        break missingId;
      }

      // Reached only when all 39 child lookups succeeded. The root cast is the last check
      // performed, and the argument order must match the constructor's parameter order exactly,
      // since many parameters share a type and a swap would still compile.
      return new ActivityUserProfileEditBinding((ConstraintLayout) rootView, audioIntroView,
          ivAvatar, ivCompleteReward, layoutBasicInfo, layoutMoreInfo, listAlbum, listLabel,
          optionAlbum, optionAudioIntro, optionBirthday, optionContact, optionEducation,
          optionEmotionalState, optionGender, optionHasCar, optionHasHouse, optionHeight,
          optionHometown, optionIncome, optionLocation, optionNickname, optionOccupation,
          optionSchool, optionSelfIntro, optionUserSign, optionWeight, progressBar,
          tvAvatarAuthResult, tvAvatarReward, tvBasicInfo, tvBasicInfoReward, tvLabel, tvMoreInfo,
          tvMoreInfoReward, tvProgress, tvProgressTips, tvSelfIntro, tvSelfIntroReward,
          tvUserSign);
    }
    // Reached only through a break, so id is the first required view that was missing.
    // getResourceName turns it into the full package:type/entry resource name for a readable
    // message. It throws Resources.NotFoundException instead if the id itself is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partially bound instance. The message carries the name of only the first missing id, even if
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
