/*
 * Lets the user edit an album of up to nine images, shown in a three-column grid through
 * MediaAddAdapter. Paths passed in the "album" extra go to the view model, which sends media back
 * as AddMediaList intents that are appended to the adapter. New images come from the gallery or
 * camera after permission is granted, are cropped square and handed to the view model's
 * mediaDispose. Saving either sends an empty album straight to updateAlbum or compresses and
 * uploads the adapter's items first, and the screen closes once EditAlbumSuccess arrives.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.data.ViewBigImageResource
import com.obreren.common.data.entity.MediaUploadEntity
import com.obreren.common.tools.PermissionsTools
import com.obreren.common.tools.resultMedia
import com.obreren.mvi.tools.RxClickTools
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.ry.user.R
import com.ry.user.databinding.ActivityEditAlbumBinding
import com.ry.user.ui.activity.adapter.MediaAddAdapter
import com.ry.user.ui.intent.EditAlbumIntent
import com.ry.user.ui.vm.EditAlbumViewModel
import com.yalantis.ucrop.model.AspectRatio

@Route(path = "/user/activity/edit_album")
class EditAlbumActivity :
    MviActivity<ActivityEditAlbumBinding, EditAlbumViewModel, EditAlbumIntent>(
        vMCls = EditAlbumViewModel::class.java,
        titleRes = R.string.user_album,
    ) {

    val mAdapter = MediaAddAdapter()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Conversion is posted through the RecyclerView with a 100 ms delay rather than run at
        // once; a null list, when the extra is absent, is passed on to convert as is.
        val album = intent.getStringArrayListExtra("album")
        binding.recyclerView.postDelayed({
            viewModel.convert(album)
        }, 100L)
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is EditAlbumIntent.AddMediaList -> {
                    mAdapter.addImageMedias(it.mediaList)
                }
                EditAlbumIntent.EditAlbumSuccess -> {
                    finish()
                }
            }
        }
    }

    override fun initView() {
        // Eight-unit spacing between cells; the adapter is attached to the configured grid in the
        // same chain.
        binding.recyclerView.grid(3, RecyclerView.VERTICAL).divider {
            setIncludeVisible(false)
            setDivider(8, true)
        }.adapter = mAdapter
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener(object : MediaAddAdapter.OnRecyclerViewItemClickListener {
            override fun onAddClick(position: Int) {
                // The adapter's position is passed on as the count of images already chosen, which
                // selectImage uses to cap the picker.
                selectImage(position)
            }

            override fun onPreviewClick(mediaList: List<MediaUploadEntity>, position: Int) {
                val viewMediaList = mutableListOf<String>()
                // Each item contributes its first non-empty source in this order: compressed
                // image, compressed video, local image, local video, image URL, video URL; an item
                // with all six empty adds nothing.
                mediaList.forEach { media ->
                    if (media.imageCompressPath.isNotEmpty()) {
                        viewMediaList.add(media.imageCompressPath)
                    } else if (media.videoCompressPath.isNotEmpty()) {
                        viewMediaList.add(media.videoCompressPath)
                    } else if (media.imagePath.isNotEmpty()) {
                        viewMediaList.add(media.imagePath)
                    } else if (media.videoPath.isNotEmpty()) {
                        viewMediaList.add(media.videoPath)
                    } else if (media.imageUrl.isNotEmpty()) {
                        viewMediaList.add(media.imageUrl)
                    } else if (media.videoUrl.isNotEmpty()) {
                        viewMediaList.add(media.videoUrl)
                    }
                }
                RouterTools.Message.startViewBigImageActivity(this@EditAlbumActivity, ViewBigImageResource.Album, position, null, ArrayList(viewMediaList))
            }

            override fun onDeleteClick(position: Int, media: MediaUploadEntity) {

            }
        })

        RxClickTools.setOnShakeProofClickListener(binding.btnSave) {
            // An empty album skips compression and is saved directly; any items go through
            // compressUpload, which needs this activity as context.
            if (mAdapter.getDataSource().isEmpty()) {
                viewModel.updateAlbum(mAdapter.getDataSource())
            } else {
                viewModel.compressUpload(this, mAdapter.getDataSource())
            }
        }
    }

    private fun selectImage(selectedSize: Int) {
        // Nine is the album limit, so with nine already chosen the picker never opens.
        if (selectedSize >= 9) {
            return
        }

        // The picker is only built inside the callback run once storage and camera permissions are
        // granted.
        PermissionsTools.getPermissions(this, PermissionsTools.storageCameraPermission.asList(), {
            PictureSelector.create(this@EditAlbumActivity)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(true) //是否显示拍照按钮
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(9 - selectedSize)
                .isGif(false) //不显示gif
                .isCameraAroundState(true) //前后摄像头
                .resultMedia(this@EditAlbumActivity, true, AspectRatio("", 1f, 1f), {
                    // Nothing is forwarded when the result comes back empty.
                    if (it.isEmpty()) return@resultMedia
                    viewModel.mediaDispose(it)
                })
        })
    }

}
