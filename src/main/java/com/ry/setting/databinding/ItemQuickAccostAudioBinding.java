/*
 * Gives typed access to the item_quick_accost_audio layout: an AudioPlayView, a delete button and
 * an auth-state text, all under a ConstraintLayout root. Both inflate methods end in bind. bind
 * looks up each child by id and builds the holder only when all three are found, so the public
 * fields are never null.
 */
package com.ry.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.widget.AudioPlayView;
import com.ry.setting.R;

public final class ItemQuickAccostAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioPlayView audioPlayView;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatTextView tvAuthState;

  private ItemQuickAccostAudioBinding(@NonNull ConstraintLayout rootView, @NonNull AudioPlayView audioPlayView, @NonNull AppCompatImageView btnDelete, @NonNull AppCompatTextView tvAuthState) {
    this.rootView = rootView;
    this.audioPlayView = audioPlayView;
    this.btnDelete = btnDelete;
    this.tvAuthState = tvAuthState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickAccostAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent. Use the three-argument
    // form when the item goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickAccostAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build the root's layout params, and the adding is done
    // by hand below. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_quick_accost_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickAccostAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, so the first missing id is the one reported.
    missingId: {
      id = R.id.audioPlayView;
      AudioPlayView audioPlayView = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayView == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvAuthState;
      AppCompatTextView tvAuthState = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthState == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout.
      return new ItemQuickAccostAudioBinding((ConstraintLayout) rootView, audioPlayView, btnDelete, tvAuthState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
