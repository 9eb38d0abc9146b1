/*
 * Collects a group chat listing (name, coin amount, join conditions, join notice, one QR code
 * image, up to nine group photos, tags and a region) and submits it through the view model. Three
 * adapters hold the QR code, the photos and the tags. Media arriving in the AddQrCodeMediaList and
 * AddPhotoMediaList intents is appended to the matching adapter. The region picker writes
 * viewModel.city and viewModel.county. The submit button checks each field in a fixed order and
 * stops at the first gap, then sends the joined adapter data; a CommitSuccess intent closes the
 * screen.
 */
package com.ry.blind.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.data.ViewBigImageResource
import com.obreren.common.data.entity.MediaUploadEntity
import com.obreren.common.extend.asColor
import com.obreren.common.tools.PermissionsTools
import com.obreren.common.tools.resultMedia
import com.obreren.common.tools.toastShort
import com.obreren.commonres.R as commonR
import com.obreren.mvi.tools.RxClickTools
import com.obreren.mvi.tools.addTo
import com.obreren.mvi.widget.pickerview.builder.OptionsPickerBuilder
import com.obreren.mvi.widget.pickerview.listener.OnOptionsSelectListener
import com.obreren.mvi.widget.pickerview.view.OptionsPickerView
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.ry.blind.R
import com.ry.blind.databinding.ActivityGroupMessageBinding
import com.ry.blind.tools.AssetTool
import com.ry.blind.tools.SoftHideKeyBoardUtil
import com.ry.blind.ui.adapter.GroupPhotoAddAdapter
import com.ry.blind.ui.adapter.GroupTagAddAdapter
import com.ry.blind.ui.adapter.QrCodeAddAdapter
import com.ry.blind.ui.dialog.AddTagPopup
import com.ry.blind.ui.intent.GroupMessageIntent
import com.ry.blind.ui.vm.GroupMessageViewModel
import com.yalantis.ucrop.model.AspectRatio

@Route(path = "/blind/activity/group_message")
class GroupMessageActivity : MviActivity<ActivityGroupMessageBinding, GroupMessageViewModel, GroupMessageIntent>(
    GroupMessageViewModel::class.java, R.string.group_message
) {

    /**
     * 获取中国所有区域列表
     */
    private val mAreaAsset by lazy { AssetTool.getChinaCityList(this) }
    /**
     * Built lazily on first show from the area asset as three parallel lists: provinces, cities
     * per province, and districts per city. The picker's three indexes address all of them
     * together, so options (0, 1, 2) mean provinces[0], cities[0][1] and districts[0][1][2].
     */
    private val mHometownPickerView: OptionsPickerView<String> by lazy {
        val provinces = ArrayList<String>()
        val cities = ArrayList<List<String>>()
        val districts = ArrayList<List<List<String>>>()

        // Each province adds exactly one entry to provinces, cities and districts, which keeps the
        // three lists aligned by the same first index.
        mAreaAsset.forEach {
            provinces.add(it.name)
            //该省的城市列表（第二级）
            val cityList = ArrayList<String>()
            //该省的所有地区列表（第三极）
            val areaList = ArrayList<List<String>>()
            it.children.forEach { city ->
                cityList.add(city.name)
                //该城市的地区列表
                val mAreaList = ArrayList<String>()
                city.children.forEach { area ->
                    mAreaList.add(area.name)
                }
                // One district list is added per city, so districts[p] always has as many entries
                // as cities[p], and the second index matches between them.
                areaList.add(mAreaList)
            }
            cities.add(cityList)
            districts.add(areaList)
        }
        OptionsPickerBuilder(
            this,
            OnOptionsSelectListener { options1: Int, options2: Int, options3: Int, _: View? ->
                binding.optionArea.setLeftText(districts[options1][options2][options3])
                // A second level of "全国" clears both city and county. The submit check on
                // viewModel.city then treats the region as not chosen.
                if (cities[options1][options2] == "全国") {
                    viewModel.city = ""
                    viewModel.county = ""
                } else if (cities[options1][options2] == "市辖区" || cities[options1][options2] == "县") {
                    viewModel.city = provinces[options1]
                    viewModel.county = districts[options1][options2][options3]
                } else {
                    viewModel.city = cities[options1][options2]
                    viewModel.county = districts[options1][options2][options3]
                }
            }).setTextColorCenter(Color.BLACK).setContentTextSize(16).setItemVisibleCount(18)
            .setCancelColor(asColor(commonR.color.text_color_remind, this))
            .setCancelText(getString(commonR.string.cancel))
            .setSubmitText(getString(commonR.string.confirm))
            .setSubmitColor(asColor(commonR.color.text_color_primary, this)).build<String>().also { pvOptions ->
                pvOptions.setPicker(provinces, cities, districts)//三级选择器
            }
    }
    /**
     * These adapters are the only store of the chosen QR code, photos and tags; submit reads their
     * data directly.
     */
    val qrCodeAddAdapter = QrCodeAddAdapter()
    val groupPhotoAddAdapter = GroupPhotoAddAdapter()
    val tagAddAdapter = GroupTagAddAdapter()

    override fun onSubscribe() {
        // Only the four listed intents are handled; any other intent falls into the empty else
        // branch.
        intentCallback {
            when (it) {
                is GroupMessageIntent.CommitSuccess -> {
                    toastShort(it.msg)
                    finish()
                }
                is GroupMessageIntent.CommitFail -> {
                    toastShort(it.msg)
                }
                is GroupMessageIntent.AddQrCodeMediaList -> {
                    qrCodeAddAdapter.addImageMedias(it.mediaList)
                }
                is GroupMessageIntent.AddPhotoMediaList -> {
                    groupPhotoAddAdapter.addImageMedias(it.mediaList)
                }
                else -> {}
            }
        }
    }

    override fun initView() {
        SoftHideKeyBoardUtil.assistActivity(this)
        // The QR code and photo lists use a 3-column grid; tags scroll in one horizontal row.
        binding.rvPhoto.grid(3, 1).divider(GroupMessageActivityInitViewClosure).setAdapter(qrCodeAddAdapter)
        binding.rvGroupPhoto.grid(3, 1).divider(GroupMessageActivityInitViewClosure2).setAdapter(groupPhotoAddAdapter)
        binding.layoutTag.linear(RecyclerView.HORIZONTAL).divider(GroupMessageActivityInitViewClosure3).setAdapter(tagAddAdapter)
    }

    override fun initListener() {
        qrCodeAddAdapter.setOnItemClickListener(object : QrCodeAddAdapter.OnRecyclerViewItemClickListener {
            override fun onAddClick(position: Int) {
                // The add-click position is passed as the number already selected, and type 1
                // marks the QR code list.
                selectImage(1, position)
            }

            override fun onPreviewClick(mediaList: List<MediaUploadEntity>, position: Int) {
                // Each item contributes at most one path, taken in this priority: compressed
                // image, compressed video, local image, local video, remote image URL, remote
                // video URL. Items with every field empty add nothing.
                val previewList = arrayListOf<String>()
                mediaList.forEach {
                    if (it.imageCompressPath.isNotEmpty()) {
                        previewList.add(it.imageCompressPath)
                    } else if (it.videoCompressPath.isNotEmpty()) {
                        previewList.add(it.videoCompressPath)
                    } else if (it.imagePath.isNotEmpty()) {
                        previewList.add(it.imagePath)
                    } else if (it.videoPath.isNotEmpty()) {
                        previewList.add(it.videoPath)
                    } else if (it.imageUrl.isNotEmpty()) {
                        previewList.add(it.imageUrl)
                    } else if (it.videoUrl.isNotEmpty()) {
                        previewList.add(it.videoUrl)
                    }
                }
                RouterTools.Message.startViewBigImageActivity(
                    this@GroupMessageActivity, ViewBigImageResource.Album, position, albums = previewList
                )
            }

            override fun onDeleteClick(position: Int, media: MediaUploadEntity) {
            }
        })

        groupPhotoAddAdapter.setOnItemClickListener(object : GroupPhotoAddAdapter.OnRecyclerViewItemClickListener {
            override fun onAddClick(position: Int) {
                // Type 2 marks the group photo list, which selectImage caps at nine.
                selectImage(2, position)
            }

            override fun onPreviewClick(mediaList: List<MediaUploadEntity>, position: Int) {
                // Same path priority as the QR code preview above.
                val previewList = arrayListOf<String>()
                mediaList.forEach {
                    if (it.imageCompressPath.isNotEmpty()) {
                        previewList.add(it.imageCompressPath)
                    } else if (it.videoCompressPath.isNotEmpty()) {
                        previewList.add(it.videoCompressPath)
                    } else if (it.imagePath.isNotEmpty()) {
                        previewList.add(it.imagePath)
                    } else if (it.videoPath.isNotEmpty()) {
                        previewList.add(it.videoPath)
                    } else if (it.imageUrl.isNotEmpty()) {
                        previewList.add(it.imageUrl)
                    } else if (it.videoUrl.isNotEmpty()) {
                        previewList.add(it.videoUrl)
                    }
                }
                RouterTools.Message.startViewBigImageActivity(
                    this@GroupMessageActivity, ViewBigImageResource.Album, position, albums = previewList
                )
            }

            override fun onDeleteClick(position: Int, media: MediaUploadEntity) {
            }
        })

        tagAddAdapter.setOnItemClickListener(object : GroupTagAddAdapter.OnRecyclerViewItemClickListener {
            override fun onAddClick(position: Int) {
                // The add item of the tag list opens the custom tag popup instead of a media
                // picker.
                selectTag()
            }

            override fun onDeleteClick(position: Int, media: MediaUploadEntity) {
            }

            override fun onPreviewClick(mediaList: List<String>, position: Int) {
            }
        })

        //选择区域
        with(RxClickTools) {
            // Shake-proof click; the subscription is tied to autoDisposable so it ends with the
            // activity.
            binding.optionArea.setOnShakeProofClickListener {
                mHometownPickerView.show()
            }.addTo(autoDisposable)
        }

        //提交申请
        with(RxClickTools) {
            binding.tvCommit.setOnShakeProofClickListener {
                // Checks run top to bottom, and only the first missing field is reported before
                // returning.
                if (binding.editActiveTitle.text.isNullOrEmpty()) {
                    toastShort(getString(R.string.input_group_name))
                    return@setOnShakeProofClickListener
                }

                if (binding.editCoin.text.isNullOrEmpty()) {
                    toastShort(getString(R.string.input_group_coin))
                    return@setOnShakeProofClickListener
                }

                // The condition and notice inputs are nested editors, reached through etContent.
                if (binding.editGroupCondition.etContent!!.text.isNullOrEmpty()) {
                    toastShort(getString(R.string.input_join_group_condition))
                    return@setOnShakeProofClickListener
                }
                if (binding.editGroupKnow.etContent!!.text.isNullOrEmpty()) {
                    toastShort(getString(R.string.input_join_group_know))
                    return@setOnShakeProofClickListener
                }

                // The QR code adapter is read through getDataSource() here, while the other two
                // adapters expose dataSource.
                if (qrCodeAddAdapter.getDataSource().isEmpty()) {
                    toastShort("请上传群聊二维码")
                    return@setOnShakeProofClickListener
                }

                if (groupPhotoAddAdapter.dataSource.isEmpty()) {
                    toastShort("请上传群聊相关照片")
                    return@setOnShakeProofClickListener
                }

                if (tagAddAdapter.dataSource.isEmpty()) {
                    toastShort("请添加标签")
                    return@setOnShakeProofClickListener
                }

                // Only city is checked, since every picker branch that leaves county empty also
                // leaves city empty.
                if (viewModel.city.isEmpty()) {
                    toastShort("请选择群聊所属地区")
                    return@setOnShakeProofClickListener
                }

                // The argument order is name, QR code, notice, condition, coin, photos, tags.
                // Notice comes before condition, the reverse of the validation order. Both image
                // lists send only imageUrl, comma-joined, and the tags are comma-joined strings.
                viewModel.commitGroupMessage(
                    binding.editActiveTitle.text.toString(),
                    qrCodeAddAdapter.getDataSource().map { it.imageUrl }.joinToString(separator = ","),
                    binding.editGroupKnow.etContent!!.text.toString(),
                    binding.editGroupCondition.etContent!!.text.toString(),
                    binding.editCoin.text.toString().toInt(),
                    groupPhotoAddAdapter.dataSource.map { it.imageUrl }.joinToString(separator = ","),
                    tagAddAdapter.dataSource.joinToString(separator = ",")
                )
            }
        }
    }

    /**
     * Type 1 allows one image in total and any other type allows nine. The picker limit is the
     * remainder: type 2 with 4 selected allows 5 more. If the limit is already reached, the method
     * returns before asking for permissions.
     */
    private fun selectImage(type: Int, selectedSize: Int) {
        if (type == 1) {
            if (selectedSize >= 1) return
        } else {
            if (selectedSize >= 9) return
        }
        // The gallery opens only from the permission callback, after the storage and camera
        // permissions are handled.
        PermissionsTools.getPermissions(this, PermissionsTools.storageCameraPermission.asList(), {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(true)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(if (type == 1) 1 - selectedSize else 9 - selectedSize) //设置最多选择个数
                .isGif(false)//是否包含Gif图片
                .isCameraAroundState(true)
                .resultMedia(this, true, AspectRatio("", 1f, 1f), GroupMessageActivitySelectImageClosure1x1(this, type))
        })
    }

    private fun selectTag() {
        // Whatever text the popup returns is added as one new tag.
        AddTagPopup(this, "自定义标签", "请输入标签名称", {
            tagAddAdapter.addTags(arrayListOf(it))
        }).setOnDismissListener(GroupMessageActivitySelectTagClosure2()).showPopupWindow()
    }

}
