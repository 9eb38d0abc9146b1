/*
 * Screen for reporting a user or a piece of content. It reads the target ids and a business type
 * from the launching intent. The user picks a reason from a wheel popup, writes a description and
 * may attach gallery images or a video; all of it is then passed to the view model. Gallery
 * results go to viewModel.mediaDispose, which answers with an AddMediaList intent that the
 * subscription feeds into the grid adapter, and a ReportSuccess intent closes the screen. initView
 * depends on mBusinessType having already been set by initData.
 */
package com.ry.setting.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.obreren.common.base.MviActivity
import com.obreren.common.data.entity.MediaUploadEntity
import com.obreren.common.dialog.WheelSelectPopup
import com.obreren.common.extend.remove
import com.obreren.common.tools.MediaType
import com.obreren.common.tools.PermissionsTools
import com.obreren.common.tools.resultMedia
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.ry.setting.R
import com.ry.setting.databinding.ActivityReportBinding
import com.ry.setting.ui.activity.adapter.ReportMediaAdapter
import com.ry.setting.ui.intent.ReportIntent
import com.ry.setting.ui.vm.ReportViewModel

/**
 * 描述：举报 - ReportActivity
 *
 */
@Route(path = "/setting/activity/report")
class ReportActivity : MviActivity<ActivityReportBinding, ReportViewModel, ReportIntent>(ReportViewModel::class.java, com.obreren.commonres.R.string.report) {
    /** 目标内容Id  */
    private var mContentId = 0L

    /** 目标用户Id  */
    private var mTargetUserId = 0L

    /**
     * Business type read from the intent: a value of 1 removes the media grid, and the value is
     * sent unchanged with the report.
     */
    private var mBusinessType = 0
    private val mAdapter = ReportMediaAdapter()
    /**
     * Index into R.array.report_reason of the chosen reason; -1 means none has been picked, and
     * report() refuses to submit in that case.
     */
    var mType = -1

    /**
     * Built on the first tap of the reason row. Picking an entry stores its index, shows its label
     * on the row and closes the popup.
     */
    private val mWheelSelectPopup by lazy {
        WheelSelectPopup<String>(this).apply {
            val array = resources.getStringArray(R.array.report_reason).asList()
            initPopupWindow(array, 3) { label, index ->
                mType = index
                binding.optionReportType.setLeftText(label)
                dismiss()
            }
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Missing extras fall back to 0.
        mTargetUserId = intent.getLongExtra("targetUserId", 0L)
        mContentId = intent.getLongExtra("contentId", 0L)
        mBusinessType = intent.getIntExtra("businessType", 0)
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is ReportIntent.AddMediaList -> {
                    // Null or empty results leave the adapter untouched.
                    if (it.localMediaList.isNullOrEmpty()) return@intentCallback
                    if (it.mediaType == MediaType.Video) mAdapter.addVideoMedias(it.localMediaList) else mAdapter.addImageMedias(it.localMediaList)
                }

                is ReportIntent.ReportSuccess -> finish()
            }
        }
    }

    override fun initView() {
        initPhotoRecyclerView()
        // 业务类型为1时不支持上传图片/视频
        if (mBusinessType == 1) {
            binding.recyclerView.remove()
        }
    }

    private fun initPhotoRecyclerView() {
        // Four-column grid that does not scroll itself, with spacing between the cells.
        binding.recyclerView.grid(4, scrollEnabled = false).divider {
            orientation = DividerOrientation.GRID
            setDivider(8, true)
            includeVisible = false
        }.adapter = mAdapter
    }

    private fun selectImage(isHasVideo: Boolean, maxNum: Int) {
        // The gallery opens only once storage permissions are granted. The camera is hidden, GIFs
        // are excluded, and at most one video of up to 60 seconds can be chosen.
        PermissionsTools.getPermissions(this, PermissionsTools.storagePermission.asList(), {
            PictureSelector.create(this)
                .openGallery(if (isHasVideo) SelectMimeType.ofAll() else SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setRecordVideoMaxSecond(60)
                .setFilterVideoMaxSecond(60)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxVideoSelectNum(1)
                .setMaxSelectNum(maxNum)
                .isGif(false)
                .resultMedia(this, onResult = {
                    viewModel.mediaDispose(it)
                })
        })
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener(object : ReportMediaAdapter.OnRecyclerViewItemClickListener {
            /**
             * 添加按钮的点击事件
             */
            override fun onAddClick(position: Int) {
                // Video is allowed only when the add cell is at slot 0, which means nothing is
                // attached yet. Otherwise only images can be added, up to 9 minus the slot, so
                // slot 3 allows 6 more.
                selectImage(position == 0, 9 - position)
            }

            /**
             * 删除按钮的点击事件
             */
            override fun onDeleteClick(position: Int, media: MediaUploadEntity) {}

            /**
             * 预览的点击事件
             */
            override fun onPreviewClick(mediaList: List<MediaUploadEntity>, position: Int) {}
        })
        binding.optionReportType.setOnShakeProofClickListener {
            mWheelSelectPopup.showPopupWindow()
        }
        binding.btnSubmit.setOnShakeProofClickListener {
            report()
        }
    }

    private fun report() {
        val content = binding.editText.text?.toString() ?: ""
        // isBlank rejects whitespace-only text of any length, and the length check rejects
        // anything under 10 characters, such as "too short".
        if (content.isBlank() || content.length < 10) {
            toastShort(R.string.error_report_desc)
            return
        }
        // Checked after the description, so when both are missing only the description toast is
        // shown.
        if (mType < 0) {
            toastShort(R.string.error_report_type)
            return
        }
        viewModel.report(this, mTargetUserId, mBusinessType, mContentId, mType, content, mAdapter.getDataSource())
    }

    override fun loadData() {
    }
}
