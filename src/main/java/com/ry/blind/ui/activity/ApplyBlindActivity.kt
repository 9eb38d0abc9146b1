/*
 * Shows a screen that collects a front and a back image for a blind application and then submits
 * them. Tapping a placeholder first requests the storage and camera permissions, then opens a
 * picker limited to one image, and passes the result to the view model along with its side number.
 * Intents received in onSubscribe replace a placeholder with the loaded image, or close the screen
 * once submission succeeds. Within this activity, whether a placeholder is visible is the only
 * record of which sides are still missing.
 */
package com.ry.blind.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import com.obreren.common.base.MviActivity
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.show
import com.obreren.common.tools.PermissionsTools
import com.obreren.common.tools.loadRound
import com.obreren.common.tools.resultMedia
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.RxClickTools
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.ry.blind.R
import com.ry.blind.databinding.ActivityApplyBlindBinding
import com.ry.blind.ui.intent.ApplyBlindIntent
import com.ry.blind.ui.vm.ApplyBlindViewModel
import com.yalantis.ucrop.model.AspectRatio

@Route(path = "/blind/activity/apply")
class ApplyBlindActivity :
    MviActivity<ActivityApplyBlindBinding, ApplyBlindViewModel, ApplyBlindIntent>(
        ApplyBlindViewModel::class.java,
        R.string.apply_to_blind
    ) {
    override fun onSubscribe() {
        // Every intent is handled on this screen: two of them fill an image slot and one ends the
        // activity.
        intentCallback {
            when (it) {
                is ApplyBlindIntent.AddForeMediaList -> {
                    // INVISIBLE keeps the placeholder's layout space, and the click and commit
                    // checks below treat any non-VISIBLE placeholder as a filled side.
                    binding.linForeground.visibility = View.INVISIBLE
                    binding.ivForeground.show()
                    // Only the first media item is displayed, with a 5 dp corner radius converted
                    // to pixels and the view's current width and height as the target size.
                    binding.ivForeground.loadRound(
                        this@ApplyBlindActivity,
                        it.mediaList[0].imagePath,
                        5.dp2px().toInt(),
                        binding.ivForeground.width,
                        binding.ivForeground.height
                    )
                }

                is ApplyBlindIntent.AddBackMediaList -> {
                    // Mirrors the front-side handling for the back placeholder.
                    binding.linBackground.visibility = View.INVISIBLE
                    binding.ivBackground.show()
                    binding.ivBackground.loadRound(
                        this@ApplyBlindActivity,
                        it.mediaList[0].imagePath,
                        5.dp2px().toInt(),
                        binding.ivBackground.width,
                        binding.ivBackground.height
                    )
                }

                is ApplyBlindIntent.SubmitApplyBlindSuccess -> finish()
            }
        }
    }

    override fun initListener() {
        with(RxClickTools) {
            binding.linForeground.setOnShakeProofClickListener {
                // After a side is filled its placeholder is no longer VISIBLE, so further taps do
                // nothing and that side cannot be picked again.
                if (binding.linForeground.visibility == View.VISIBLE) {
                    selectImage(1)
                }
            }
            binding.linBackground.setOnShakeProofClickListener {
                if (binding.linBackground.visibility == View.VISIBLE) {
                    selectImage(2)
                }
            }
            binding.tvCommit.setOnShakeProofClickListener {
                // The front side is checked before the back, so a single tap shows at most one
                // toast and returns before anything is uploaded.
                if (binding.linForeground.visibility == View.VISIBLE) {
                    toastShort(getString(com.ry.user.R.string.please_upload_id_foreground))
                    return@setOnShakeProofClickListener
                }
                if (binding.linBackground.visibility == View.VISIBLE) {
                    toastShort(getString(com.ry.user.R.string.please_upload_id_background))
                    return@setOnShakeProofClickListener
                }
                // Reached only when both placeholders are hidden, and it uploads the media list
                // the view model holds.
                viewModel.compressUpload(this@ApplyBlindActivity, viewModel.medias)
            }
        }
    }

    // type: 1 = front side of the ID, 2 = back side
    private fun selectImage(type: Int) {
        // The picker opens only inside the permission callback, after the combined storage and
        // camera permission list has been requested.
        PermissionsTools.getPermissions(this, PermissionsTools.storageCameraPermission.asList(), {
            PictureSelector.create(this@ApplyBlindActivity)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(true)
                .setSelectionMode(2)
                .setMaxSelectNum(1)
                .isGif(false)
                .isCameraAroundState(true)
                .resultMedia(this@ApplyBlindActivity, true, AspectRatio("", 1f, 1f), {
                    // If the picker returns no media, the view model is not called and the
                    // placeholder stays visible.
                    if (it.isEmpty()) {
                        return@resultMedia
                    }
                    viewModel.mediaDispose(type, it)
                })
        })
    }

    override fun initView() {

    }
}
