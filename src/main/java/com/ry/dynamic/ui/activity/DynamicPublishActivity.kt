/*
 * Screen for composing a post. A permission-gated gallery picker hands its results to the view
 * model, and AddMediaList intents then feed both the grid adapter and mMediaList. Publishing from
 * the menu checks that media and text are present, then passes the text, media type and list to
 * the view model's compressUpload. PublishSuccess closes the screen. A location chosen elsewhere
 * arrives over the shared flow bus and is stored on the view model.
 */
package com.ry.dynamic.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.Menu
import android.view.MenuItem
import com.obreren.common.base.MviActivity
import com.obreren.common.data.entity.LocalMediaEntity
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.extend.remove
import com.obreren.common.tools.MediaType
import com.obreren.common.tools.PermissionsTools
import com.obreren.common.tools.resultMedia
import com.obreren.common.tools.toastShort
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.ry.dynamic.R
import com.ry.dynamic.data.DynamicMediaUploadEntity
import com.ry.dynamic.databinding.ActivityDynamicPublishBinding
import com.ry.dynamic.ui.adapter.DynamicMediaAddAdapter
import com.ry.dynamic.ui.intent.DynamicPublishIntent
import com.ry.dynamic.ui.vm.DynamicPublishViewModel

@Route(path = "/dynamic/activity/dynamic_publish")
class DynamicPublishActivity :
    MviActivity<ActivityDynamicPublishBinding, DynamicPublishViewModel, DynamicPublishIntent>(
        DynamicPublishViewModel::class.java
    ) {
    /**
     * Holds the upload entities that publish sends. The delete callback removes entries by adapter
     * position, so entries are appended in the same order the adapter receives them.
     */
    private val mMediaList = mutableListOf<DynamicMediaUploadEntity>()
    private val mAdapter = DynamicMediaAddAdapter()
    /**
     * Set from each added batch and sent with publish. It starts as Photo.
     */
    private var mMediaType: MediaType = MediaType.Photo

    override fun initListener() {
        mAdapter.setOnItemClickListener(object : DynamicMediaAddAdapter.OnRecyclerViewItemClickListener {
            override fun onAddClick(position: Int) {
                // The add position acts as the count already chosen, so a video is allowed only
                // when nothing has been added yet. At position 3, up to 9 - 3 = 6 more can be
                // picked.
                val isHasVideo = position == 0
                selectImage(isHasVideo, 9 - position)
            }
            override fun onDeleteClick(position: Int, media: LocalMediaEntity) {
                mMediaList.removeAt(position)
            }
            // Preview is not handled here
            override fun onPreviewClick(mediaList: List<LocalMediaEntity>, position: Int) {

            }
        })
    }

    override fun initView() {
        initPhotoRecyclerView()

        // Hides the location option, although the location observer below still sets its text.
        binding.optionLocation.remove()
    }

    override fun loadData() {

    }

    private fun initPhotoRecyclerView() {
        // Uses a three-column grid with scrolling turned off. Dividers of 8 go between cells only,
        // not around the outer edge.
        binding.recyclerView.grid(3, scrollEnabled = false)
            .divider {
                orientation = DividerOrientation.GRID
                setDivider(8, true)
                includeVisible = false
            }
            .setAdapter(mAdapter)
    }

    private fun selectImage(isHasVideo: Boolean, maxNum: Int) {
        // The picker opens only after the storage and camera permissions are granted. It allows at
        // most one video, caps videos and recordings at 60 seconds, and hands the picked media to
        // viewModel.mediaDispose.
        PermissionsTools.getPermissions(
            this,
            PermissionsTools.storageCameraPermission.asList(),
            onGranted = {
                PictureSelector.create(this)
                        .openGallery(if (isHasVideo) SelectMimeType.ofAll() else SelectMimeType.ofImage())
                        .isDisplayCamera(true)
                        .setRecordVideoMaxSecond(60)
                        .setFilterVideoMaxSecond(60)
                        .setSelectionMode(SelectModeConfig.MULTIPLE)				// 多选 or 单选
                        .setMaxVideoSelectNum(1)
                        .setMaxSelectNum(maxNum)                                 // 最大图片选择数量
                        .isGif(false)
                        .isCameraAroundState(true)
                        .resultMedia(this, onResult = {
                            viewModel.mediaDispose(it)
                        })
            }
        )
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is DynamicPublishIntent.AddMediaList -> {
                    // A null or empty list is ignored and leaves mMediaType unchanged.
                    if (it.localMediaList.isNullOrEmpty()) return@intentCallback
                    // Each new batch overwrites the type, so the last batch decides what publish
                    // sends.
                    mMediaType = it.mediaType
                    if (it.mediaType == MediaType.Video) {
                        mAdapter.addVideoMedias(it.localMediaList)
                    } else {
                        mAdapter.addImageMedias(it.localMediaList)
                    }

                    // Each item's own media type decides whether its path goes to videoPath or
                    // imagePath. Duration and size are copied across.
                    it.localMediaList.forEach { model ->
                        val mediaEntity = if (model.mediaType == MediaType.Video) {
                            DynamicMediaUploadEntity(videoPath = model.path)
                        } else {
                            DynamicMediaUploadEntity(imagePath = model.path)
                        }
                        mediaEntity.duration = model.duration
                        mediaEntity.height = model.height
                        mediaEntity.width = model.width
                        mMediaList.add(mediaEntity)
                    }
                }
                is DynamicPublishIntent.PublishSuccess -> {
                    finish()
                }
            }
        }

        //选择地址
        SharedFlowBus.observer(FlowBusTag.ChooseLocation(),lifecycle) {
            // Address and coordinates are kept on the view model, and the address is also shown on
            // the location option.
            viewModel.mPosition = it.address
            viewModel.mLongitude = it.longitude
            viewModel.mLatitude = it.latitude
            binding.optionLocation.setLeftText(it.address)
        }
    }

    private fun publish() {
        // Media is checked before text, so when both are missing only the media error is shown.
        if (mMediaList.isEmpty()) {
            toastShort(R.string.error_publish_media)
        } else if(binding.editText.text.isNullOrEmpty()) {
            toastShort(R.string.error_publish_text)
        }else {
            // Passes this activity along with the trimmed-free text, the last media type and all
            // collected entities.
            viewModel.compressUpload(this,binding.editText.text.toString(),mMediaType,mMediaList)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_dynamic_publish, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_publish -> {
                publish()
            }
        }
        // Returns false even after publish has been handled.
        return false
    }
}
