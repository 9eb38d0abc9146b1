/*
 * Wraps the activity_c2c_call_match layout so callers reach each needed view through a typed,
 * non-null field instead of repeated id lookups. Both inflate overloads end in bind, and bind can
 * also be called directly with a root that was inflated elsewhere. bind looks up thirty-nine child
 * views by id in a fixed order. It stops at the first one that is absent and throws with that
 * view's resource name. Only when every lookup succeeds does it pass all of them, with the root,
 * to the private constructor. All fields are final, so a binding never changes after it is built.
 */
package com.ry.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.widget.RippleView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ry.message.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. The
 * constructor is private, so instances come only from bind.
 */
public final class ActivityC2cCallMatchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout. It is the same View
   * that was passed to bind, cast after every child lookup succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMatch;

  /**
   * groupUser and groupUser1 to groupUser9 are ten ConstraintLayout Group helpers. A Group applies
   * a visibility change to every view it references, so setting one of these fields shows or hides
   * its whole referenced set. bind treats all ten the same way, and their numbering exists only in
   * the names.
   */
  @NonNull
  public final Group groupUser;

  @NonNull
  public final Group groupUser1;

  @NonNull
  public final Group groupUser2;

  @NonNull
  public final Group groupUser3;

  @NonNull
  public final Group groupUser4;

  @NonNull
  public final Group groupUser5;

  @NonNull
  public final Group groupUser6;

  @NonNull
  public final Group groupUser7;

  @NonNull
  public final Group groupUser8;

  @NonNull
  public final Group groupUser9;

  @NonNull
  public final AppCompatImageView ivRadar;

  /**
   * ivUser1Avatar to ivUser9Avatar, plus ivUserAvatar below, make ten ShapeableImageView fields.
   * ivUserAvatar comes after ivUser9Avatar because fields, parameters and lookups all follow
   * alphabetical order, and '1' to '9' sort before 'A'.
   */
  @NonNull
  public final ShapeableImageView ivUser1Avatar;

  @NonNull
  public final ShapeableImageView ivUser2Avatar;

  @NonNull
  public final ShapeableImageView ivUser3Avatar;

  @NonNull
  public final ShapeableImageView ivUser4Avatar;

  @NonNull
  public final ShapeableImageView ivUser5Avatar;

  @NonNull
  public final ShapeableImageView ivUser6Avatar;

  @NonNull
  public final ShapeableImageView ivUser7Avatar;

  @NonNull
  public final ShapeableImageView ivUser8Avatar;

  @NonNull
  public final ShapeableImageView ivUser9Avatar;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  /**
   * rippleView and rippleView1 to rippleView9 are ten RippleView fields. The binding only holds
   * these references and configures nothing on them.
   */
  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final RippleView rippleView1;

  @NonNull
  public final RippleView rippleView2;

  @NonNull
  public final RippleView rippleView3;

  @NonNull
  public final RippleView rippleView4;

  @NonNull
  public final RippleView rippleView5;

  @NonNull
  public final RippleView rippleView6;

  @NonNull
  public final RippleView rippleView7;

  @NonNull
  public final RippleView rippleView8;

  @NonNull
  public final RippleView rippleView9;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvCharge;

  @NonNull
  public final AppCompatTextView tvMatchingRemind;

  @NonNull
  public final AppCompatTextView tvMatchingTips;

  @NonNull
  public final AppCompatTextView tvRecharge;

  /**
   * Only bind calls this, after every lookup returned non-null. The parameters follow field order,
   * and many neighbouring parameters share a type. Swapping two Group or avatar arguments would
   * still compile but would bind the wrong views.
   */
  private ActivityC2cCallMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMatch, @NonNull Group groupUser, @NonNull Group groupUser1,
      @NonNull Group groupUser2, @NonNull Group groupUser3, @NonNull Group groupUser4,
      @NonNull Group groupUser5, @NonNull Group groupUser6, @NonNull Group groupUser7,
      @NonNull Group groupUser8, @NonNull Group groupUser9, @NonNull AppCompatImageView ivRadar,
      @NonNull ShapeableImageView ivUser1Avatar, @NonNull ShapeableImageView ivUser2Avatar,
      @NonNull ShapeableImageView ivUser3Avatar, @NonNull ShapeableImageView ivUser4Avatar,
      @NonNull ShapeableImageView ivUser5Avatar, @NonNull ShapeableImageView ivUser6Avatar,
      @NonNull ShapeableImageView ivUser7Avatar, @NonNull ShapeableImageView ivUser8Avatar,
      @NonNull ShapeableImageView ivUser9Avatar, @NonNull ShapeableImageView ivUserAvatar,
      @NonNull RippleView rippleView, @NonNull RippleView rippleView1,
      @NonNull RippleView rippleView2, @NonNull RippleView rippleView3,
      @NonNull RippleView rippleView4, @NonNull RippleView rippleView5,
      @NonNull RippleView rippleView6, @NonNull RippleView rippleView7,
      @NonNull RippleView rippleView8, @NonNull RippleView rippleView9, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvCharge, @NonNull AppCompatTextView tvMatchingRemind,
      @NonNull AppCompatTextView tvMatchingTips, @NonNull AppCompatTextView tvRecharge) {
    this.rootView = rootView;
    this.btnMatch = btnMatch;
    this.groupUser = groupUser;
    this.groupUser1 = groupUser1;
    this.groupUser2 = groupUser2;
    this.groupUser3 = groupUser3;
    this.groupUser4 = groupUser4;
    this.groupUser5 = groupUser5;
    this.groupUser6 = groupUser6;
    this.groupUser7 = groupUser7;
    this.groupUser8 = groupUser8;
    this.groupUser9 = groupUser9;
    this.ivRadar = ivRadar;
    this.ivUser1Avatar = ivUser1Avatar;
    this.ivUser2Avatar = ivUser2Avatar;
    this.ivUser3Avatar = ivUser3Avatar;
    this.ivUser4Avatar = ivUser4Avatar;
    this.ivUser5Avatar = ivUser5Avatar;
    this.ivUser6Avatar = ivUser6Avatar;
    this.ivUser7Avatar = ivUser7Avatar;
    this.ivUser8Avatar = ivUser8Avatar;
    this.ivUser9Avatar = ivUser9Avatar;
    this.ivUserAvatar = ivUserAvatar;
    this.rippleView = rippleView;
    this.rippleView1 = rippleView1;
    this.rippleView2 = rippleView2;
    this.rippleView3 = rippleView3;
    this.rippleView4 = rippleView4;
    this.rippleView5 = rippleView5;
    this.rippleView6 = rippleView6;
    this.rippleView7 = rippleView7;
    this.rippleView8 = rippleView8;
    this.rippleView9 = rippleView9;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvBalance = tvBalance;
    this.tvCharge = tvCharge;
    this.tvMatchingRemind = tvMatchingRemind;
    this.tvMatchingTips = tvMatchingTips;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, so getRoot().getParent() is the parent only when the view
    // was attached.
    return rootView;
  }

  @NonNull
  public static ActivityC2cCallMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has nothing to resolve the root's XML layout params
    // against. Use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityC2cCallMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, even when attachToParent is true. parent still lets the inflater
    // build layout params for the root. Attaching inside inflate would make it return parent
    // rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_c2c_call_match, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The root is added before bind runs, so if a view is then missing, the
    // root stays inside parent even though bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that holds these ids among its descendants. The root itself must be a
   * ConstraintLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static ActivityC2cCallMatchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still holding the missing view's id. Reaching the return inside the block means all
    // thirty-nine views were found.
    missingId: {
      // Lookups run in alphabetical id order, so only the first missing view in this order is
      // reported. For example, if groupUser3 and tvRecharge are both absent, the error names
      // groupUser3, and tvRecharge is never checked.
      id = R.id.btnMatch;
      // findChildViewById takes its return type from the variable it is assigned to. A view with
      // this id but a different class throws ClassCastException here instead of the missing-view
      // error.
      AppCompatButton btnMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnMatch == null) {
        break missingId;
      }

      id = R.id.groupUser;
      Group groupUser = ViewBindings.findChildViewById(rootView, id);
      if (groupUser == null) {
        break missingId;
      }

      id = R.id.groupUser1;
      Group groupUser1 = ViewBindings.findChildViewById(rootView, id);
      if (groupUser1 == null) {
        break missingId;
      }

      id = R.id.groupUser2;
      Group groupUser2 = ViewBindings.findChildViewById(rootView, id);
      if (groupUser2 == null) {
        break missingId;
      }

      id = R.id.groupUser3;
      Group groupUser3 = ViewBindings.findChildViewById(rootView, id);
      if (groupUser3 == null) {
        break missingId;
      }

      id = R.id.groupUser4;
      Group groupUser4 = ViewBindings.findChildViewById(rootView, id);
      if (groupUser4 == null) {
        break missingId;
      }

      id = R.id.groupUser5;
      Group groupUser5 = ViewBindings.findChildViewById(rootView, id);
      if (groupUser5 == null) {
        break missingId;
      }

      id = R.id.groupUser6;
      Group groupUser6 = ViewBindings.findChildViewById(rootView, id);
      if (groupUser6 == null) {
        break missingId;
      }

      id = R.id.groupUser7;
      Group groupUser7 = ViewBindings.findChildViewById(rootView, id);
      if (groupUser7 == null) {
        break missingId;
      }

      id = R.id.groupUser8;
      Group groupUser8 = ViewBindings.findChildViewById(rootView, id);
      if (groupUser8 == null) {
        break missingId;
      }

      id = R.id.groupUser9;
      Group groupUser9 = ViewBindings.findChildViewById(rootView, id);
      if (groupUser9 == null) {
        break missingId;
      }

      id = R.id.ivRadar;
      AppCompatImageView ivRadar = ViewBindings.findChildViewById(rootView, id);
      if (ivRadar == null) {
        break missingId;
      }

      id = R.id.ivUser1Avatar;
      ShapeableImageView ivUser1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUser1Avatar == null) {
        break missingId;
      }

      id = R.id.ivUser2Avatar;
      ShapeableImageView ivUser2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUser2Avatar == null) {
        break missingId;
      }

      id = R.id.ivUser3Avatar;
      ShapeableImageView ivUser3Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUser3Avatar == null) {
        break missingId;
      }

      id = R.id.ivUser4Avatar;
      ShapeableImageView ivUser4Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUser4Avatar == null) {
        break missingId;
      }

      id = R.id.ivUser5Avatar;
      ShapeableImageView ivUser5Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUser5Avatar == null) {
        break missingId;
      }

      id = R.id.ivUser6Avatar;
      ShapeableImageView ivUser6Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUser6Avatar == null) {
        break missingId;
      }

      id = R.id.ivUser7Avatar;
      ShapeableImageView ivUser7Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUser7Avatar == null) {
        break missingId;
      }

      id = R.id.ivUser8Avatar;
      ShapeableImageView ivUser8Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUser8Avatar == null) {
        break missingId;
      }

      id = R.id.ivUser9Avatar;
      ShapeableImageView ivUser9Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUser9Avatar == null) {
        break missingId;
      }

      // ivUserAvatar is checked after all nine numbered avatars. If both it and ivUser5Avatar are
      // absent, only ivUser5Avatar is reported.
      id = R.id.ivUserAvatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.rippleView1;
      RippleView rippleView1 = ViewBindings.findChildViewById(rootView, id);
      if (rippleView1 == null) {
        break missingId;
      }

      id = R.id.rippleView2;
      RippleView rippleView2 = ViewBindings.findChildViewById(rootView, id);
      if (rippleView2 == null) {
        break missingId;
      }

      id = R.id.rippleView3;
      RippleView rippleView3 = ViewBindings.findChildViewById(rootView, id);
      if (rippleView3 == null) {
        break missingId;
      }

      id = R.id.rippleView4;
      RippleView rippleView4 = ViewBindings.findChildViewById(rootView, id);
      if (rippleView4 == null) {
        break missingId;
      }

      id = R.id.rippleView5;
      RippleView rippleView5 = ViewBindings.findChildViewById(rootView, id);
      if (rippleView5 == null) {
        break missingId;
      }

      id = R.id.rippleView6;
      RippleView rippleView6 = ViewBindings.findChildViewById(rootView, id);
      if (rippleView6 == null) {
        break missingId;
      }

      id = R.id.rippleView7;
      RippleView rippleView7 = ViewBindings.findChildViewById(rootView, id);
      if (rippleView7 == null) {
        break missingId;
      }

      id = R.id.rippleView8;
      RippleView rippleView8 = ViewBindings.findChildViewById(rootView, id);
      if (rippleView8 == null) {
        break missingId;
      }

      id = R.id.rippleView9;
      RippleView rippleView9 = ViewBindings.findChildViewById(rootView, id);
      if (rippleView9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCharge;
      AppCompatTextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tvMatchingRemind;
      AppCompatTextView tvMatchingRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingRemind == null) {
        break missingId;
      }

      id = R.id.tvMatchingTips;
      AppCompatTextView tvMatchingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingTips == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      AppCompatTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The root is cast only here, after every child is known to exist. A root of the wrong type
      // therefore fails with ClassCastException rather than a missing-view message.
      return new ActivityC2cCallMatchBinding((ConstraintLayout) rootView, btnMatch, groupUser,
          groupUser1, groupUser2, groupUser3, groupUser4, groupUser5, groupUser6, groupUser7,
          groupUser8, groupUser9, ivRadar, ivUser1Avatar, ivUser2Avatar, ivUser3Avatar,
          ivUser4Avatar, ivUser5Avatar, ivUser6Avatar, ivUser7Avatar, ivUser8Avatar, ivUser9Avatar,
          ivUserAvatar, rippleView, rippleView1, rippleView2, rippleView3, rippleView4, rippleView5,
          rippleView6, rippleView7, rippleView8, rippleView9, toolbar, toolbarTitle, tvBalance,
          tvCharge, tvMatchingRemind, tvMatchingTips, tvRecharge);
    }
    // getResourceName returns the full package:type/entry form. If tvRecharge is absent, the
    // message ends with :id/tvRecharge.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent view ends in this NullPointerException. Nothing here catches it, so it reaches
    // whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
