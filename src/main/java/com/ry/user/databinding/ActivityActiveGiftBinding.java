/*
 * Binds the activity_active_gift layout, a LinearLayoutCompat root with an address block and an
 * empty-state block as ConstraintLayouts. It also holds a gift image and text views for address,
 * commit, content, customer, person name and phone. inflate builds the view tree and always
 * finishes in bind. bind walks the nine ids in field order and returns a holder only when all nine
 * resolve; otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.user.R;

public final class ActivityActiveGiftBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as LinearLayoutCompat so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout consAddress;

  @NonNull
  public final ConstraintLayout consEmpty;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvCustomer;

  @NonNull
  public final AppCompatTextView tvPersonName;

  @NonNull
  public final AppCompatTextView tvPhone;

  private ActivityActiveGiftBinding(@NonNull LinearLayoutCompat rootView, @NonNull ConstraintLayout consAddress, @NonNull ConstraintLayout consEmpty, @NonNull AppCompatImageView ivGift, @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvCommit, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvCustomer, @NonNull AppCompatTextView tvPersonName, @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.consAddress = consAddress;
    this.consEmpty = consEmpty;
    this.ivGift = ivGift;
    this.tvAddress = tvAddress;
    this.tvCommit = tvCommit;
    this.tvContent = tvContent;
    this.tvCustomer = tvCustomer;
    this.tvPersonName = tvPersonName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root to pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityActiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_width and layout_height
    // have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but never attaches inside inflate, so the returned view is always
    // the layout root that bind expects. The addView below does any attaching and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_active_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip straight past the constructor to the throw
    // below.
    missingId: {
      id = R.id.cons_address;
      ConstraintLayout consAddress = ViewBindings.findChildViewById(rootView, id);
      if (consAddress == null) {
        break missingId;
      }

      id = R.id.cons_empty;
      ConstraintLayout consEmpty = ViewBindings.findChildViewById(rootView, id);
      if (consEmpty == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      AppCompatTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      AppCompatTextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      AppCompatTextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root must be a LinearLayoutCompat
      // for the cast to work.
      return new ActivityActiveGiftBinding((LinearLayoutCompat) rootView, consAddress, consEmpty, ivGift, tvAddress, tvCommit, tvContent, tvCustomer, tvPersonName, tvPhone);
    }
    // If only tv_phone were missing, the message would end in id/tv_phone, since getResourceName
    // returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
