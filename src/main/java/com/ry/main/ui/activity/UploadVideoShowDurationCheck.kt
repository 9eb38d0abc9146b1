/*
 * Callback for a picked media list: it uploads the first item through the activity's view model
 * when its duration fits, and otherwise shows an error message.
 */
package com.ry.main.ui.activity

import androidx.lifecycle.LifecycleOwner
import com.obreren.common.data.entity.LocalMediaEntity
import com.ry.main.R

/*
* 上传视频秀视频检测
* */
class UploadVideoShowDurationCheck(private val activity: X5WebActivity, private val callJSMethodName: String) :
    (MutableList<LocalMediaEntity>) -> Unit {

    override fun invoke(it: MutableList<LocalMediaEntity>) {
        // Only the first item is checked. 5000 and 15000 both pass and 4999 fails. An empty list
        // makes it[0] throw.
        if (it[0].duration in 5000L..15000L)
            activity.viewModel.compressUpload(activity as LifecycleOwner, it[0], "video_show", callJSMethodName)
        else {
            val message = activity.getString(R.string.error_video_show_duration)
            activity.showMessage(message)
        }
    }
}
