/*
 * Sends the first picked media item to the view model to compress and upload.
 */
package com.ry.main.ui.activity

import com.obreren.common.data.entity.LocalMediaEntity

class UploadResultCallback(
    private val activity: WebActivity,
    private val useType: String,
    private val callJSMethodName: String
) : ((List<LocalMediaEntity>) -> Unit) {
    override fun invoke(data: List<LocalMediaEntity>) {
        // Only data[0] is used, so an empty list throws IndexOutOfBoundsException.
        activity.viewModel.compressUpload(activity, data[0], useType, callJSMethodName)
    }
}
