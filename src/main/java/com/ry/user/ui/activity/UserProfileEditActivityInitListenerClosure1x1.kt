/*
 * Opens the PictureSelector image gallery with a camera entry, GIFs off and a single-pick mode
 * that returns at once. It hands the selection to the shared result helper with a 1:1 AspectRatio.
 * Its callback uploads the first picked item as the avatar through the view model.
 */
package com.ry.user.ui.activity

import androidx.appcompat.app.AppCompatActivity
import com.obreren.common.tools.result
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.yalantis.ucrop.model.AspectRatio

internal class UserProfileEditActivityInitListenerClosure1x1(
    private val activity: UserProfileEditActivity
) : () -> Unit {

    override fun invoke() {
        PictureSelector.create(activity as AppCompatActivity).openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(true)
            .setSelectionMode(1)
            .isDirectReturnSingle(true)
            .isCameraAroundState(true)
            .isGif(false)
            .result(
                activity,
                true,
                AspectRatio("", 1F, 1F),
                { list ->
                    activity.viewModel.uploadAvatar(activity, list[0])
                }
            )
    }

}
