/*
 * Holds typed references to the twenty-one views of the join check detail layout, under a
 * ConstraintLayout root. A caller can inflate the layout with either inflate method, or pass an
 * already inflated root to bind. Both paths end in bind. It looks up every required id in a fixed
 * order and either builds the holder or throws, naming the first id it could not find. The
 * constructor is private, so bind is the only way an instance is created, and every field is final
 * and set once.
 */
package com.ry.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ry.blind.R;

/**
 * The holder itself never changes after bind, but the views it points to remain ordinary mutable
 * views owned by the tree under rootView.
 */
public final class ActivityJoinCheckDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the declared ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView age;

  @NonNull
  public final AppCompatTextView ageTitle;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView marriage;

  @NonNull
  public final AppCompatTextView marriageTitle;

  @NonNull
  public final AppCompatTextView reason;

  @NonNull
  public final AppCompatTextView reasonTitle;

  @NonNull
  public final AppCompatTextView salary;

  @NonNull
  public final AppCompatTextView salaryTitle;

  @NonNull
  public final AppCompatTextView sex;

  @NonNull
  public final AppCompatTextView sexTitle;

  @NonNull
  public final AppCompatTextView tvAccept;

  @NonNull
  public final AppCompatTextView tvHadOperate;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRefuse;

  @NonNull
  public final AppCompatTextView tvTimeDetail;

  @NonNull
  public final AppCompatTextView work;

  @NonNull
  public final AppCompatTextView workTitle;

  @NonNull
  public final AppCompatTextView wx;

  @NonNull
  public final AppCompatTextView wxTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so none of these
   * fields can hold null.
   */
  private ActivityJoinCheckDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView age, @NonNull AppCompatTextView ageTitle,
      @NonNull ShapeableImageView ivAvatar, @NonNull View line, @NonNull AppCompatTextView marriage,
      @NonNull AppCompatTextView marriageTitle, @NonNull AppCompatTextView reason,
      @NonNull AppCompatTextView reasonTitle, @NonNull AppCompatTextView salary,
      @NonNull AppCompatTextView salaryTitle, @NonNull AppCompatTextView sex,
      @NonNull AppCompatTextView sexTitle, @NonNull AppCompatTextView tvAccept,
      @NonNull AppCompatTextView tvHadOperate, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRefuse, @NonNull AppCompatTextView tvTimeDetail,
      @NonNull AppCompatTextView work, @NonNull AppCompatTextView workTitle,
      @NonNull AppCompatTextView wx, @NonNull AppCompatTextView wxTitle) {
    this.rootView = rootView;
    this.age = age;
    this.ageTitle = ageTitle;
    this.ivAvatar = ivAvatar;
    this.line = line;
    this.marriage = marriage;
    this.marriageTitle = marriageTitle;
    this.reason = reason;
    this.reasonTitle = reasonTitle;
    this.salary = salary;
    this.salaryTitle = salaryTitle;
    this.sex = sex;
    this.sexTitle = sexTitle;
    this.tvAccept = tvAccept;
    this.tvHadOperate = tvHadOperate;
    this.tvName = tvName;
    this.tvRefuse = tvRefuse;
    this.tvTimeDetail = tvTimeDetail;
    this.work = work;
    this.workTitle = workTitle;
    this.wx = wx;
    this.wxTitle = wxTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element get no parent to build layout
    // params from, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent then only supplies layout params, and
    // inflate returns the inflated layout itself instead of the parent, which is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_join_check_detail, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. A call with attachToParent true and a null
      // parent throws a NullPointerException at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated root. The same checks run whether the call comes from inflate or
   * from outside code holding a view of this layout.
   */
  @NonNull
  public static ActivityJoinCheckDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so that on a break id still names the view that
      // was not found.
      id = R.id.age;
      AppCompatTextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.age_title;
      AppCompatTextView ageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ageTitle == null) {
        break missingId;
      }

      // The result is assigned to ShapeableImageView, so a view with this id of an unrelated class
      // fails with a ClassCastException instead of a null.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.marriage;
      AppCompatTextView marriage = ViewBindings.findChildViewById(rootView, id);
      if (marriage == null) {
        break missingId;
      }

      id = R.id.marriage_title;
      AppCompatTextView marriageTitle = ViewBindings.findChildViewById(rootView, id);
      if (marriageTitle == null) {
        break missingId;
      }

      id = R.id.reason;
      AppCompatTextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reason_title;
      AppCompatTextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      id = R.id.salary;
      AppCompatTextView salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.salary_title;
      AppCompatTextView salaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (salaryTitle == null) {
        break missingId;
      }

      id = R.id.sex;
      AppCompatTextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sex_title;
      AppCompatTextView sexTitle = ViewBindings.findChildViewById(rootView, id);
      if (sexTitle == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      AppCompatTextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_had_operate;
      AppCompatTextView tvHadOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvHadOperate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      AppCompatTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_time_detail;
      AppCompatTextView tvTimeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDetail == null) {
        break missingId;
      }

      id = R.id.work;
      AppCompatTextView work = ViewBindings.findChildViewById(rootView, id);
      if (work == null) {
        break missingId;
      }

      id = R.id.work_title;
      AppCompatTextView workTitle = ViewBindings.findChildViewById(rootView, id);
      if (workTitle == null) {
        break missingId;
      }

      id = R.id.wx;
      AppCompatTextView wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.wx_title;
      AppCompatTextView wxTitle = ViewBindings.findChildViewById(rootView, id);
      if (wxTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityJoinCheckDetailBinding((ConstraintLayout) rootView, age, ageTitle,
          ivAvatar, line, marriage, marriageTitle, reason, reasonTitle, salary, salaryTitle, sex,
          sexTitle, tvAccept, tvHadOperate, tvName, tvRefuse, tvTimeDetail, work, workTitle, wx,
          wxTitle);
    }
    // getResourceName turns the int id into its full resource name for the message. For example,
    // if tv_accept is absent but the twelve views checked before it exist, the block breaks with
    // id equal to R.id.tv_accept and the message ends with that name. The lookups after it never
    // run, so only the first missing view is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
