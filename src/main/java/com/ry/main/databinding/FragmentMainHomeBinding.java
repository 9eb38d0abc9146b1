/*
 * Binds the fragment_main_home layout, a CoordinatorLayout root with 25 required child views. The
 * children include an app bar, toolbar, banner, MagicIndicator, ViewPager2, a reminder row and
 * several image and text views. Views reach bind either through inflate or directly from a caller.
 * bind looks up every child by id in field declaration order and builds the instance only when all
 * are present. Otherwise it throws a NullPointerException naming the first missing id. The
 * constructor, the fields and the lookups in bind must all list the same views in the same order.
 */
package com.ry.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obreren.common.widget.SuperViewFlipper;
import com.google.android.material.appbar.AppBarLayout;
import com.ry.main.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageView btnCloseRemind;

  @NonNull
  public final AppCompatTextView btnGoSet;

  /**
   * A Guideline only positions sibling views inside a ConstraintLayout; it is kept here so callers
   * can change its position at run time.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivFloatAccost;

  /**
   * Typed as AppCompatTextView despite its prefix, so the layout must declare a text view for this
   * id and callers get text view methods, not image ones.
   */
  @NonNull
  public final AppCompatTextView ivHeadlineRule;

  @NonNull
  public final AppCompatImageView ivHolidayCover;

  /**
   * Also a text view, not an image view; the layout id for this field is iv_search, with an
   * underscore.
   */
  @NonNull
  public final AppCompatTextView ivSearch;

  @NonNull
  public final LinearLayoutCompat layoutRemind;

  @NonNull
  public final LinearLayoutCompat linFunction;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topActionLayout;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final AppCompatTextView tvFriendshipData;

  @NonNull
  public final AppCompatTextView tvRemind;

  /**
   * Plain TextView rather than AppCompatTextView, so any TextView subclass with the tv_title id is
   * accepted.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView viewActionLeft;

  @NonNull
  public final AppCompatImageView viewActionMiddle;

  @NonNull
  public final AppCompatImageView viewActionRight;

  @NonNull
  public final SuperViewFlipper viewHeadLine;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order mirrors the field order and the argument order of the call in bind. Adding or
   * removing a view means changing the field, this parameter, its assignment and its lookup
   * together.
   */
  private FragmentMainHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner,
      @NonNull AppCompatImageView btnCloseRemind, @NonNull AppCompatTextView btnGoSet,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivFloatAccost, @NonNull AppCompatTextView ivHeadlineRule,
      @NonNull AppCompatImageView ivHolidayCover, @NonNull AppCompatTextView ivSearch,
      @NonNull LinearLayoutCompat layoutRemind, @NonNull LinearLayoutCompat linFunction,
      @NonNull MagicIndicator magicIndicator, @NonNull View statusBarView, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout topActionLayout, @NonNull AppCompatTextView tvFilter,
      @NonNull AppCompatTextView tvFriendshipData, @NonNull AppCompatTextView tvRemind,
      @NonNull TextView tvTitle, @NonNull AppCompatImageView viewActionLeft,
      @NonNull AppCompatImageView viewActionMiddle, @NonNull AppCompatImageView viewActionRight,
      @NonNull SuperViewFlipper viewHeadLine, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.btnCloseRemind = btnCloseRemind;
    this.btnGoSet = btnGoSet;
    this.guideline = guideline;
    this.ivBg = ivBg;
    this.ivFloatAccost = ivFloatAccost;
    this.ivHeadlineRule = ivHeadlineRule;
    this.ivHolidayCover = ivHolidayCover;
    this.ivSearch = ivSearch;
    this.layoutRemind = layoutRemind;
    this.linFunction = linFunction;
    this.magicIndicator = magicIndicator;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.topActionLayout = topActionLayout;
    this.tvFilter = tvFilter;
    this.tvFriendshipData = tvFriendshipData;
    this.tvRemind = tvRemind;
    this.tvTitle = tvTitle;
    this.viewActionLeft = viewActionLeft;
    this.viewActionMiddle = viewActionMiddle;
    this.viewActionRight = viewActionRight;
    this.viewHeadLine = viewHeadLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved and the view is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only supplies layout params; attaching happens
    // below and only on request. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The 25 lookups run in declaration order, and the first null breaks out with id still holding
    // that view's id. For example, if the layout lacked toolbar, every lookup after it would be
    // skipped and the message would name the toolbar id.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnCloseRemind;
      AppCompatImageView btnCloseRemind = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseRemind == null) {
        break missingId;
      }

      id = R.id.btnGoSet;
      AppCompatTextView btnGoSet = ViewBindings.findChildViewById(rootView, id);
      if (btnGoSet == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivFloatAccost;
      AppCompatImageView ivFloatAccost = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatAccost == null) {
        break missingId;
      }

      id = R.id.ivHeadlineRule;
      AppCompatTextView ivHeadlineRule = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadlineRule == null) {
        break missingId;
      }

      id = R.id.ivHolidayCover;
      AppCompatImageView ivHolidayCover = ViewBindings.findChildViewById(rootView, id);
      if (ivHolidayCover == null) {
        break missingId;
      }

      // The layout id uses an underscore while the field is camelCase; renaming the id in XML
      // requires changing this reference too.
      id = R.id.iv_search;
      AppCompatTextView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutRemind;
      LinearLayoutCompat layoutRemind = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemind == null) {
        break missingId;
      }

      id = R.id.linFunction;
      LinearLayoutCompat linFunction = ViewBindings.findChildViewById(rootView, id);
      if (linFunction == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topActionLayout;
      ConstraintLayout topActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (topActionLayout == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      AppCompatTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvFriendshipData;
      AppCompatTextView tvFriendshipData = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendshipData == null) {
        break missingId;
      }

      id = R.id.tvRemind;
      AppCompatTextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      // Same underscore naming as iv_search: the id tv_title fills the tvTitle field.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewActionLeft;
      AppCompatImageView viewActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewActionLeft == null) {
        break missingId;
      }

      id = R.id.viewActionMiddle;
      AppCompatImageView viewActionMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewActionMiddle == null) {
        break missingId;
      }

      id = R.id.viewActionRight;
      AppCompatImageView viewActionRight = ViewBindings.findChildViewById(rootView, id);
      if (viewActionRight == null) {
        break missingId;
      }

      id = R.id.viewHeadLine;
      SuperViewFlipper viewHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, as happens when
      // bind is given the root of another layout.
      return new FragmentMainHomeBinding((CoordinatorLayout) rootView, appBarLayout, banner,
          btnCloseRemind, btnGoSet, guideline, ivBg, ivFloatAccost, ivHeadlineRule, ivHolidayCover,
          ivSearch, layoutRemind, linFunction, magicIndicator, statusBarView, toolbar,
          topActionLayout, tvFilter, tvFriendshipData, tvRemind, tvTitle, viewActionLeft,
          viewActionMiddle, viewActionRight, viewHeadLine, viewPager);
    }
    // getResourceName turns the int id into its full resource name so the exception names the
    // missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
