/*
 * Runnable that passes a use type and JavaScript function name to the activity's takePhotoUpload.
 */
package com.ry.main.ui.activity

class TakePhotoUploadTask(
    private val activity: WebActivity,
    private val useType: String,
    private val callJSMethodName: String
) : Runnable {

    override fun run() {
        activity.takePhotoUpload(useType, callJSMethodName)
    }
}
