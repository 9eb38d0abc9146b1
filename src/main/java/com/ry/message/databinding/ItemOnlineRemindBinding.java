/*
 * Binds the item_online_remind layout, a LinearLayoutCompat root with two required text views.
 * inflate creates the tree and passes it to bind. bind finds both children by id and returns a
 * binding, or throws naming the first one it cannot find.
 */
package com.ry.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.message.R;

public final class ItemOnlineRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvUserId;

  @NonNull
  public final AppCompatTextView tvUserNickname;

  private ItemOnlineRemindBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvUserId, @NonNull AppCompatTextView tvUserNickname) {
    this.rootView = rootView;
    this.tvUserId = tvUserId;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent contributes only layout params; attachToParent as true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_online_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in order tvUserId then tvUserNickname. If tvUserId is found but
    // tvUserNickname is not, id is left at R.id.tvUserNickname and the thrown message names it; if
    // both are missing, only tvUserId is reported.
    missingId: {
      id = R.id.tvUserId;
      AppCompatTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvUserNickname;
      AppCompatTextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      return new ItemOnlineRemindBinding((LinearLayoutCompat) rootView, tvUserId, tvUserNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
