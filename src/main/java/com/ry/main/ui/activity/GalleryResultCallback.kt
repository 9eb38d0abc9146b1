/*
 * Forwards media chosen in the gallery to the web page under the given JavaScript function name.
 */
package com.ry.main.ui.activity

import com.obreren.common.data.entity.LocalMediaEntity
import com.google.gson.Gson

class GalleryResultCallback(
    private val activity: WebActivity,
    private val callJSMethodName: String
) : ((List<LocalMediaEntity>) -> Unit) {
    override fun invoke(data: List<LocalMediaEntity>) {
        // Every selected item goes into one JSON array string for the named function.
        activity.callH5JS(callJSMethodName, Gson().toJson(data))

    }

}
