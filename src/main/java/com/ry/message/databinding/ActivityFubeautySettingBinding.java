/*
 * Binds the activity_fubeauty_setting layout, whose FrameLayout root holds a FaceUnityView, an
 * AppCompatImageView and a TextureView. Both inflate overloads funnel into bind. bind checks
 * faceView, iv_camera_change and previewView in that order, and throws naming the first one that
 * is absent. The root is cast to FrameLayout only after all three are found.
 */
package com.ry.message.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ry.faceunity.ui.FaceUnityView;
import com.ry.message.R;

public final class ActivityFubeautySettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FaceUnityView faceView;

  @NonNull
  public final AppCompatImageView ivCameraChange;

  /**
   * The binding only holds this reference and sets nothing up on it, such as a surface texture
   * listener.
   */
  @NonNull
  public final TextureView previewView;

  private ActivityFubeautySettingBinding(@NonNull FrameLayout rootView, @NonNull FaceUnityView faceView,
      @NonNull AppCompatImageView ivCameraChange, @NonNull TextureView previewView) {
    this.rootView = rootView;
    this.faceView = faceView;
    this.ivCameraChange = ivCameraChange;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFubeautySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFubeautySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is attached afterwards with addView, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_fubeauty_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFubeautySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.faceView;
      FaceUnityView faceView = ViewBindings.findChildViewById(rootView, id);
      if (faceView == null) {
        break missingId;
      }

      // The ids in this layout mix snake_case and camelCase, while the field names are always
      // camelCase. Search the layout by the id used here, not by the field name.
      id = R.id.iv_camera_change;
      AppCompatImageView ivCameraChange = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraChange == null) {
        break missingId;
      }

      id = R.id.previewView;
      TextureView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // If the root is any other ViewGroup, this cast throws ClassCastException even though all
      // three children were found.
      return new ActivityFubeautySettingBinding((FrameLayout) rootView, faceView, ivCameraChange,
          previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
