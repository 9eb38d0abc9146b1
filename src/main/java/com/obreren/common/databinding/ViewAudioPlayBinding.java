/*
 * Holds the three child views of the view_audio_play layout under their LinearLayoutCompat root: a
 * wave view, a play-state icon and a duration text. Both inflate overloads inflate the layout and
 * hand its root to bind. bind looks up each child by id and builds the binding, or throws with the
 * resource name of the first id it could not find.
 */
package com.obreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obreren.common.R;
import com.obreren.common.widget.AudioWaveView;

public final class ViewAudioPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AudioWaveView audioWaveView;

  @NonNull
  public final AppCompatImageView ivPlayState;

  @NonNull
  public final AppCompatTextView tvDuration;

  private ViewAudioPlayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AudioWaveView audioWaveView, @NonNull AppCompatImageView ivPlayState,
      @NonNull AppCompatTextView tvDuration) {
    this.rootView = rootView;
    this.audioWaveView = audioWaveView;
    this.ivPlayState = ivPlayState;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added to the parent afterwards, so
    // bind always receives the layout's own root and not the parent. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioPlayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // not found. Only a complete set of three views reaches the return.
    missingId: {
      id = R.id.audioWaveView;
      AudioWaveView audioWaveView = ViewBindings.findChildViewById(rootView, id);
      if (audioWaveView == null) {
        break missingId;
      }

      id = R.id.ivPlayState;
      AppCompatImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayoutCompat, as the layout's root
      // is.
      return new ViewAudioPlayBinding((LinearLayoutCompat) rootView, audioWaveView, ivPlayState,
          tvDuration);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
