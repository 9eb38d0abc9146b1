/*
 * Binds the views of the activity_group_message layout to typed final fields, so callers reach
 * each one without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which pass the new root on to bind, or calls bind on a root that is already
 * inflated. bind looks up thirty required ids in a fixed order and either builds the binding from
 * all of them or throws, naming the first id it could not find. After construction the instance
 * holds only these view references, and since every field is final none of them ever changes.
 */
package com.ry.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.widget.OptionView;
import com.ry.blind.R;
import com.ry.blind.view.CountEditText;

/**
 * ViewBinding asks only for getRoot; every other view is a public final field that callers read
 * directly but cannot reassign.
 */
public final class ActivityGroupMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it has the ConstraintLayout type because bind casts
   * the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editActiveTitle;

  @NonNull
  public final EditText editCoin;

  /**
   * Declared as CountEditText, so the lookup in bind requires a view of that class, or a subclass,
   * under edit_group_condition.
   */
  @NonNull
  public final CountEditText editGroupCondition;

  @NonNull
  public final CountEditText editGroupKnow;

  @NonNull
  public final RecyclerView layoutTag;

  /**
   * line1, line2 and line8 have the plain View type, so any view class under those ids satisfies
   * the lookup; only the id's presence is checked.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line8;

  @NonNull
  public final OptionView optionArea;

  @NonNull
  public final RecyclerView rvGroupPhoto;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final TextView tvGroupCondition;

  @NonNull
  public final TextView tvGroupKnow;

  @NonNull
  public final TextView tvGroupPhoto;

  @NonNull
  public final TextView tvGroupPhotoDetail;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQr;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTip4;

  @NonNull
  public final TextView tvTip5;

  @NonNull
  public final TextView tvTip6;

  @NonNull
  public final TextView tvTip7;

  @NonNull
  public final TextView tvTip8;

  /**
   * Private, so bind is the only way to get an instance, and it calls this constructor only after
   * every lookup returned a view; no field here is ever null.
   */
  private ActivityGroupMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editActiveTitle, @NonNull EditText editCoin,
      @NonNull CountEditText editGroupCondition, @NonNull CountEditText editGroupKnow,
      @NonNull RecyclerView layoutTag, @NonNull View line1, @NonNull View line2,
      @NonNull View line8, @NonNull OptionView optionArea, @NonNull RecyclerView rvGroupPhoto,
      @NonNull RecyclerView rvPhoto, @NonNull TextView tvArea, @NonNull TextView tvCoin,
      @NonNull AppCompatTextView tvCommit, @NonNull TextView tvGroupCondition,
      @NonNull TextView tvGroupKnow, @NonNull TextView tvGroupPhoto,
      @NonNull TextView tvGroupPhotoDetail, @NonNull TextView tvLabel,
      @NonNull TextView tvLabelDetail, @NonNull TextView tvName, @NonNull TextView tvQr,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvTip3,
      @NonNull TextView tvTip4, @NonNull TextView tvTip5, @NonNull TextView tvTip6,
      @NonNull TextView tvTip7, @NonNull TextView tvTip8) {
    this.rootView = rootView;
    this.editActiveTitle = editActiveTitle;
    this.editCoin = editCoin;
    this.editGroupCondition = editGroupCondition;
    this.editGroupKnow = editGroupKnow;
    this.layoutTag = layoutTag;
    this.line1 = line1;
    this.line2 = line2;
    this.line8 = line8;
    this.optionArea = optionArea;
    this.rvGroupPhoto = rvGroupPhoto;
    this.rvPhoto = rvPhoto;
    this.tvArea = tvArea;
    this.tvCoin = tvCoin;
    this.tvCommit = tvCommit;
    this.tvGroupCondition = tvGroupCondition;
    this.tvGroupKnow = tvGroupKnow;
    this.tvGroupPhoto = tvGroupPhoto;
    this.tvGroupPhotoDetail = tvGroupPhotoDetail;
    this.tvLabel = tvLabel;
    this.tvLabelDetail = tvLabelDetail;
    this.tvName = tvName;
    this.tvQr = tvQr;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
    this.tvTip5 = tvTip5;
    this.tvTip6 = tvTip6;
    this.tvTip7 = tvTip7;
    this.tvTip8 = tvTip8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityGroupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; with a null parent, LayoutInflater turns
    // none of the root's layout_ attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build LayoutParams for the root, while passing
    // false makes inflate return the layout's own root rather than the parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_group_message, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to the parent before bind runs, so if bind throws on a missing id,
    // the root stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMessageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return at the end of this block, so control falls through to the
    // throw below, with id still holding the id that failed.
    missingId: {
      id = R.id.edit_active_title;
      // findChildViewById looks among the views under rootView rather than at rootView itself;
      // because its result is generic, a view of the wrong class under this id causes a
      // ClassCastException at this assignment instead of a null.
      EditText editActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (editActiveTitle == null) {
        break missingId;
      }

      id = R.id.edit_coin;
      EditText editCoin = ViewBindings.findChildViewById(rootView, id);
      if (editCoin == null) {
        break missingId;
      }

      id = R.id.edit_group_condition;
      CountEditText editGroupCondition = ViewBindings.findChildViewById(rootView, id);
      if (editGroupCondition == null) {
        break missingId;
      }

      id = R.id.edit_group_know;
      CountEditText editGroupKnow = ViewBindings.findChildViewById(rootView, id);
      if (editGroupKnow == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      RecyclerView layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.optionArea;
      OptionView optionArea = ViewBindings.findChildViewById(rootView, id);
      if (optionArea == null) {
        break missingId;
      }

      id = R.id.rv_group_photo;
      RecyclerView rvGroupPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupPhoto == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      AppCompatTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_group_condition;
      TextView tvGroupCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCondition == null) {
        break missingId;
      }

      id = R.id.tv_group_know;
      TextView tvGroupKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupKnow == null) {
        break missingId;
      }

      id = R.id.tv_group_photo;
      TextView tvGroupPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPhoto == null) {
        break missingId;
      }

      id = R.id.tv_group_photo_detail;
      TextView tvGroupPhotoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPhotoDetail == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_detail;
      TextView tvLabelDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qr;
      TextView tvQr = ViewBindings.findChildViewById(rootView, id);
      if (tvQr == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_tip4;
      TextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip4 == null) {
        break missingId;
      }

      id = R.id.tv_tip5;
      TextView tvTip5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip5 == null) {
        break missingId;
      }

      id = R.id.tv_tip6;
      TextView tvTip6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip6 == null) {
        break missingId;
      }

      id = R.id.tv_tip7;
      TextView tvTip7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip7 == null) {
        break missingId;
      }

      id = R.id.tv_tip8;
      TextView tvTip8 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip8 == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the cast fails with a ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActivityGroupMessageBinding((ConstraintLayout) rootView, editActiveTitle,
          editCoin, editGroupCondition, editGroupKnow, layoutTag, line1, line2, line8, optionArea,
          rvGroupPhoto, rvPhoto, tvArea, tvCoin, tvCommit, tvGroupCondition, tvGroupKnow,
          tvGroupPhoto, tvGroupPhotoDetail, tvLabel, tvLabelDetail, tvName, tvQr, tvTip1, tvTip2,
          tvTip3, tvTip4, tvTip5, tvTip6, tvTip7, tvTip8);
    }
    // getResourceName gives the full form package:type/entry, so a missing tv_tip8 produces a
    // message ending in ":id/tv_tip8".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first gap in lookup order is reported: if both tv_qr and tv_tip1 were absent, the
    // message names tv_qr, and tv_tip1 is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
