/*
 * Opens the media picker in camera or gallery mode, chosen by type, and writes captures to the app
 * cache directory. Camera results go to CameraResultCallback and gallery results to
 * GalleryResultCallback, and both are passed to the same JavaScript function name.
 */
package com.ry.main.ui.activity

import com.obreren.common.tools.resultMedia
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectModeConfig

class OpenGalleryAction(
    private val type: Int,
    private val pictureSelector: PictureSelector,
    private val chooseMode: Int,
    private val activity: WebActivity,
    private val isSingle: Boolean,
    private val count: Int,
    private val callJSMethodName: String
) : (() -> Unit) {
    override fun invoke() {
        // Type 1 goes straight to capture, and recordings are capped at 60 seconds.
        if (type == 1) {//相机
            pictureSelector.openCamera(chooseMode)
                .isCameraAroundState(true)
                .setOutputCameraDir(activity.applicationContext.cacheDir.absolutePath)
                .setRecordVideoMaxSecond(60)
                .resultMedia(
                    activity, onResult = CameraResultCallback(
                        activity,
                        callJSMethodName
                    )
                )
        } else {
            // Any other type opens the gallery, and only type 0 adds a camera entry there.
            // isSingle chooses single or multiple selection, with up to count items and at most
            // one video.
            pictureSelector.openGallery(chooseMode)
                .setOutputCameraDir(activity.applicationContext.cacheDir.absolutePath)
                .setSelectionMode(if (isSingle) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                .setMaxVideoSelectNum(1)
                .setMaxSelectNum(count)
                .setRecordVideoMaxSecond(60)
                .setFilterVideoMaxSecond(60)
                .isDisplayCamera(type == 0)
                .isCameraAroundState(true)
                .isGif(false)
                .resultMedia(
                    activity, onResult = GalleryResultCallback(
                        activity,
                        callJSMethodName
                    )
                )
        }
    }
}
