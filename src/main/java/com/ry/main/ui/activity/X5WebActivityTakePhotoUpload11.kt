/*
 * Media-selection callback that passes the picked item to the view model for compression and
 * upload, along with its usage type and JS callback name.
 */
package com.ry.main.ui.activity

import com.obreren.common.data.entity.LocalMediaEntity

internal class X5WebActivityTakePhotoUpload11(private val activity: X5WebActivity, private val useType: String, private val callJSMethodName: String) : (MutableList<LocalMediaEntity>) -> Unit {
    override fun invoke(it: MutableList<LocalMediaEntity>) {
        // Only the first entry is used, so the list must hold at least one item.
        activity.viewModel.compressUpload(
            activity,
            it[0],
            useType,
            callJSMethodName
        )
    }
}
