/*
 * Ignores the incoming string and shows a fixed file-read error message.
 */
package com.ry.main.ui.activity

/*
* 上传视频秀视频检测异常
* */
class UploadVideoShowErrorHandler(private val activity: X5WebActivity) : (String) -> Unit {

    override fun invoke(it: String) {
        activity.showMessage("文件读取异常")
    }
}
