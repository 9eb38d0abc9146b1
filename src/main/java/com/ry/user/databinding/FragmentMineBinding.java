/*
 * Wraps an inflated fragment_mine layout whose root is a SmartRefreshLayout, exposing its child
 * views as final typed fields. These include a banner, two constraint barriers, buttons and text
 * views, a sign-in RecyclerView, a set of OptionView rows, and a plain View. Both inflate
 * overloads end in bind. bind looks up every child by id in a fixed sequence and constructs the
 * binding only after all lookups succeed. A single missing id aborts the whole bind, and the
 * exception names that id, so any change to the layout's ids must be matched here.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.widget.OptionView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ry.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Barrier is a ConstraintLayout helper view. It is still looked up and required like any visible
   * child, so removing a barrier from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierAvatar;

  @NonNull
  public final Barrier barrierFriends;

  @NonNull
  public final AppCompatTextView btnEdit;

  @NonNull
  public final AppCompatButton btnSignIn;

  /**
   * A ConstraintLayout nested below the root. It is exposed as its own field so its children can
   * be reached without another lookup.
   */
  @NonNull
  public final ConstraintLayout centerFunction;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivRealAvatarAuth;

  @NonNull
  public final LinearLayoutCompat layoutPerfectReward;

  @NonNull
  public final ConstraintLayout layoutSignIn;

  /**
   * Only the RecyclerView instance is bound here. Adapter and layout manager are not set by this
   * class and must be supplied by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView listSignIn;

  /**
   * The ten OptionView fields are all of the same custom type from the common widget package. bind
   * finds them by id like the platform views and makes no further checks on them.
   */
  @NonNull
  public final OptionView optionActive;

  @NonNull
  public final OptionView optionAuth;

  @NonNull
  public final OptionView optionBlind;

  @NonNull
  public final OptionView optionDynamic;

  @NonNull
  public final OptionView optionInviter;

  @NonNull
  public final OptionView optionNotDisturb;

  @NonNull
  public final OptionView optionNotice;

  @NonNull
  public final OptionView optionQuickAccost;

  @NonNull
  public final OptionView optionServer;

  @NonNull
  public final OptionView optionSetting;

  @NonNull
  public final AppCompatImageView topBgView;

  @NonNull
  public final AppCompatTextView tvFans;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvIntro;

  @NonNull
  public final AppCompatTextView tvInvite;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvRecharge;

  @NonNull
  public final AppCompatTextView tvSignDays;

  @NonNull
  public final AppCompatTextView tvTask;

  @NonNull
  public final AppCompatTextView tvUserId;

  @NonNull
  public final AppCompatTextView tvVisitor;

  @NonNull
  public final AppCompatTextView tvVisitorUnread;

  @NonNull
  public final AppCompatTextView tvWithdraw;

  /**
   * Typed as a plain View, so callers get only View methods on it, such as visibility changes,
   * without a cast.
   */
  @NonNull
  public final View viewTaskRemind;

  private FragmentMineBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner banner,
      @NonNull Barrier barrierAvatar, @NonNull Barrier barrierFriends,
      @NonNull AppCompatTextView btnEdit, @NonNull AppCompatButton btnSignIn,
      @NonNull ConstraintLayout centerFunction, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivRealAvatarAuth,
      @NonNull LinearLayoutCompat layoutPerfectReward, @NonNull ConstraintLayout layoutSignIn,
      @NonNull RecyclerView listSignIn, @NonNull OptionView optionActive,
      @NonNull OptionView optionAuth, @NonNull OptionView optionBlind,
      @NonNull OptionView optionDynamic, @NonNull OptionView optionInviter,
      @NonNull OptionView optionNotDisturb, @NonNull OptionView optionNotice,
      @NonNull OptionView optionQuickAccost, @NonNull OptionView optionServer,
      @NonNull OptionView optionSetting, @NonNull AppCompatImageView topBgView,
      @NonNull AppCompatTextView tvFans, @NonNull AppCompatTextView tvFollow,
      @NonNull AppCompatTextView tvIntro, @NonNull AppCompatTextView tvInvite,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvRecharge,
      @NonNull AppCompatTextView tvSignDays, @NonNull AppCompatTextView tvTask,
      @NonNull AppCompatTextView tvUserId, @NonNull AppCompatTextView tvVisitor,
      @NonNull AppCompatTextView tvVisitorUnread, @NonNull AppCompatTextView tvWithdraw,
      @NonNull View viewTaskRemind) {
    this.rootView = rootView;
    this.banner = banner;
    this.barrierAvatar = barrierAvatar;
    this.barrierFriends = barrierFriends;
    this.btnEdit = btnEdit;
    this.btnSignIn = btnSignIn;
    this.centerFunction = centerFunction;
    this.ivAvatar = ivAvatar;
    this.ivLogo = ivLogo;
    this.ivRealAvatarAuth = ivRealAvatarAuth;
    this.layoutPerfectReward = layoutPerfectReward;
    this.layoutSignIn = layoutSignIn;
    this.listSignIn = listSignIn;
    this.optionActive = optionActive;
    this.optionAuth = optionAuth;
    this.optionBlind = optionBlind;
    this.optionDynamic = optionDynamic;
    this.optionInviter = optionInviter;
    this.optionNotDisturb = optionNotDisturb;
    this.optionNotice = optionNotice;
    this.optionQuickAccost = optionQuickAccost;
    this.optionServer = optionServer;
    this.optionSetting = optionSetting;
    this.topBgView = topBgView;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvIntro = tvIntro;
    this.tvInvite = tvInvite;
    this.tvNickname = tvNickname;
    this.tvRecharge = tvRecharge;
    this.tvSignDays = tvSignDays;
    this.tvTask = tvTask;
    this.tvUserId = tvUserId;
    this.tvVisitor = tvVisitor;
    this.tvVisitorUnread = tvVisitorUnread;
    this.tvWithdraw = tvWithdraw;
    this.viewTaskRemind = viewTaskRemind;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Returns the same SmartRefreshLayout on every call. Callers use it as the fragment's content
    // view.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is built without parent layout
    // params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned View is the layout's own root and
    // not the parent, which keeps the SmartRefreshLayout cast in bind valid. When attachToParent
    // is true, the root is added manually, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path after the
    // block. Without it, a separate throw would be needed after every lookup.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Barriers are resolved in the same chain as ordinary views. A layout variant lacking
      // barrierAvatar fails here, before any text view is checked.
      id = R.id.barrierAvatar;
      Barrier barrierAvatar = ViewBindings.findChildViewById(rootView, id);
      if (barrierAvatar == null) {
        break missingId;
      }

      id = R.id.barrierFriends;
      Barrier barrierFriends = ViewBindings.findChildViewById(rootView, id);
      if (barrierFriends == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      AppCompatButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.centerFunction;
      ConstraintLayout centerFunction = ViewBindings.findChildViewById(rootView, id);
      if (centerFunction == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivRealAvatarAuth;
      AppCompatImageView ivRealAvatarAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivRealAvatarAuth == null) {
        break missingId;
      }

      id = R.id.layoutPerfectReward;
      LinearLayoutCompat layoutPerfectReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerfectReward == null) {
        break missingId;
      }

      id = R.id.layoutSignIn;
      ConstraintLayout layoutSignIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignIn == null) {
        break missingId;
      }

      id = R.id.listSignIn;
      RecyclerView listSignIn = ViewBindings.findChildViewById(rootView, id);
      if (listSignIn == null) {
        break missingId;
      }

      // The OptionView lookups run from optionActive to optionSetting in this order. If several
      // are missing, only the first in this sequence appears in the exception.
      id = R.id.optionActive;
      OptionView optionActive = ViewBindings.findChildViewById(rootView, id);
      if (optionActive == null) {
        break missingId;
      }

      id = R.id.optionAuth;
      OptionView optionAuth = ViewBindings.findChildViewById(rootView, id);
      if (optionAuth == null) {
        break missingId;
      }

      id = R.id.optionBlind;
      OptionView optionBlind = ViewBindings.findChildViewById(rootView, id);
      if (optionBlind == null) {
        break missingId;
      }

      id = R.id.optionDynamic;
      OptionView optionDynamic = ViewBindings.findChildViewById(rootView, id);
      if (optionDynamic == null) {
        break missingId;
      }

      id = R.id.optionInviter;
      OptionView optionInviter = ViewBindings.findChildViewById(rootView, id);
      if (optionInviter == null) {
        break missingId;
      }

      id = R.id.optionNotDisturb;
      OptionView optionNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (optionNotDisturb == null) {
        break missingId;
      }

      id = R.id.optionNotice;
      OptionView optionNotice = ViewBindings.findChildViewById(rootView, id);
      if (optionNotice == null) {
        break missingId;
      }

      id = R.id.optionQuickAccost;
      OptionView optionQuickAccost = ViewBindings.findChildViewById(rootView, id);
      if (optionQuickAccost == null) {
        break missingId;
      }

      id = R.id.optionServer;
      OptionView optionServer = ViewBindings.findChildViewById(rootView, id);
      if (optionServer == null) {
        break missingId;
      }

      id = R.id.optionSetting;
      OptionView optionSetting = ViewBindings.findChildViewById(rootView, id);
      if (optionSetting == null) {
        break missingId;
      }

      id = R.id.topBgView;
      AppCompatImageView topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      id = R.id.tvFans;
      AppCompatTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      AppCompatTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      AppCompatTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      AppCompatTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvSignDays;
      AppCompatTextView tvSignDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDays == null) {
        break missingId;
      }

      id = R.id.tvTask;
      AppCompatTextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      AppCompatTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvVisitor;
      AppCompatTextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      id = R.id.tvVisitorUnread;
      AppCompatTextView tvVisitorUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorUnread == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      AppCompatTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The last lookup. If it passes, all child references are non-null, and control reaches the
      // constructor call below.
      id = R.id.viewTaskRemind;
      View viewTaskRemind = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskRemind == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Many parameters
      // share a type, such as OptionView and AppCompatTextView, so swapping two would still
      // compile but would wire fields to the wrong views. The cast throws ClassCastException if
      // the root is not a SmartRefreshLayout.
      return new FragmentMineBinding((SmartRefreshLayout) rootView, banner, barrierAvatar,
          barrierFriends, btnEdit, btnSignIn, centerFunction, ivAvatar, ivLogo, ivRealAvatarAuth,
          layoutPerfectReward, layoutSignIn, listSignIn, optionActive, optionAuth, optionBlind,
          optionDynamic, optionInviter, optionNotDisturb, optionNotice, optionQuickAccost,
          optionServer, optionSetting, topBgView, tvFans, tvFollow, tvIntro, tvInvite, tvNickname,
          tvRecharge, tvSignDays, tvTask, tvUserId, tvVisitor, tvVisitorUnread, tvWithdraw,
          viewTaskRemind);
    }
    // Reached only by a break, so id names the first absent child. For example, if tvRecharge is
    // the only id missing from the layout, every earlier lookup succeeds and the message ends with
    // tvRecharge's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
