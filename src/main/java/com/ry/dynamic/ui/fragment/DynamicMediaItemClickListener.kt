/*
 * Opens a tapped media item of a post. An item with a non-empty videoUrl goes to video preview;
 * any other item opens the big-image viewer.
 */
package com.ry.dynamic.ui.fragment

import android.view.View
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.ViewBigImageResource
import com.obreren.common.data.entity.DynamicMediaEntity
import com.drake.brv.BindingAdapter
import com.ry.dynamic.data.DynamicRsp
import com.ry.dynamic.widget.DynamicMediaView

class DynamicMediaItemClickListener(
    private val holder: BindingAdapter.BindingViewHolder,
    private val model: DynamicRsp
) : DynamicMediaView.OnMediaItemClickListener {
    override fun onItemClick(view: View, position: Int, item: DynamicMediaEntity) {
        val videoUrl = item.videoUrl
        // The viewer gets a copy of the whole media list, so position indexes the full list, video
        // entries included.
        if (videoUrl.isNullOrEmpty()) {
            RouterTools.Message.startViewBigImageActivity(
                holder.context,
                ViewBigImageResource.Dynamic,
                position,
                ArrayList(model.dynamicMedias)
            )
        } else {
            RouterTools.Message.startVideoPreviewActivity(holder.context, videoUrl)
        }
    }
}
