/*
 * Forwards media captured with the camera to the web page under the given JavaScript function
 * name.
 */
package com.ry.main.ui.activity

import com.obreren.common.data.entity.LocalMediaEntity
import com.google.gson.Gson

/** 选择图片回调  */
class CameraResultCallback(
    private val activity: WebActivity,
    private val callJSMethodName: String
) : ((List<LocalMediaEntity>) -> Unit) {
    override fun invoke(data: List<LocalMediaEntity>) {
        // The whole list is serialized, so an empty result still sends "[]".
        activity.callH5JS(callJSMethodName, Gson().toJson(data))
    }
}
