/*
 * Applies partial updates to one row of a video list. It resolves the row's ItemVideoShowBinding
 * and its VideoShowRsp model, then handles each payload string in list order. "startPlay" resets
 * the cover and progress and gives the texture view and video URL to the player manager, with
 * three callbacks that each hold the same binding. "stopPlay" shows the cover and removes the
 * texture and loading views. "freeVideo" and "like" refresh single widgets from activity state or
 * the model, and any other payload value is ignored.
 */
package com.ry.message.ui.activity

import android.view.View
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.drake.brv.BindingAdapter
import com.ry.live.zego.ZegoPlayerManger
import com.ry.message.api.VideoShowRsp
import com.ry.message.databinding.ItemVideoShowBinding
import java.lang.reflect.InvocationTargetException

internal class VideoShowActivityInitViewClosure1x2(private val activity: VideoShowActivity) :
    Function2<BindingAdapter.BindingViewHolder, List<Any>, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, payload: List<Any>) {
        val viewBinding = holder.viewBinding
        // A holder without a cached binding gets one by calling the generated static bind(View)
        // reflectively. The result is stored on the holder, so later payload updates for that row
        // skip the reflection.
        val binding = (if (viewBinding == null) {
            try {
                ItemVideoShowBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView)
                    .let { it as? ItemVideoShowBinding }
                    .apply {
                        holder.viewBinding = this
                    }
            } catch (ignore: InvocationTargetException) {
                // If bind throws, the binding is null and the method returns without touching the
                // row.
                null
            }
        } else {
            // A cached binding of another type also yields null, which ends the update.
            viewBinding as? ItemVideoShowBinding
        }) ?: return
        // If the holder's model is not a VideoShowRsp, there is nothing to read, so the update
        // stops.
        val item = holder.getModelOrNull<VideoShowRsp>() ?: return
        // Payloads apply in order, so a list of ["stopPlay", "startPlay"] leaves the row playing.
        payload.forEach {
            when (it) {
                "startPlay" -> {
                    binding.ivVideoCover.show()
                    // The progress bar starts again from 0 before the player reports progress for
                    // the new resource.
                    binding.playProgress.setProgress(0)
                    binding.ivLabelFree.show(activity.mFreeVideo)
                    // The video is loaded with looping on, and each callback is built from this
                    // row's binding so it updates only this row.
                    ZegoPlayerManger.getInstance().loadResource(
                        binding.textureView, item.videoUrl,
                        isRepeat = true,
                        onLoadStateChanged = VideoShowActivityInitViewClosure1x2x1x1(binding),
                        onBufferStateChanged = VideoShowActivityInitViewClosure1x2x1x2(binding),
                        onProgress = VideoShowActivityInitViewClosure1x2x1x3(binding)
                    )
                }

                "stopPlay" -> {
                    binding.ivVideoCover.show()
                    // Removing the texture view and the loading indicator leaves only the cover
                    // image visible.
                    binding.textureView.remove()
                    binding.loadingProgress.remove()
                }

                "freeVideo" -> {
                    binding.ivLabelFree.show(activity.mFreeVideo)
                }

                "like" -> {
                    // The like button's selected state and count both come from the current model,
                    // so the model must be updated before this payload is sent.
                    binding.btnLike.isSelected = item.myLike
                    binding.btnLike.text = item.likeCnt.toString()
                }
            }
        }
    }
}
