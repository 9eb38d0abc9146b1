/*
 * Collects an application to join a group and submits it through JoinApplyViewModel. The view
 * model holds the picked values (job, sex, salary, marriage, reason, ID card images), while the
 * two adapters hold the uploaded income and school-certificate images. Results come back as
 * JoinApplyIntent cases in onSubscribe: media lists go to the adapters or the ID-card image views,
 * and success opens the success screen. initData reads the group id and price from the launch
 * intent. initListener wires the pickers, image selection and the pay button, which checks the
 * required fields before calling joinApplyGroup with comma-joined image URLs.
 */
package com.ry.blind.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.data.ViewBigImageResource
import com.obreren.common.data.entity.MediaUploadEntity
import com.obreren.common.dialog.WheelSelectPopup
import com.obreren.common.extend.asColor
import com.obreren.common.extend.dp2px
import com.obreren.common.tools.PermissionsTools
import com.obreren.common.tools.loadRound
import com.obreren.common.tools.resultMedia
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.obreren.mvi.tools.addTo
import com.obreren.mvi.widget.pickerview.builder.OptionsPickerBuilder
import com.obreren.mvi.widget.pickerview.view.OptionsPickerView
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.ry.blind.R
import com.ry.blind.databinding.ActivityJoinApplyBinding
import com.ry.blind.tools.AssetTool
import com.ry.blind.ui.adapter.IncomeAddAdapter
import com.ry.blind.ui.adapter.SchoolCertificateAddAdapter
import com.ry.blind.ui.intent.JoinApplyIntent
import com.ry.blind.ui.vm.JoinApplyViewModel
import com.yalantis.ucrop.model.AspectRatio

/**
 * Registered with ARouter under this path; initData reads the "id" and "price" int extras from the
 * launching intent.
 */
@Route(path = "/blind/activity/join")
class JoinApplyActivity :
    MviActivity<ActivityJoinApplyBinding, JoinApplyViewModel, JoinApplyIntent>(
        JoinApplyViewModel::class.java,
        R.string.apply_join_group,
        true
    ) {

    /**
     * Group id from the "id" extra, 0 when the extra is absent; passed as the group argument of
     * joinApplyGroup.
     */
    private var groupId = 0

    /**
     * Price from the "price" extra, 0 when absent; shown in tvPrice and formatted into the
     * join_pay tip.
     */
    private var price = 0

    /**
     * Holds income-proof images, at most 9 through selectImage type 3; on submit their imageUrl
     * values become the incomes string.
     */
    val inComeAddAdapter = IncomeAddAdapter()

    /**
     * Holds school-certificate images, at most 9 through selectImage type 4; on submit their
     * imageUrl values become the cards string.
     */
    val schoolCertificateAddAdapter = SchoolCertificateAddAdapter()

    /**
     * 解析实体
     */
    private val mProfessionAsset by lazy { AssetTool.getProfessionList(this) }

    /**
     * 职业岗位
     */
    private val mProfessionPickerView by lazy {
        // The first column takes each top-level profession name, and the second column takes one
        // list of sub-names per entry, in the same order as mProfessionAsset, so picker indices
        // map straight back into it.
        val options1Items: MutableList<String> = ArrayList()
        val options2Items: MutableList<ArrayList<String>> = ArrayList()
        for (bean in mProfessionAsset) {
            options1Items.add(bean.name)
            val options2Item: ArrayList<String> = ArrayList()
            for (bean2 in bean.subDatas) {
                options2Item.add(bean2.name)
            }
            options2Items.add(options2Item)
        }
        // On confirm only the second-level name is used, e.g. choosing (2, 0) takes
        // mProfessionAsset[2].subDatas[0].name, shows it on optionOccupation and stores it in
        // viewModel.job.
        val mProfessionPickerView: OptionsPickerView<String> =
            OptionsPickerBuilder(this) { options1, option2, _, _ ->
                //返回的分别是三个级别的选中位置
                val tx = mProfessionAsset[options1].subDatas[option2].name
                binding.optionOccupation.setRightText(tx)
                viewModel.job = tx
            }.setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .setItemVisibleCount(18)
                .setCancelColor(com.obreren.commonres.R.color.text_color_remind.asColor(this))
                .setCancelText(getString(com.obreren.commonres.R.string.cancel))
                .setSubmitText(getString(com.obreren.commonres.R.string.confirm))
                .setSubmitColor(com.obreren.commonres.R.color.text_color_primary.asColor(this))
                .build()
        // Being lazy, the asset list is parsed and the data set only on the first tap of
        // optionOccupation, before show is called.
        mProfessionPickerView.setPicker(options1Items, options2Items)
        mProfessionPickerView
    }

    /**
     * One popup is shared by the salary, marriage and reason options; each click re-initialises it
     * with that option's string array, start index 0 and its own callback object before showing
     * it.
     */
    val mWheelSelectPopup by lazy { WheelSelectPopup<String>(this) }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is JoinApplyIntent.JoinApplySuccess -> {
                    // Finishing after starting the success screen keeps the filled form off the
                    // back stack.
                    RouterTools.Blind.startSuccessActivity(this)
                    finish()
                }

                is JoinApplyIntent.BalanceNotEnough -> {

                }

                is JoinApplyIntent.AddIncomeMediaList -> {
                    // Income media from the view model are appended to the income grid's adapter.
                    inComeAddAdapter.addImageMedias(it.mediaList)
                }

                is JoinApplyIntent.AddSchoolCertificateMediaList -> {
                    // School-certificate media are appended the same way to their own adapter.
                    schoolCertificateAddAdapter.addImageMedias(it.mediaList)
                }

                is JoinApplyIntent.AddIdCardFontMediaList -> {
                    // Only the first media of the list is shown for the ID front, with 5dp rounded
                    // corners and the view's current measured size.
                    binding.ivForeground.loadRound(
                        this,
                        it.mediaList[0].imageUrl,
                        5.dp2px().toInt(),
                        binding.ivForeground.width,
                        binding.ivForeground.height
                    )
                }

                is JoinApplyIntent.AddIdCardBackMediaList -> {
                    // Only the first media is shown for the ID back, with the same 5dp rounding.
                    binding.ivBackground.loadRound(
                        this,
                        it.mediaList[0].imageUrl,
                        5.dp2px().toInt(),
                        binding.ivForeground.width,
                        binding.ivForeground.height
                    )
                }
            }
        }
    }

    override fun initView() {
        // Both upload grids use 3 vertical columns, each with its own divider object.
        binding.rvIncome.grid(3, RecyclerView.VERTICAL).divider(JoinApplyActivityInitViewClosure).setAdapter(inComeAddAdapter)
        binding.rvSchoolCertificate.grid(3, RecyclerView.VERTICAL).divider(JoinApplyActivityInitViewClosure2).setAdapter(schoolCertificateAddAdapter)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // Both extras fall back to 0, so a missing price shows "0" in the price text and the tip.
        groupId = intent.getIntExtra("id", 0)
        price = intent.getIntExtra("price", 0)
        binding.tvPrice.text = "$price"
        // join_pay is used as a format string that receives the integer price.
        binding.tvJoinTip.text = String.format(getString(R.string.join_pay), price)
    }

    override fun initListener() {
        // A selectedSize of 0 means the limit check never blocks the ID slots and each pick allows
        // one image.
        binding.ivForeground.setOnShakeProofClickListener {
            //身份证正面
            selectImage(1, 0)
        }.addTo(autoDisposable)

        binding.ivBackground.setOnShakeProofClickListener {
            //身份证反面
            selectImage(2, 0)
        }.addTo(autoDisposable)

        inComeAddAdapter.setOnItemClickListener(object :
            IncomeAddAdapter.OnRecyclerViewItemClickListener {
            override fun onAddClick(position: Int) {
                // The clicked position is passed as the count already chosen, so the picker allows
                // 9 minus that position.
                selectImage(3, position)
            }

            override fun onPreviewClick(mediaList: List<MediaUploadEntity>, position: Int) {
                // For each media the first non-empty value among compressed image, compressed
                // video, local image, local video, image URL and video URL is shown; media with
                // all six empty are left out of the list.
                val showList = arrayListOf<String>()
                for (media in mediaList) {
                    if (media.imageCompressPath.isNotEmpty()) showList.add(media.imageCompressPath)
                    else if (media.videoCompressPath.isNotEmpty()) showList.add(media.videoCompressPath)
                    else if (media.imagePath.isNotEmpty()) showList.add(media.imagePath)
                    else if (media.videoPath.isNotEmpty()) showList.add(media.videoPath)
                    else if (media.imageUrl.isNotEmpty()) showList.add(media.imageUrl)
                    else if (media.videoUrl.isNotEmpty()) showList.add(media.videoUrl)
                }
                RouterTools.Message.startViewBigImageActivity(
                    this@JoinApplyActivity,
                    ViewBigImageResource.Album,
                    position,
                    albums = showList
                )
            }

            override fun onDeleteClick(position: Int, media: MediaUploadEntity) {

            }

        })

        schoolCertificateAddAdapter.setOnItemClickListener(object :
            SchoolCertificateAddAdapter.OnRecyclerViewItemClickListener {
            override fun onAddClick(position: Int) {
                selectImage(4, position)
            }

            // Builds the preview list with the same priority rule as the income preview.
            override fun onPreviewClick(mediaList: List<MediaUploadEntity>, position: Int) {

                val showList = arrayListOf<String>()
                for (media in mediaList) {
                    if (media.imageCompressPath.isNotEmpty()) showList.add(media.imageCompressPath)
                    else if (media.videoCompressPath.isNotEmpty()) showList.add(media.videoCompressPath)
                    else if (media.imagePath.isNotEmpty()) showList.add(media.imagePath)
                    else if (media.videoPath.isNotEmpty()) showList.add(media.videoPath)
                    else if (media.imageUrl.isNotEmpty()) showList.add(media.imageUrl)
                    else if (media.videoUrl.isNotEmpty()) showList.add(media.videoUrl)
                }
                RouterTools.Message.startViewBigImageActivity(
                    this@JoinApplyActivity,
                    ViewBigImageResource.Album,
                    position,
                    albums = showList
                )

            }

            override fun onDeleteClick(position: Int, media: MediaUploadEntity) {

            }
        })

        //年薪
        binding.optionAnnualSalary.setOnShakeProofClickListener {
            // Salary choices come from the blind_income array, with index 0 preselected.
            mWheelSelectPopup.initPopupWindow(
                resources.getStringArray(R.array.blind_income).asList(),
                0,
                JoinApplyActivityInitListenerClosure5x1(this)
            )
            mWheelSelectPopup.showPopupWindow()
        }.addTo(autoDisposable)

        //婚姻
        binding.optionMarriage.setOnShakeProofClickListener {
            // Marriage choices come from blind_emotional_state, with index 0 preselected.
            mWheelSelectPopup.initPopupWindow(
                resources.getStringArray(R.array.blind_emotional_state).asList(),
                0,
                JoinApplyActivityInitListenerClosure6x1(this)
            )
            mWheelSelectPopup.showPopupWindow()
        }.addTo(autoDisposable)

        //职业
        binding.optionOccupation.setOnShakeProofClickListener {
            mProfessionPickerView.show()
        }.addTo(autoDisposable)

        //目标
        binding.optionReason.setOnShakeProofClickListener {
            // Reason choices come from blind_join_reason, with index 0 preselected.
            mWheelSelectPopup.initPopupWindow(
                resources.getStringArray(R.array.blind_join_reason).asList(),
                0,
                JoinApplyActivityInitListenerClosure8x1(this)
            )
            mWheelSelectPopup.showPopupWindow()
        }.addTo(autoDisposable)

        // Male maps to sex 1 and female to sex 2; any other checked id leaves viewModel.sex
        // unchanged.
        binding.rg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.cb_male -> {
                    viewModel.sex = 1
                }

                R.id.cb_female -> {
                    viewModel.sex = 2
                }
            }
        }

        //支付
        binding.linPay.setOnShakeProofClickListener {
            // Checks run in order: name, age, WeChat, ID front, ID back, join reason; the first
            // failure shows a toast and stops the submit. Job, salary, marriage and sex are not
            // checked here.
            if (binding.editName.text.isNullOrEmpty()) {
                toastShort(getString(R.string.input_real_name))
                return@setOnShakeProofClickListener
            }
            if (binding.editAge.text.isNullOrEmpty()) {
                toastShort(getString(R.string.input_real_age))
                return@setOnShakeProofClickListener
            }
            if (binding.editWx.text.isNullOrEmpty()) {
                toastShort(getString(R.string.input_wechat))
                return@setOnShakeProofClickListener
            }
            if (viewModel.idCardFont.isEmpty()) {
                toastShort("请上传身份证正面")
                return@setOnShakeProofClickListener
            }
            if (viewModel.idCardBack.isEmpty()) {
                toastShort("请上传身份证反面")
                return@setOnShakeProofClickListener
            }
            if (viewModel.joinTarget.isEmpty()) {
                toastShort("请选择进群原因")
                return@setOnShakeProofClickListener
            }

            // cards stays an empty string without certificates, otherwise it is the imageUrl
            // values joined by commas, e.g. "a.jpg,b.jpg".
            var cards = ""
            if (schoolCertificateAddAdapter.getDataSource().isNotEmpty()) cards =
                schoolCertificateAddAdapter.getDataSource().map { it.imageUrl }
                    .joinToString(separator = ",")
            // incomes follows the same rule for the income images.
            var incomes = ""
            if (inComeAddAdapter.getDataSource().isNotEmpty()) incomes =
                inComeAddAdapter.getDataSource().map { it.imageUrl }.joinToString(separator = ",")

            // The age text is converted with toInt before the call; the remaining values come from
            // the view model, the adapters and groupId in this argument order.
            viewModel.joinApplyGroup(
                binding.editName.text.toString(),
                binding.editAge.text.toString().toInt(),
                viewModel.job,
                binding.editWx.text.toString(),
                viewModel.joinTarget,
                viewModel.salary,
                viewModel.hy,
                groupId,
                viewModel.idCardFont,
                viewModel.idCardBack,
                cards,
                incomes

            )
        }.addTo(autoDisposable)

    }

    /**
     * 打开本地相册
     * type: 1 身份证正面, 2 身份证反面, 3 收入证明, 4 学历证明
     */
    private fun selectImage(type: Int, selectedSize: Int) {
        // Returns early once a slot is full: types 1 and 2 take 1 image, types 3 and 4 take 9.
        // Other types skip this check.
        when (type) {
            1 -> if (selectedSize >= 1) return
            2 -> if (selectedSize >= 1) return
            3 -> if (selectedSize >= 9) return
            4 -> if (selectedSize >= 9) return
        }

        // The gallery opens only inside the callback passed to getPermissions for the storage and
        // camera permissions.
        PermissionsTools.getPermissions(this, PermissionsTools.storageCameraPermission.asList(), {
            // Multiple-selection image gallery with a camera entry and GIFs excluded.
            val openGallery = PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(true)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(
                    when (type) {
                        // The maximum is the slot's limit minus the images already chosen, e.g.
                        // type 3 with 4 chosen allows 5 more.
                        1 -> 1 - selectedSize
                        2 -> 1 - selectedSize
                        3 -> 9 - selectedSize
                        4 -> 9 - selectedSize
                        else -> 0 - selectedSize
                    }
                )
                .isGif(false)
                .isCameraAroundState(true)
            // A 1:1 crop ratio with an empty title is passed to resultMedia together with a
            // callback object built from this activity and the slot type.
            val ratio = AspectRatio("", 1f, 1f)
            openGallery.resultMedia(
                this,
                true,
                ratio,
                JoinApplyActivitySelectImageClosure1x1(this, type)
            )
        })
    }

}
