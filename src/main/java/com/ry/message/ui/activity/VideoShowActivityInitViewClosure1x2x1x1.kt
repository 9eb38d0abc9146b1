/*
 * Reacts to a player load result code. On 0 it reveals the TextureView, hides the cover and sizes
 * the progress bar to the player's total duration; any other code shows a failure toast.
 */
package com.ry.message.ui.activity

import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.toastShort
import com.ry.live.zego.ZegoPlayerManger
import com.ry.message.databinding.ItemVideoShowBinding

/**
 * Handles the video load result: shows the video on success, otherwise a toast.
 */
internal class VideoShowActivityInitViewClosure1x2x1x1(private val itemBind: ItemVideoShowBinding): (Int) -> Unit {
    override fun invoke(code: Int) {
        if (code == 0){
            itemBind.textureView.show()
            itemBind.ivVideoCover.remove()
            // The total duration is narrowed to Int to fit the bar's max.
            itemBind.playProgress.max = ZegoPlayerManger.getInstance().getTotalDuration().toInt()
            itemBind.ivVideoCover.remove()
        }else {
            toastShort("视频加载失败")
        }
    }
}
