/*
 * Wraps the inflated fragment_gift_pannel layout and gives typed references to its six required
 * child views, so callers do not look each one up again. Both inflate overloads end in bind, which
 * finds every child once, in a fixed order, and builds a holder whose fields are final. The root
 * view is reached only through getRoot. If the layout lacks any listed id, construction fails with
 * an exception instead of returning a holder with null fields.
 */
package com.ry.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.widget.NestedViewPager;
import com.ry.message.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentGiftPannelBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its ConstraintLayout type comes from the cast in
   * bind, so a layout with any other root type cannot produce an instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countView;

  @NonNull
  public final AppCompatTextView diamondNumText;

  @NonNull
  public final AppCompatTextView giftRecharge;

  @NonNull
  public final NestedViewPager giftViewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppCompatButton sendBtn;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentGiftPannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countView, @NonNull AppCompatTextView diamondNumText,
      @NonNull AppCompatTextView giftRecharge, @NonNull NestedViewPager giftViewPager,
      @NonNull MagicIndicator magicIndicator, @NonNull AppCompatButton sendBtn) {
    this.rootView = rootView;
    this.countView = countView;
    this.diamondNumText = diamondNumText;
    this.giftRecharge = giftRecharge;
    this.giftViewPager = giftViewPager;
    this.magicIndicator = magicIndicator;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftPannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent, so the root's layout_* attributes get no container to resolve
    // against and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftPannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching
    // happens separately below. For that reason attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gift_pannel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftPannelBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so when a break leaves this block, id names
    // the first missing view and later views are never checked.
    missingId: {
      id = R.id.count_view;
      AppCompatTextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.diamond_num_text;
      AppCompatTextView diamondNumText = ViewBindings.findChildViewById(rootView, id);
      if (diamondNumText == null) {
        break missingId;
      }

      id = R.id.gift_recharge;
      AppCompatTextView giftRecharge = ViewBindings.findChildViewById(rootView, id);
      if (giftRecharge == null) {
        break missingId;
      }

      id = R.id.gift_viewPager;
      NestedViewPager giftViewPager = ViewBindings.findChildViewById(rootView, id);
      if (giftViewPager == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppCompatButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the
      // supplied root is not a ConstraintLayout.
      return new FragmentGiftPannelBinding((ConstraintLayout) rootView, countView, diamondNumText,
          giftRecharge, giftViewPager, magicIndicator, sendBtn);
    }
    // Turns the numeric id into its full resource name. For example, a layout without
    // diamond_num_text gives a message ending in ":id/diamond_num_text" after the app package
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
