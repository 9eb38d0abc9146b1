/*
 * Lets the user edit a self-introduction made of text and one photo, then hands both to
 * EditSelfIntroViewModel for submission. Existing values arrive as intent extras in initData. A
 * newly picked photo goes from the gallery picker to viewModel.mediaDispose, and the view model
 * answers with a ShowImage intent that onSubscribe renders. The save menu item runs local checks
 * before calling viewModel.submit, and a SubmitSuccess intent closes the screen. The view model's
 * imgUrl and imgPath tell submit whether a photo exists, and deleting calls deleteImage before the
 * view resets.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.obreren.common.base.MviActivity
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.PermissionsTools
import com.obreren.common.tools.loadRound
import com.obreren.common.tools.resultMedia
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.RxClickTools
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.ry.user.R
import com.ry.user.databinding.ActivityEditSelfIntroBinding
import com.ry.user.ui.intent.EditSelfIntroIntent
import com.ry.user.ui.vm.EditSelfIntroViewModel
import com.yalantis.ucrop.model.AspectRatio

@Route(path = "/user/activity/edit_self_intro")
class EditSelfIntroActivity : MviActivity<ActivityEditSelfIntroBinding, EditSelfIntroViewModel, EditSelfIntroIntent>(
    EditSelfIntroViewModel::class.java,
    R.string.self_intro
) {

    override fun initView() = Unit

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Both extras are optional, and a null or blank value leaves the matching field as the
        // layout set it.
        val selfIntroText = intent.getStringExtra("selfIntroText")
        val selfIntroImg = intent.getStringExtra("selfIntroImg")
        if (!selfIntroText.isNullOrBlank()) binding.editText.setText(selfIntroText)
        if (!selfIntroImg.isNullOrBlank()) {
            // Storing the incoming URL in imgUrl lets submit accept the existing photo without a
            // new pick.
            viewModel.imgUrl = selfIntroImg
            binding.ivPhoto.loadRound(this, selfIntroImg, 8.dp2px().toInt(), 200, 200)
            binding.ivDelete.show()
        }
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is EditSelfIntroIntent.ShowImage -> {
                    binding.ivDelete.show()
                    binding.ivPhoto.loadRound(this, it.imgPath, 8.dp2px().toInt(), 200, 200)
                }
                // The screen closes only after the view model reports success, so a failed submit
                // keeps the user's edits on screen.
                EditSelfIntroIntent.SubmitSuccess -> finish()
            }
        }
    }

    override fun initListener() {
        with(RxClickTools) {
            binding.ivPhoto.setOnShakeProofClickListener {
                selectImage()
            }
            // Clears the view model's image first, then hides the delete button and restores the
            // add icon, so what is shown matches what submit will check.
            binding.ivDelete.setOnShakeProofClickListener {
                viewModel.deleteImage()
                binding.ivDelete.remove()
                binding.ivPhoto.setImageResource(com.obreren.commonres.R.drawable.icon_media_add)
            }
        }
    }

    private fun selectImage() {
        PermissionsTools.getPermissions(this, PermissionsTools.storageCameraPermission.asList(), {
            val model = PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(true).setSelectionMode(SelectModeConfig.SINGLE).isGif(false)
                .isCameraAroundState(true)
            // The ratio of 0.8 to 1.0 handed to resultMedia makes width four fifths of height, for
            // example 400 wide for 500 tall.
            val aspectRatio = AspectRatio("", 0.8f, 1.0f)
            model.resultMedia(this, true, aspectRatio, { mediaList ->
                if (mediaList.isEmpty()) return@resultMedia
                // Only the first item is used, which matches the single-selection mode; an empty
                // result has already returned early.
                viewModel.mediaDispose(mediaList[0].path)
            })
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_edit_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            submit()
        }
        // Returns false for every item, including save after submit has run.
        return false
    }

    private fun submit() {
        val editText = binding.editText.text
        when {
            // Rejects null, empty or blank text and anything under 30 characters: 29 letters fail
            // on length, and 30 spaces pass the length check but fail on isBlank.
            editText.isNullOrEmpty() || editText.isBlank() || editText.length < 30 -> {
                toastShort(R.string.error_self_intro_text)
            }
            // A photo is required: either an imgPath from a fresh pick or the imgUrl carried in
            // from the extras.
            viewModel.imgPath.isEmpty() && viewModel.imgUrl.isEmpty() -> {
                toastShort(R.string.error_self_intro_media)
            }
            else -> {
                viewModel.submit(this, editText.toString())
            }
        }
    }

}
