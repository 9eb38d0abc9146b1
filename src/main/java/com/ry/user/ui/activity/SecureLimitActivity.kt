/*
 * Lets the user pick or record one video, shows its thumbnail and submits its URL through the view
 * model. Tapping linVideo asks for storage and camera permissions, then opens a single-choice
 * video picker and passes a non-empty result to viewModel.mediaDispose. The view model answers
 * with UpLoadSuccess, which stores the URL and path and swaps the placeholder for a thumbnail. The
 * commit button sends that URL, and CommitVideoSuccess closes the screen. A sample video path from
 * the "caseVideoPath" extra gets its own thumbnail and can be previewed too.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.data.entity.LocalMediaEntity
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.hide
import com.obreren.common.extend.show
import com.obreren.common.tools.PermissionsTools
import com.obreren.common.tools.loadFrame
import com.obreren.common.tools.resultMedia
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.ry.user.R
import com.ry.user.databinding.ActivitySecureLimitBinding
import com.ry.user.ui.intent.SecureLimitIntent
import com.ry.user.ui.vm.SecureLimitViewModel

/**
 * @Description 安全教育视频 里面的界面
 */
@Route(path = "/user/activity/secure_limit")
class SecureLimitActivity :
  MviActivity<ActivitySecureLimitBinding, SecureLimitViewModel, SecureLimitIntent>(
    SecureLimitViewModel::class.java,
    R.string.secure_limit
  ) {
  /**
   * Stays empty until an UpLoadSuccess arrives, and the commit click stops with a toast while it
   * is empty.
   */
  private var mVideoUrl = ""
  private var mVideoPath = ""
  private var mCaseVideoPath:String?=null

  override fun initView() {}

  override fun onSubscribe() {
    intentCallback {
      when (it) {
        is SecureLimitIntent.UpLoadSuccess -> {
          binding.linVideo.hide()
          // Only the first entry is read, which matches the single-selection mode set in
          // uploadVideo.
          mVideoUrl = it.mediaList[0].videoUrl
          mVideoPath = it.mediaList[0].videoPath
          binding.ivVideo.show()
          binding.ivVideoPlay.show()
          // Draws a frame of the local video sized to the view's current width and height, passing
          // 5 dp converted to pixels.
          binding.ivVideo.loadFrame(
            this, it.mediaList[0].videoPath, 5.dp2px().toInt(),
            binding.ivVideo.width, binding.ivVideo.height
          )
        }
        is SecureLimitIntent.CommitVideoSuccess -> finish()
      }
    }
  }

  override fun loadData() {
    super.loadData()
    mCaseVideoPath = intent.getStringExtra("caseVideoPath")
    mCaseVideoPath?.let {
      binding.ivVideoBg.loadFrame(
        this, it, 5.dp2px().toInt(),
        binding.ivVideo.width, binding.ivVideo.height
      )
    }
  }

  override fun initListener() {
    binding.tvCommit.setOnShakeProofClickListener {
      if (mVideoUrl.isEmpty()) {
        toastShort("请上传视频")
        return@setOnShakeProofClickListener
      }
      // Reached only after an UpLoadSuccess has set mVideoUrl.
      viewModel.commitVideo(mVideoUrl)
    }

    binding.linVideo.setOnShakeProofClickListener {
      uploadVideo()
    }
    binding.ivVideo.setOnShakeProofClickListener {
      // ivVideo is shown only after an UpLoadSuccess, so mVideoPath is set by the time this can be
      // tapped.
      RouterTools.Message.startVideoPreviewActivity(this, mVideoPath)
    }
    binding.ivVideoBg.setOnShakeProofClickListener {
      mCaseVideoPath?.let {
        RouterTools.Message.startVideoPreviewActivity(this, it)
      }
    }
  }

  private fun uploadVideo() {
    PermissionsTools.getPermissions(
      this,
      PermissionsTools.storageCameraPermission.asList(),
      {
        PictureSelector.create(this)
          .openGallery(SelectMimeType.ofVideo())
          .isDisplayCamera(true)
          .setSelectionMode(SelectModeConfig.SINGLE)
          .isCameraAroundState(true)
          .resultMedia(this, false, null, { mediaList: MutableList<LocalMediaEntity> ->
            if (mediaList.isEmpty())
              // An empty selection returns early, so the view model never receives an empty list.
              return@resultMedia
            viewModel.mediaDispose(mediaList)
          })
      }
    )
  }
}
