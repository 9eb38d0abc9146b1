/*
 * Failure callback that ignores its message and shows a fixed file-read error.
 */
package com.ry.main.ui.activity

internal class X5WebActivityTakePhotoUpload12(private val activity: X5WebActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.showMessage("文件读取异常")
    }
}
