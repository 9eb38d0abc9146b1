/*
 * Collects a new user's avatar, gender, nickname, birthday and invite code and submits them.
 * loadData asks the view model for a random nickname, and the avatar is set when the view model
 * reports UploadSuccess. The register button checks the avatar, then the nickname, before
 * requesting the device OAID with the form values in a callback. After login, onSubscribe routes
 * to authentication or the main screen. Because initView presets a date, birthday always holds
 * one.
 */
package com.ry.main.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.github.gzuliyujiang.oaid.DeviceID
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.data.AuthState
import com.obreren.common.data.Gender
import com.obreren.common.data.MMKVUser
import com.obreren.common.dialog.MessagePopup
import com.obreren.common.extend.asColor
import com.obreren.common.tools.PermissionsTools
import com.obreren.common.tools.loadCircleAvatar
import com.obreren.common.tools.result
import com.obreren.common.tools.toastShort
import com.obreren.commonres.R.color as C
import com.obreren.mvi.tools.DateTools
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.obreren.mvi.tools.addTo
import com.obreren.mvi.widget.pickerview.builder.TimePickerBuilder
import com.obreren.mvi.widget.pickerview.listener.OnTimeSelectListener
import com.ry.main.R
import com.ry.main.data.RandomNicknameRsp
import com.ry.main.databinding.ActivityCompleteInfoBinding
import com.ry.main.ui.intent.CompleteInfoIntent
import com.ry.main.ui.vm.CompleteInfoViewModel
import com.yalantis.ucrop.model.AspectRatio
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

/**
 * 完善资料：头像、性别、昵称、生日、邀请码
 */
@Route(path = "/main/activity/complete_info")
class CompleteInfoActivity : MviActivity<ActivityCompleteInfoBinding, CompleteInfoViewModel, CompleteInfoIntent>(
    CompleteInfoViewModel::class.java, R.string.complete_info
) {

    /**
     * Empty when the launching intent has no userId extra.
     */
    val userId: String by lazy { intent.getStringExtra("userId") ?: "" }

    // 是否需要上传真人头像（女用户不用默认头像）
    val needUploadRealAvatar: Boolean by lazy { intent.getBooleanExtra("needUploadRealAvatar", false) }

    /**
     * Blank until an upload succeeds; register stops while it is blank.
     */
    var avatar = ""
    var birthday = ""
    /**
     * Holds the last random nickname response; the edit field may later differ from it.
     */
    var mRandomNicknameRsp: RandomNicknameRsp? = null

    // 生日选择器：18 到 60 岁
    private val mTimePickerView by lazy {
        // The earliest selectable date is 60 years back, and the latest and default date is 18
        // years back. Each adultDate call builds a fresh Calendar, so the range end and the
        // default are separate objects.
        val startDate = Calendar.getInstance()
        startDate.add(Calendar.YEAR, -60)
        TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
            showBirthday(DateTools.convertString(date, "yyyy-MM-dd"))
        })
            .setSubmitColor(asColor(C.colorPrimary, this))
            .setCancelColor(asColor(C.text_color_remind, this))
            .setOutSideCancelable(true)
            .setSubCalSize(14)
            .setRangDate(startDate, adultDate())
            .setDate(adultDate())
            .setItemVisibleCount(5)
            .build()
    }

    override fun initView() {
        // Presets the date 18 years back, so birthday is set even if the picker is never opened.
        showBirthday(DateTools.convertString(adultDate().time, "yyyy-MM-dd"))
    }

    override fun initListener() {
        binding.ivAvatar.setOnShakeProofClickListener {
            openGallery()
        }.addTo(autoDisposable)

        // Choosing woman shows a confirmation popup with separate cancel and confirm callbacks.
        // Any other choice matters only when the avatar path is a default_woman one.
        binding.rGroupGender.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.rBtnWoman.id) {
                MessagePopup(
                    this,
                    message = getString(R.string.dialog_title_gender_remind),
                    onCancelClick = CompleteInfoActivityInitListenerClosure4x1(this),
                    onConfirmClick = CompleteInfoActivityInitListenerClosure4x2(this)
                ).showPopupWindow()
            } else if (avatar.contains("/default_woman/")) {
                // 换回男生时不用女生的默认头像
                avatar = ""
                // The cleared avatar means register again demands an upload.
                binding.ivAvatar.setImageResource(R.drawable.icon_complete_upload)
            }
        }

        binding.btnBirthday.setOnShakeProofClickListener {
            mTimePickerView.show()
        }.addTo(autoDisposable)

        // Uses a 600 ms window. The nickname is trimmed, so an entry of only spaces fails as
        // blank.
        binding.btnRegister.setOnShakeProofClickListener(600L) {
            val nickname = binding.editNickname.text.toString().trim()
            if (avatar.isBlank()) {
                toastShort(R.string.error_avatar)
                return@setOnShakeProofClickListener
            }
            if (nickname.isBlank()) {
                toastShort(R.string.error_nickname)
                return@setOnShakeProofClickListener
            }
            // Anything but the woman button being checked, including no selection, counts as man.
            val gender = if (binding.rBtnWoman.isChecked) Gender.Woman.type else Gender.Man.type
            val inviteCode = binding.editInviteCode.text.toString().trim()
            // The OAID callback receives the trimmed nickname and invite code (the invite code may
            // be empty), with gender wrapped in an AtomicReference.
            DeviceID.getOAID(this, CompleteInfoActivityInitListenerClosure6x1(this, nickname, AtomicReference(gender), inviteCode))
        }.addTo(autoDisposable)
    }

    override fun loadData() {
        // The result comes back through onSubscribe as ShowRandomNickname and overwrites the
        // nickname field.
        viewModel.randomNickname()
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is CompleteInfoIntent.UploadSuccess -> {
                    avatar = it.avatarUrl
                    binding.ivAvatar.loadCircleAvatar(this, avatar)
                }
                is CompleteInfoIntent.ShowRandomNickname -> {
                    mRandomNicknameRsp = it.data
                    binding.editNickname.setText(it.data.nickname)
                }
                is CompleteInfoIntent.LoginSuccess -> {
                    // A woman needs the mobile, real-avatar and real-name states all at Success.
                    // If any one is not, for example a pending real-avatar state, she goes to
                    // authentication. Any other gender goes straight to the main screen.
                    if (MMKVUser.gender.toInt() == Gender.Woman.type &&
                        (MMKVUser.mobileAuthState != AuthState.Success.state.toLong() ||
                                MMKVUser.realAvatarAuthState != AuthState.Success.state.toLong() ||
                                MMKVUser.realNameAuthState != AuthState.Success.state.toLong())) {
                        RouterTools.User.startMyAuthActivity(this)
                    } else {
                        RouterTools.Main.startMainActivity(this)
                    }
                    // This screen closes on either route.
                    finish()
                }
                is CompleteInfoIntent.ToRealAvatarAuth -> {
                    RouterTools.User.startRealAvatarAuthActivity(this, it.userInfo)
                }
                CompleteInfoIntent.ToRealAvatarAuthInReview -> {
                    RouterTools.User.startAuthReviewActivity(this)
                }
            }
        }
    }

    /**
     * 选择头像：相册单选，1:1 裁剪
     */
    private fun openGallery() {
        // The gallery opens only from the granted callback, so a refusal leaves the avatar
        // unchanged.
        PermissionsTools.getPermissions(
            activity = this,
            permissions = PermissionsTools.storageCameraPermission.asList(),
            onGranted = {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera(true)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isGif(false)
                    .isCameraAroundState(true)
                    .result(this, true, AspectRatio("", 1f, 1f), CompleteInfoActivityOpenGalleryClosure1x1(this))
            }
        )
    }

    /**
     * The only writer of birthday in this class; it keeps the field and the button label equal.
     */
    private fun showBirthday(date: String) {
        birthday = date
        binding.btnBirthday.text = date
    }

    // 满 18 岁的出生日期
    private fun adultDate(): Calendar = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }
}
