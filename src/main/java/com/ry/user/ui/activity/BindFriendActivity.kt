/*
 * Runs the bind-friend screen, where the user enters an ID and picks photos that show in a
 * three-column grid. The adapter is the single store of chosen media: the view model's
 * AddMediaList intents append to it, preview reads from it, and the confirm button sends its
 * contents to compressUpload with the ID. Picking photos goes through a permission request, then
 * the gallery picker, then mediaDispose on the view model. A BindFriendSuccess intent closes the
 * screen.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.data.ViewBigImageResource
import com.obreren.common.data.entity.MediaUploadEntity
import com.obreren.common.tools.PermissionsTools
import com.obreren.common.tools.resultMedia
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.ry.user.R
import com.ry.user.databinding.ActivityBindFriendBinding
import com.ry.user.ui.activity.adapter.FriendPhotoAddAdapter
import com.ry.user.ui.intent.BindFriendIntent
import com.ry.user.ui.vm.BindFriendViewModel
import com.yalantis.ucrop.model.AspectRatio

@Route(path = "/user/activity/bind_friend")
class BindFriendActivity : MviActivity<ActivityBindFriendBinding, BindFriendViewModel, BindFriendIntent>(
    BindFriendViewModel::class.java,
    R.string.bind_friend
) {

    /**
     * Serves both as the grid's data and as the upload payload, so whatever it holds when confirm
     * is tapped is exactly what gets uploaded.
     */
    val mAdapter = FriendPhotoAddAdapter()

    override fun onSubscribe() {
        // Only two intents matter here: media lists are appended to the adapter, and success
        // finishes the activity; every other intent is ignored.
        intentCallback {
            when (it) {

                is BindFriendIntent.AddMediaList -> {
                    mAdapter.addImageMedias(it.mediaList)
                }

                BindFriendIntent.BindFriendSuccess -> {
                    finish()
                }

                else -> {}
            }
        }
    }

    override fun initView() {
        // Three spans with orientation 1 (vertical), and 8 dp gaps that are not drawn along the
        // outer edges.
        binding.rvPhoto.grid(3, 1).divider {
            setIncludeVisible(false)
            setDivider(8, true)
        }.setAdapter(mAdapter)
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener(object : FriendPhotoAddAdapter.OnRecyclerViewItemClickListener {
            // The adapter's position is passed on as the count of photos already chosen. For
            // example, tapping the add cell at position 4 means 4 photos exist, so up to 5 more
            // may be picked.
            override fun onAddClick(position: Int) {
                selectImage(position)
            }

            override fun onPreviewClick(mediaList: List<MediaUploadEntity>, position: Int) {
                // Each item gets one path by priority: compressed before original local before
                // remote URL, with image before video at each level.
                val previewImages: MutableList<String> = ArrayList()
                for (media: MediaUploadEntity in mediaList) {
                    previewImages.add(
                        when {
                            media.imageCompressPath.isNotEmpty() -> {
                                media.imageCompressPath
                            }

                            media.videoCompressPath.isNotEmpty() -> {
                                media.videoCompressPath
                            }

                            media.imagePath.isNotEmpty() -> {
                                media.imagePath
                            }

                            media.videoPath.isNotEmpty() -> {
                                media.videoPath
                            }

                            media.imageUrl.isNotEmpty() -> {
                                media.imageUrl
                            }

                            media.videoUrl.isNotEmpty() -> {
                                media.videoUrl
                            }

                            else -> {
                                // `continue` leaves the `when` before `add` runs, so an item with
                                // no path at all is left out of the preview list.
                                continue
                            }
                        }
                    )
                }
                // Opens the big-image viewer on the tapped position, using the paths collected
                // above.
                RouterTools.Message.startViewBigImageActivity(
                    this@BindFriendActivity, ViewBigImageResource.Album,
                    position, albums = ArrayList(previewImages)
                )
            }

            override fun onDeleteClick(position: Int, media: MediaUploadEntity) {

            }
        })
        binding.tvSure.setOnShakeProofClickListener {
            // The ID is checked before the photos, so an empty ID is reported first even when no
            // photo has been chosen either.
            if (binding.etId.text
                    .toString().isEmpty()) {
                toastShort(getString(R.string.please_input_id))
                return@setOnShakeProofClickListener
            }
            if (mAdapter.getDataSource().isEmpty()) {
                toastShort(getString(R.string.please_upload_photo))
                return@setOnShakeProofClickListener
            }
            // Hands over the adapter's current list directly; the view model gets the media only
            // at this point.
            viewModel.compressUpload(this, binding.etId.text.toString(), mAdapter.getDataSource())
        }
    }
    /**
     * 申请权限后从相册选择图片（最多 9 张）
     */
    private fun selectImage(selectedSize: Int) {
        // Nine is the cap. Once that many are chosen, the picker is not opened at all.
        if (selectedSize >= 9) {
            return
        }
        // The picker opens only inside the permission-granted callback.
        PermissionsTools.getPermissions(this, PermissionsTools.storageCameraPermission.asList(), {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(true) 
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(9 - selectedSize)
                .isGif(false)
                .isCameraAroundState(true)
                .resultMedia(
                    context = this,
                    isCrop = true,
                    aspectRatio = AspectRatio("", 1F, 1F),
                    onResult = { mediaList ->
                        if (mediaList.isEmpty()) return@resultMedia
                        viewModel.mediaDispose(mediaList)
                    }
                )
        })
    }

}
