/*
 * Binds the view_knapsack_panel layout: a LinearLayoutCompat root with a MagicIndicator and a
 * NestedViewPager. bind resolves knapsack_indicator before knapsack_viewPager and throws naming
 * the first absent one. The two views are exposed separately, and nothing here connects the
 * indicator to the pager.
 */
package com.ry.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.widget.NestedViewPager;
import com.ry.message.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ViewKnapsackPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MagicIndicator knapsackIndicator;

  @NonNull
  public final NestedViewPager knapsackViewPager;

  /**
   * Private; bind supplies both views after checking each for null.
   */
  private ViewKnapsackPanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MagicIndicator knapsackIndicator, @NonNull NestedViewPager knapsackViewPager) {
    this.rootView = rootView;
    this.knapsackIndicator = knapsackIndicator;
    this.knapsackViewPager = knapsackViewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKnapsackPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKnapsackPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_knapsack_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKnapsackPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The R field keeps the layout's own spelling, knapsack_indicator, while the binding field
      // is knapsackIndicator; renaming the id in the layout changes this reference.
      id = R.id.knapsack_indicator;
      MagicIndicator knapsackIndicator = ViewBindings.findChildViewById(rootView, id);
      if (knapsackIndicator == null) {
        break missingId;
      }

      id = R.id.knapsack_viewPager;
      NestedViewPager knapsackViewPager = ViewBindings.findChildViewById(rootView, id);
      if (knapsackViewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayoutCompat.
      return new ViewKnapsackPanelBinding((LinearLayoutCompat) rootView, knapsackIndicator,
          knapsackViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
