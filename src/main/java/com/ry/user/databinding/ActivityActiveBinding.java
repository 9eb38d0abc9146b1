/*
 * Typed view holder for the activity_active layout, whose root is a LinearLayoutCompat. It holds a
 * header background, a rule-detail icon, a RecyclerView and three text views for title, record and
 * total score. Both inflate overloads delegate to bind, which resolves all six children by id.
 * bind returns a holder only when every lookup succeeds, and otherwise throws with the missing
 * id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.user.R;

public final class ActivityActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivHeadBg;

  @NonNull
  public final AppCompatImageView ivRuleDetail;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatTextView tvRecord;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalScore;

  private ActivityActiveBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivHeadBg, @NonNull AppCompatImageView ivRuleDetail, @NonNull RecyclerView recyclerview, @NonNull AppCompatTextView tvRecord, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTotalScore) {
    this.rootView = rootView;
    this.ivHeadBg = ivHeadBg;
    this.ivRuleDetail = ivRuleDetail;
    this.recyclerview = recyclerview;
    this.tvRecord = tvRecord;
    this.tvTitle = tvTitle;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat root, the view to hand to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this form for setContentView, where no parent exists yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than the parent.
    // The parent still lends layout params, and attachToParent true with no parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Children are checked in a fixed order, iv_head_bg first and tv_total_score last, so the
    // first absent one in that order is named.
    missingId: {
      id = R.id.iv_head_bg;
      AppCompatImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_rule_detail;
      AppCompatImageView ivRuleDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleDetail == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_record;
      AppCompatTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      AppCompatTextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // The cast ties the holder to a LinearLayoutCompat root; a layout with another root type
      // fails here.
      return new ActivityActiveBinding((LinearLayoutCompat) rootView, ivHeadBg, ivRuleDetail, recyclerview, tvRecord, tvTitle, tvTotalScore);
    }
    // Resources.getResourceName gives a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
