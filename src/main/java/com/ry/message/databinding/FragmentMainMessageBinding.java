/*
 * Holds typed references to the thirteen required child views of the fragment_main_message layout:
 * an app bar, a banner, a pager with its indicator, a recent list, a floating panel and its parts,
 * and several text and image views. The static inflate pair builds the view tree and passes its
 * root to bind. bind checks every child in declaration order and either builds the holder or
 * throws, naming the first absent id. After construction all references are final and non-null,
 * and the root is obtained through getRoot.
 */
package com.ry.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.ry.message.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainMessageBinding implements ViewBinding {
  /**
   * Private root, exposed typed as ConstraintLayout by getRoot. The type is guaranteed by the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatTextView btnFloatSet;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivFloatOnline;

  @NonNull
  public final AppCompatImageView ivNewUserRecharge;

  /**
   * Found by id beneath the root, so it is a container separate from rootView even though both are
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutFloat;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recentListView;

  /**
   * Declared as plain View, so bind accepts a widget of any type that carries the statusBarView
   * id.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final AppCompatTextView tvFloatDesc;

  @NonNull
  public final AppCompatTextView tvRecent;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, because only bind can guarantee that all thirteen arguments are non-null before the
   * fields are set.
   */
  private FragmentMainMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull Banner banner,
      @NonNull AppCompatTextView btnFloatSet, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivFloatOnline, @NonNull AppCompatImageView ivNewUserRecharge,
      @NonNull ConstraintLayout layoutFloat, @NonNull MagicIndicator magicIndicator,
      @NonNull RecyclerView recentListView, @NonNull View statusBarView,
      @NonNull AppCompatTextView tvFloatDesc, @NonNull AppCompatTextView tvRecent,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.banner = banner;
    this.btnFloatSet = btnFloatSet;
    this.ivClear = ivClear;
    this.ivFloatOnline = ivFloatOnline;
    this.ivNewUserRecharge = ivNewUserRecharge;
    this.layoutFloat = layoutFloat;
    this.magicIndicator = magicIndicator;
    this.recentListView = recentListView;
    this.statusBarView = statusBarView;
    this.tvFloatDesc = tvFloatDesc;
    this.tvRecent = tvRecent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's own layout_* attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated for it. Attaching is done by the
    // explicit addView below, which dereferences parent, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching. On break, the value left in id identifies the
    // failed view. For example, if appbarLayout and banner are found but btnFloatSet is not, id is
    // R.id.btnFloatSet and the ten later lookups are skipped.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnFloatSet;
      AppCompatTextView btnFloatSet = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatSet == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivFloatOnline;
      AppCompatImageView ivFloatOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatOnline == null) {
        break missingId;
      }

      id = R.id.ivNewUserRecharge;
      AppCompatImageView ivNewUserRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserRecharge == null) {
        break missingId;
      }

      id = R.id.layoutFloat;
      ConstraintLayout layoutFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloat == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.recentListView;
      RecyclerView recentListView = ViewBindings.findChildViewById(rootView, id);
      if (recentListView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvFloatDesc;
      AppCompatTextView tvFloatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatDesc == null) {
        break missingId;
      }

      id = R.id.tvRecent;
      AppCompatTextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last lookup; if it succeeds, all thirteen locals are non-null when the constructor below
      // runs.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new FragmentMainMessageBinding((ConstraintLayout) rootView, appbarLayout, banner,
          btnFloatSet, ivClear, ivFloatOnline, ivNewUserRecharge, layoutFloat, magicIndicator,
          recentListView, statusBarView, tvFloatDesc, tvRecent, viewPager);
    }
    // getResourceName gives the package-qualified name, such as the package followed by
    // ":id/viewPager", so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
