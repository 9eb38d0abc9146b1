/*
 * Binds one album grid item: it loads the image string with rounded corners and opens the
 * big-image viewer when tapped.
 */
package com.ry.user.ui.activity

import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.ViewBigImageResource
import com.obreren.common.extend.dp2px
import com.obreren.common.tools.loadRound
import com.obreren.mvi.tools.RxClickTools
import com.drake.brv.BindingAdapter
import com.ry.user.databinding.ItemEditAlbumBinding

internal class UserProfileEditActivityInitViewClosure3x1(
    private val activity: UserProfileEditActivity,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Returns without binding if the holder does not use the album item layout or its data is
        // not a String.
        val binding = holder.getBindingOrNull<ItemEditAlbumBinding>() ?: return
        val image = holder._data as? String ?: return
        binding.ivImage.loadRound(binding.ivImage.context, image, dp2px(8).toInt(), 200, 200)
        with(RxClickTools) {
            binding.root.setOnShakeProofClickListener {
                // Passes the tapped position and every adapter model as the album list, so the
                // viewer can start on the tapped picture.
                RouterTools.Message.startViewBigImageActivity(
                    activity,
                    ViewBigImageResource.Album,
                    holder.modelPosition,
                    albums = ArrayList(adapter.models as List<String>)
                )
            }
        }
    }

}
