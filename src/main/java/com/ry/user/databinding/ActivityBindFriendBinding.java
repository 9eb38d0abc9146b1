/*
 * Binds the bind-friend layout: a LinearLayout root with an edit field, a RecyclerView and six
 * text views, all required. inflate creates the tree and calls bind. bind checks the eight ids in
 * a fixed order, so when several are missing only the first, starting from et_id, is reported.
 * Each field is final and set once by the private constructor.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.user.R;

public final class ActivityBindFriendBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as LinearLayout, not a compat variant.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etId;

  /**
   * Only found and stored here. No adapter or layout manager is set in this class, so callers must
   * configure it before it shows anything.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadImg;

  /**
   * Called only from bind. Seven parameters are views of shared or similar types, so the order
   * here must match the call in bind exactly.
   */
  private ActivityBindFriendBinding(@NonNull LinearLayout rootView, @NonNull EditText etId,
      @NonNull RecyclerView rvPhoto, @NonNull TextView tvId, @NonNull TextView tvSure,
      @NonNull TextView tvTip1, @NonNull TextView tvTip3, @NonNull TextView tvUpload,
      @NonNull TextView tvUploadImg) {
    this.rootView = rootView;
    this.etId = etId;
    this.rvPhoto = rvPhoto;
    this.tvId = tvId;
    this.tvSure = tvSure;
    this.tvTip1 = tvTip1;
    this.tvTip3 = tvTip3;
    this.tvUpload = tvUpload;
    this.tvUploadImg = tvUploadImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_bind_friend, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id left on that lookup. For example, if tv_tip3 is absent,
    // id is R.id.tv_tip3 and the error names it, even though tv_upload and tv_upload_img were
    // never checked.
    missingId: {
      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload_img;
      TextView tvUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImg == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, which a LinearLayoutCompat would not satisfy. A
      // mismatch throws ClassCastException after all lookups succeed.
      return new ActivityBindFriendBinding((LinearLayout) rootView, etId, rvPhoto, tvId, tvSure,
          tvTip1, tvTip3, tvUpload, tvUploadImg);
    }
    // Resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
