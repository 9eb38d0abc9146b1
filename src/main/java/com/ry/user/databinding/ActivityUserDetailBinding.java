/*
 * Binds the views of the activity_user_detail layout to typed public fields so an activity can
 * reach every widget without its own lookups. The inflate overloads create the tree and defer to
 * bind; bind resolves forty-two required children by id in a fixed order and hands them to the
 * private constructor, or throws naming the first one absent. Fields mix platform, AndroidX,
 * third-party and com.obreren.common.widget types, and each lookup relies on the layout declaring
 * that id with a compatible class. The binding holds no state beyond these final references.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.widget.AudioIntroView;
import com.obreren.common.widget.FloatLayout;
import com.obreren.common.widget.ImageTextButton;
import com.obreren.common.widget.OptionView;
import com.opensource.svgaplayer.SVGAImageView;
import com.ry.user.R;
import com.youth.banner.Banner;

public final class ActivityUserDetailBinding implements ViewBinding {
  /**
   * Root handed to bind and cast there to ConstraintLayout; returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AudioIntroView and the other com.obreren.common.widget types go through the same generic
   * lookup, so the layout's class for this id must be this type or a subclass; a mismatch fails
   * with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final AudioIntroView audioIntroView;

  @NonNull
  public final Banner banner;

  /**
   * A Barrier is a ConstraintLayout helper that is itself a View in the tree, which is why it can
   * be looked up by id like the widgets around it.
   */
  @NonNull
  public final Barrier barrierLabel;

  /**
   * A nested ConstraintLayout, found like any other child; views inside it are resolved by their
   * own ids, not through this field.
   */
  @NonNull
  public final ConstraintLayout bottomGroup;

  @NonNull
  public final ImageTextButton btnChat;

  @NonNull
  public final AppCompatTextView btnFollow;

  @NonNull
  public final AppCompatTextView btnVideoCall;

  @NonNull
  public final AppCompatTextView btnVoiceCall;

  @NonNull
  public final FloatLayout floatLayoutBasic;

  /**
   * Group is another ConstraintLayout helper; it draws nothing itself and its visibility is
   * applied to the views it references, so toggling it shows or hides several widgets at once.
   */
  @NonNull
  public final Group groupDynamic;

  @NonNull
  public final Group groupSelfIntro;

  @NonNull
  public final AppCompatImageView ivCharmLevel;

  @NonNull
  public final AppCompatImageView ivLabelFreeVideoCall;

  @NonNull
  public final AppCompatImageView ivMobileAuth;

  @NonNull
  public final AppCompatImageView ivRealAvatarAuth;

  @NonNull
  public final AppCompatImageView ivRealNameAuth;

  @NonNull
  public final AppCompatImageView ivSelfIntroPhoto;

  /**
   * Typed as AppCompatTextView despite the iv prefix, so text methods, not image methods, apply.
   */
  @NonNull
  public final AppCompatTextView ivSource;

  @NonNull
  public final AppCompatImageView ivWealthLevel;

  @NonNull
  public final LinearLayoutCompat layoutPersonalSign;

  /**
   * This class sets nothing on the RecyclerViews; any adapter must be attached by the code using
   * the binding.
   */
  @NonNull
  public final RecyclerView listDynamic;

  @NonNull
  public final RecyclerView listGift;

  @NonNull
  public final RecyclerView listLabel;

  @NonNull
  public final OptionView optionBasic;

  @NonNull
  public final OptionView optionDynamic;

  @NonNull
  public final OptionView optionGiftShow;

  @NonNull
  public final OptionView optionLabel;

  @NonNull
  public final OptionView optionSelfIntro;

  /**
   * Typed as plain View, so whatever class the layout uses for this id passes the lookup; the same
   * holds for spaceBottom and statusBarView.
   */
  @NonNull
  public final View profileBgView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View spaceBottom;

  @NonNull
  public final View statusBarView;

  /**
   * SVGAImageView comes from the SVGA player library; like Banner it is found and typed here but
   * not configured.
   */
  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatImageView titleBarMenu;

  @NonNull
  public final AppCompatImageView titleBarNavBtn;

  @NonNull
  public final AppCompatTextView titleBarTitle;

  @NonNull
  public final LinearLayoutCompat topBar;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvPersonalSign;

  @NonNull
  public final AppCompatTextView tvRealAvatarAuth;

  @NonNull
  public final AppCompatTextView tvSelfIntroText;

  /**
   * Takes the root plus all forty-two children in field order; bind is the only caller and has
   * already checked each one for null.
   */
  private ActivityUserDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioIntroView audioIntroView, @NonNull Banner banner,
      @NonNull Barrier barrierLabel, @NonNull ConstraintLayout bottomGroup,
      @NonNull ImageTextButton btnChat, @NonNull AppCompatTextView btnFollow,
      @NonNull AppCompatTextView btnVideoCall, @NonNull AppCompatTextView btnVoiceCall,
      @NonNull FloatLayout floatLayoutBasic, @NonNull Group groupDynamic,
      @NonNull Group groupSelfIntro, @NonNull AppCompatImageView ivCharmLevel,
      @NonNull AppCompatImageView ivLabelFreeVideoCall, @NonNull AppCompatImageView ivMobileAuth,
      @NonNull AppCompatImageView ivRealAvatarAuth, @NonNull AppCompatImageView ivRealNameAuth,
      @NonNull AppCompatImageView ivSelfIntroPhoto, @NonNull AppCompatTextView ivSource,
      @NonNull AppCompatImageView ivWealthLevel, @NonNull LinearLayoutCompat layoutPersonalSign,
      @NonNull RecyclerView listDynamic, @NonNull RecyclerView listGift,
      @NonNull RecyclerView listLabel, @NonNull OptionView optionBasic,
      @NonNull OptionView optionDynamic, @NonNull OptionView optionGiftShow,
      @NonNull OptionView optionLabel, @NonNull OptionView optionSelfIntro,
      @NonNull View profileBgView, @NonNull NestedScrollView scrollView,
      @NonNull View spaceBottom, @NonNull View statusBarView, @NonNull SVGAImageView svgaImageView,
      @NonNull ConstraintLayout titleBar, @NonNull AppCompatImageView titleBarMenu,
      @NonNull AppCompatImageView titleBarNavBtn, @NonNull AppCompatTextView titleBarTitle,
      @NonNull LinearLayoutCompat topBar, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvPersonalSign, @NonNull AppCompatTextView tvRealAvatarAuth,
      @NonNull AppCompatTextView tvSelfIntroText) {
    this.rootView = rootView;
    this.audioIntroView = audioIntroView;
    this.banner = banner;
    this.barrierLabel = barrierLabel;
    this.bottomGroup = bottomGroup;
    this.btnChat = btnChat;
    this.btnFollow = btnFollow;
    this.btnVideoCall = btnVideoCall;
    this.btnVoiceCall = btnVoiceCall;
    this.floatLayoutBasic = floatLayoutBasic;
    this.groupDynamic = groupDynamic;
    this.groupSelfIntro = groupSelfIntro;
    this.ivCharmLevel = ivCharmLevel;
    this.ivLabelFreeVideoCall = ivLabelFreeVideoCall;
    this.ivMobileAuth = ivMobileAuth;
    this.ivRealAvatarAuth = ivRealAvatarAuth;
    this.ivRealNameAuth = ivRealNameAuth;
    this.ivSelfIntroPhoto = ivSelfIntroPhoto;
    this.ivSource = ivSource;
    this.ivWealthLevel = ivWealthLevel;
    this.layoutPersonalSign = layoutPersonalSign;
    this.listDynamic = listDynamic;
    this.listGift = listGift;
    this.listLabel = listLabel;
    this.optionBasic = optionBasic;
    this.optionDynamic = optionDynamic;
    this.optionGiftShow = optionGiftShow;
    this.optionLabel = optionLabel;
    this.optionSelfIntro = optionSelfIntro;
    this.profileBgView = profileBgView;
    this.scrollView = scrollView;
    this.spaceBottom = spaceBottom;
    this.statusBarView = statusBarView;
    this.svgaImageView = svgaImageView;
    this.titleBar = titleBar;
    this.titleBarMenu = titleBarMenu;
    this.titleBarNavBtn = titleBarNavBtn;
    this.titleBarTitle = titleBarTitle;
    this.topBar = topBar;
    this.tvNickname = tvNickname;
    this.tvPersonalSign = tvPersonalSign;
    this.tvRealAvatarAuth = tvRealAvatarAuth;
    this.tvSelfIntroText = tvSelfIntroText;
  }

  /**
   * Covariant return: callers get the ConstraintLayout type directly, for example in
   * setContentView(binding.getRoot()).
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with false: no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root, while a non-null parent
    // still shapes its layout params; attaching is then done by hand. A true attachToParent with a
    // null parent reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    // The labeled block gives a single exit for all forty-two checks: each null breaks out with id
    // still set to the failing lookup, and only a complete pass reaches the return inside.
    // findChildViewById searches all descendants of rootView, so a view nested inside bottomGroup,
    // titleBar or topBar would still resolve.
    missingId: {
      id = R.id.audioIntroView;
      AudioIntroView audioIntroView = ViewBindings.findChildViewById(rootView, id);
      if (audioIntroView == null) {
        break missingId;
      }

      // Banner from the com.youth.banner library must be the class declared for this id, since the
      // result is assigned straight to a Banner local.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The barrier is required as well: a layout without it stops here even though a barrier
      // draws nothing.
      id = R.id.barrierLabel;
      Barrier barrierLabel = ViewBindings.findChildViewById(rootView, id);
      if (barrierLabel == null) {
        break missingId;
      }

      id = R.id.bottomGroup;
      ConstraintLayout bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.btnChat;
      ImageTextButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      AppCompatTextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnVideoCall;
      AppCompatTextView btnVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCall == null) {
        break missingId;
      }

      id = R.id.btnVoiceCall;
      AppCompatTextView btnVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceCall == null) {
        break missingId;
      }

      id = R.id.floatLayoutBasic;
      FloatLayout floatLayoutBasic = ViewBindings.findChildViewById(rootView, id);
      if (floatLayoutBasic == null) {
        break missingId;
      }

      // Both Group ids must be present; losing either one fails the whole bind.
      id = R.id.groupDynamic;
      Group groupDynamic = ViewBindings.findChildViewById(rootView, id);
      if (groupDynamic == null) {
        break missingId;
      }

      id = R.id.groupSelfIntro;
      Group groupSelfIntro = ViewBindings.findChildViewById(rootView, id);
      if (groupSelfIntro == null) {
        break missingId;
      }

      id = R.id.ivCharmLevel;
      AppCompatImageView ivCharmLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmLevel == null) {
        break missingId;
      }

      id = R.id.ivLabelFreeVideoCall;
      AppCompatImageView ivLabelFreeVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelFreeVideoCall == null) {
        break missingId;
      }

      id = R.id.ivMobileAuth;
      AppCompatImageView ivMobileAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileAuth == null) {
        break missingId;
      }

      id = R.id.ivRealAvatarAuth;
      AppCompatImageView ivRealAvatarAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivRealAvatarAuth == null) {
        break missingId;
      }

      id = R.id.ivRealNameAuth;
      AppCompatImageView ivRealNameAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivRealNameAuth == null) {
        break missingId;
      }

      id = R.id.ivSelfIntroPhoto;
      AppCompatImageView ivSelfIntroPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfIntroPhoto == null) {
        break missingId;
      }

      id = R.id.ivSource;
      AppCompatTextView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.ivWealthLevel;
      AppCompatImageView ivWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevel == null) {
        break missingId;
      }

      id = R.id.layoutPersonalSign;
      LinearLayoutCompat layoutPersonalSign = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalSign == null) {
        break missingId;
      }

      // The three lists are checked in the order listDynamic, listGift, listLabel, so if several
      // are missing the error names listDynamic.
      id = R.id.listDynamic;
      RecyclerView listDynamic = ViewBindings.findChildViewById(rootView, id);
      if (listDynamic == null) {
        break missingId;
      }

      id = R.id.listGift;
      RecyclerView listGift = ViewBindings.findChildViewById(rootView, id);
      if (listGift == null) {
        break missingId;
      }

      id = R.id.listLabel;
      RecyclerView listLabel = ViewBindings.findChildViewById(rootView, id);
      if (listLabel == null) {
        break missingId;
      }

      id = R.id.optionBasic;
      OptionView optionBasic = ViewBindings.findChildViewById(rootView, id);
      if (optionBasic == null) {
        break missingId;
      }

      id = R.id.optionDynamic;
      OptionView optionDynamic = ViewBindings.findChildViewById(rootView, id);
      if (optionDynamic == null) {
        break missingId;
      }

      id = R.id.optionGiftShow;
      OptionView optionGiftShow = ViewBindings.findChildViewById(rootView, id);
      if (optionGiftShow == null) {
        break missingId;
      }

      id = R.id.optionLabel;
      OptionView optionLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionLabel == null) {
        break missingId;
      }

      id = R.id.optionSelfIntro;
      OptionView optionSelfIntro = ViewBindings.findChildViewById(rootView, id);
      if (optionSelfIntro == null) {
        break missingId;
      }

      id = R.id.profileBgView;
      View profileBgView = ViewBindings.findChildViewById(rootView, id);
      if (profileBgView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      View spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // A layout lacking this view fails here, after thirty-two earlier lookups have already
      // succeeded.
      id = R.id.svgaImageView;
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleBarMenu;
      AppCompatImageView titleBarMenu = ViewBindings.findChildViewById(rootView, id);
      if (titleBarMenu == null) {
        break missingId;
      }

      id = R.id.titleBarNavBtn;
      AppCompatImageView titleBarNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBarNavBtn == null) {
        break missingId;
      }

      id = R.id.titleBarTitle;
      AppCompatTextView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitle == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayoutCompat topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPersonalSign;
      AppCompatTextView tvPersonalSign = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalSign == null) {
        break missingId;
      }

      id = R.id.tvRealAvatarAuth;
      AppCompatTextView tvRealAvatarAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvRealAvatarAuth == null) {
        break missingId;
      }

      // Last check; passing it means all forty-two views exist.
      id = R.id.tvSelfIntroText;
      AppCompatTextView tvSelfIntroText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfIntroText == null) {
        break missingId;
      }

      // The root is cast only now, so a layout whose root is not a ConstraintLayout still passes
      // every child check and then fails here with a ClassCastException.
      return new ActivityUserDetailBinding((ConstraintLayout) rootView, audioIntroView, banner,
          barrierLabel, bottomGroup, btnChat, btnFollow, btnVideoCall, btnVoiceCall,
          floatLayoutBasic, groupDynamic, groupSelfIntro, ivCharmLevel, ivLabelFreeVideoCall,
          ivMobileAuth, ivRealAvatarAuth, ivRealNameAuth, ivSelfIntroPhoto, ivSource,
          ivWealthLevel, layoutPersonalSign, listDynamic, listGift, listLabel, optionBasic,
          optionDynamic, optionGiftShow, optionLabel, optionSelfIntro, profileBgView, scrollView,
          spaceBottom, statusBarView, svgaImageView, titleBar, titleBarMenu, titleBarNavBtn,
          titleBarTitle, topBar, tvNickname, tvPersonalSign, tvRealAvatarAuth, tvSelfIntroText);
    }
    // Example: if btnFollow and tvNickname were both missing, the break happens at btnFollow, id
    // holds R.id.btnFollow, and the message ends with that id's resource name in the form
    // package:id/btnFollow; tvNickname is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
