/*
 * Lets the user view and edit their own profile: it renders a UserProfileRsp into the form, opens
 * pickers, popups and other screens for each field, and reflects accepted changes back onto the
 * form. The profile comes from the "profile" intent extra read in initData, or, when that is
 * absent, from the view model's getSelfProfile; a ShowUserInfo intent stores it in mUserProfile
 * and calls showUserInfo. The date, hometown and occupation pickers send edits to the view model.
 * UpdateProfile intents and SharedFlowBus events both go through the local updateProfile, which
 * patches mUserProfile and the matching row. Every such update sets isChange, and onStop then
 * posts an InfoChange event on the bus.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.data.AuthState
import com.obreren.common.data.Gender
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.dialog.EditTextPopup
import com.obreren.common.dialog.WheelSelectPopup
import com.obreren.common.extend.asColor
import com.obreren.common.extend.asString
import com.obreren.common.extend.hide
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.PermissionsTools
import com.obreren.common.tools.loadRoundAvatar
import com.obreren.commonres.R.color as C
import com.obreren.mvi.tools.DateTools
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.obreren.mvi.tools.addTo
import com.obreren.mvi.widget.pickerview.builder.OptionsPickerBuilder
import com.obreren.mvi.widget.pickerview.builder.TimePickerBuilder
import com.obreren.mvi.widget.pickerview.listener.OnOptionsSelectListener
import com.obreren.mvi.widget.pickerview.listener.OnTimeSelectListener
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.ry.user.R
import com.ry.user.data.ProfileProgressRsp
import com.ry.user.data.SelfIntroduction
import com.ry.user.data.UserProfileRsp
import com.ry.user.databinding.ActivityUserProfileEditBinding
import com.ry.user.tools.AssetTool
import com.ry.user.ui.dialog.AudioRecordPopup
import com.ry.user.ui.intent.UserProfileEditIntent
import com.ry.user.ui.vm.UserProfileEditViewModel
import java.util.Calendar

/**
 * @Desc 用户资料编辑
 */
@Route(path = "/user/activity/user_profile_edit")
class UserProfileEditActivity :
    MviActivity<ActivityUserProfileEditBinding, UserProfileEditViewModel, UserProfileEditIntent>(
        UserProfileEditViewModel::class.java,
        R.string.edit_profile
    ) {

    /**
     * Set by every call to updateProfile and by the UpdateAudioIntro intent. Nothing in this class
     * sets it back to false, so once any edit lands, each later onStop posts InfoChange again.
     */
    private var isChange: Boolean = false
    /**
     * The profile being edited, and the one copy of it this screen keeps current. It stays null
     * until initData finds the intent extra or a ShowUserInfo intent arrives. While it is null,
     * updateProfile still refreshes rows whose view update sits outside the ?.apply block (avatar,
     * birthday, location and so on), but it skips nickname, introduction and self-introduction.
     * Click handlers wrapped in mUserProfile?.apply also do nothing while it is null.
     */
    private var mUserProfile: UserProfileRsp? = null

    /**
     * Created on first use, so the recording popup is built when the user opens it, or when an
     * UpdateAudioIntro intent checks whether it is showing.
     */
    private val mAudioIntroRecordPopup by lazy {
        AudioRecordPopup(
            this@UserProfileEditActivity,
            UserProfileEditActivityMAudioIntroRecordPopupClosure2x1(this@UserProfileEditActivity),
            UserProfileEditActivityMAudioIntroRecordPopupClosure2x2(this@UserProfileEditActivity),
            UserProfileEditActivityMAudioIntroRecordPopupClosure2x3(this@UserProfileEditActivity)
        )
    }

    /**
     * One wheel popup shared by the education, height, weight, income, emotional state, house and
     * car rows. Each of those click handlers calls initPopupWindow with its own list before
     * showing it, so the options always belong to the last row tapped.
     */
    private val mWheelSelectPopup by lazy {
        WheelSelectPopup<String>(this)
    }

    // 初始化时间选择器
    private val mTimePickerView by lazy {
        // The picker only allows birthdays between 60 and 18 years before now, and it opens on the
        // latest one. For example, opened in year Y, the range runs from the same day in Y-60 to
        // the same day in Y-18.
        val startDate = Calendar.getInstance()
        startDate.add(Calendar.YEAR, -60) //设置开始时间-60年前

        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, -18) //设置结束时间-18年前

        TimePickerBuilder(
            this@UserProfileEditActivity,
            OnTimeSelectListener { date, v ->
                val birthday = DateTools.convertString(date, "yyyy-MM-dd")
                // The chosen date is formatted as yyyy-MM-dd and only sent to the view model. This
                // listener changes no view itself; the birthday row is updated by updateProfile
                // when an UpdateProfile map with the birthday key is handled in onSubscribe.
                viewModel.updateProfile(hashMapOf<String, Any>("birthday" to birthday))
            })
            .setSubmitColor(asColor(C.colorPrimary, this@UserProfileEditActivity))//确定按钮文字颜色
            //设置取消按钮文字颜色
            .setCancelColor(asColor(C.text_color_remind, this@UserProfileEditActivity))
            .setOutSideCancelable(true)// 设置点击屏幕外是否可以取消选择器
            .setSubCalSize(14) //设置取消、确定按钮的大小
            .setRangDate(startDate, endDate) //设置起始、截止时间
            .setDate(endDate)//设置默认显示时间
            .setItemVisibleCount(5) //设置可见item条目数量
            .build()
    }

    // 地区数据
    private val mAreaAsset by lazy {
        // Loaded on first access to the hometown picker. Each entry's name becomes a first-level
        // option, and the names in its list become that entry's second-level options.
        AssetTool.getCityList(this)
    }

    // 地区选择器
    private val mHometownPickerView by lazy {
        // list1 and list2 are filled in the same loop, so list2[i] always holds the sub-names of
        // list1[i]. Because of that, the picker's two indices can be used directly on list2.
        val list1 = mutableListOf<String>()
        val list2 = arrayListOf<ArrayList<String>>()
        mAreaAsset.forEach {
            list1.add(it.name)
            val subDatas = arrayListOf<String>()
            it.list.forEach { data ->
                subDatas.add(data.name)
            }
            list2.add(subDatas)
        }
        // Only the second-level name is sent as the hometown, and the first-level name is dropped.
        // For example, picking the third first-level entry and its second sub-entry sends
        // list2[2][1]. options3 is ignored, since only two levels are passed to setPicker.
        OptionsPickerBuilder(this@UserProfileEditActivity,
            OnOptionsSelectListener { options1, option2, options3, v ->
                viewModel.updateProfile(hashMapOf<String, Any>("hometown" to list2[options1][option2]))
            })
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(16)
            .setItemVisibleCount(18)
            .setCancelColor(asColor(C.text_color_remind, this@UserProfileEditActivity))
            .setCancelText(getString(com.obreren.commonres.R.string.cancel))
            .setSubmitText(getString(com.obreren.commonres.R.string.confirm))
            .setSubmitColor(asColor(C.text_color_primary, this@UserProfileEditActivity))
            .build<String>().apply {
                // setPicker runs inside the lazy block, so the option data is bound once, when the
                // picker is first used, and is not rebuilt afterwards.
                setPicker(list1, list2)
            }
    }

    //职业
    private val mProfessionAsset by lazy {
        // Has the same two-level shape as the area data, but the children live in subDatas, and
        // each child carries an id as well as a name.
        AssetTool.getProfessionList(this)
    }

    // 职业选择器
    private val mProfessionPickerView by lazy {
        val list1 = mutableListOf<String>()
        val list2 = arrayListOf<ArrayList<String>>()

        mProfessionAsset.forEach {
            list1.add(it.name)
            val subDatas = arrayListOf<String>()
            it.subDatas.forEach { data ->
                subDatas.add(data.name)
            }
            list2.add(subDatas)
        }
        // The listener reads the selected item back from mProfessionAsset rather than from list2,
        // because it needs the item's id as well as its name. The indices match because both lists
        // were built from the same asset in the same order.
        OptionsPickerBuilder(this@UserProfileEditActivity,
            OnOptionsSelectListener { options1, option2, options3, v ->
                val info = mProfessionAsset[options1].subDatas[option2]
                // Of these two keys, the local updateProfile only handles occupation; if an id key
                // comes back in an UpdateProfile map, it matches no branch there.
                val map = hashMapOf<String, Any>(
                    "id" to info.id,
                    "occupation" to info.name,
                )
                viewModel.updateProfile(map)
            })
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(16)
            .setItemVisibleCount(18)
            .setCancelColor(asColor(C.text_color_remind, this@UserProfileEditActivity))
            .setCancelText(getString(com.obreren.commonres.R.string.cancel))
            .setSubmitText(getString(com.obreren.commonres.R.string.confirm))
            .setSubmitColor(asColor(C.text_color_primary, this@UserProfileEditActivity))
            .build<String>().apply {
                setPicker(list1, list2)
            }
    }

    /**
     * Wires two input channels into the form: intents emitted by the view model, and SharedFlowBus
     * events tagged for self-introduction, album and contact changes. Both channels end in the
     * same local updateProfile where they carry profile values.
     */
    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is UserProfileEditIntent.ShowUserInfo -> {
                    mUserProfile = it.data
                    showUserInfo()
                }
                is UserProfileEditIntent.UpdateProfile -> {
                    // The map is applied to the form first, and then the progress bar is refreshed
                    // from the progress that came with the intent.
                    updateProfile(it.map)
                    showProfileProgress(it.profileProgress)
                }
                is UserProfileEditIntent.UpdateAudioIntro -> {
                    // The new recording is shown at once with the Review state and the URL from
                    // the intent. updateAudioIntro also writes these values into the voiceInReview
                    // fields, so the optionAudioIntro click handler refuses another recording
                    // while this one is under review.
                    isChange = true
                    // Reading isShowing builds the lazy popup if it was never opened; here it
                    // closes the recorder once this intent arrives.
                    if (mAudioIntroRecordPopup.isShowing) {
                        mAudioIntroRecordPopup.dismiss()
                    }
                    // 刷新本地url显示，提高用户体验
                    updateAudioIntro(
                        authState = AuthState.Review.state,
                        audioUrl = it.audioUrl,
                        audioDuration = it.audioDuration
                    )
                }
                is UserProfileEditIntent.ShowProfileProgress -> {
                    showProfileProgress(it.data)
                }
            }
        }

        //自我介绍
        SharedFlowBus.observer(FlowBusTag.SelfIntroChange(), lifecycle) {
            // Events without a selfIntro are ignored, so they neither mark the screen as changed
            // nor close popups.
            val selfIntro = it.selfIntro
            if (selfIntro != null) {
                updateProfile(hashMapOf<String, Any>("selfIntro" to selfIntro))
            }
        }

        //相册
        SharedFlowBus.observer(FlowBusTag.AlbumChange(), lifecycle) {
            // The event's list replaces the whole album, both in mUserProfile and in listAlbum.
            updateProfile(hashMapOf<String, Any>("album" to it.albums))
        }

        //联系方式
        SharedFlowBus.observer(FlowBusTag.ContactChange, lifecycle) {
            // No branch of updateProfile handles the contact key, so this event only sets isChange
            // and closes any open wheel or date popup.
            updateProfile(hashMapOf<String, Any>("contact" to it))
        }
    }

    // 更新录音文件
    private fun updateAudioIntro(authState: Int, audioUrl: String, audioDuration: Long) {
        // Keeps mUserProfile in step with what the audio view shows. When showUserInfo calls this
        // for a profile with no recording under review, it passes voiceAuthState, voiceUrl and
        // voiceDuration, and those are copied into the voiceInReview fields. From then on, the two
        // checks in the optionAudioIntro click handler test the same values.
        mUserProfile?.apply {
            voiceInReviewUrl = audioUrl
            voiceInReviewAuthState = authState
            voiceInReviewDuration = audioDuration
        }
        binding.audioIntroView.showAudioIntro(
            isEdit = true,
            authState = authState,
            audioUrl = audioUrl,
            duration = audioDuration
        )
    }

    // 更新资料进度
    private fun showProfileProgress(data: ProfileProgressRsp) {
        // The label reads completed/total, for example 4/17. The bar uses the same two numbers as
        // max and progress, so it shows 4 of 17 filled.
        binding.tvProgress.text = "${data.completedProject}/${data.totalProject}"
        binding.progressBar.max = data.totalProject
        binding.progressBar.progress = data.completedProject

        // Each of the four reward labels follows the same rule: an empty string hides it, and any
        // other text shows it with that text.
        if (data.realAvatarContent.isEmpty()) {
            binding.tvAvatarReward.hide()
        } else {
            binding.tvAvatarReward.show()
            binding.tvAvatarReward.text = data.realAvatarContent
        }

        if (data.basicContent.isEmpty()) {
            binding.tvBasicInfoReward.hide()
        } else {
            binding.tvBasicInfoReward.show()
            binding.tvBasicInfoReward.text = data.basicContent
        }

        if (data.moreContent.isEmpty()) {
            binding.tvMoreInfoReward.hide()
        } else {
            binding.tvMoreInfoReward.show()
            binding.tvMoreInfoReward.text = data.moreContent
        }

        if (data.selfIntroductionContent.isEmpty()) {
            binding.tvSelfIntroReward.hide()
        } else {
            binding.tvSelfIntroReward.show()
            binding.tvSelfIntroReward.text = data.selfIntroductionContent
        }
    }

    // 更新用户资料
    private fun updateProfile(map: java.util.HashMap<String, Any>) {
        // Set before the map is read, so a map with no known keys, or an empty one, still counts
        // as a change.
        isChange = true
        // Each value is cast to the type its key implies, and a value of another type throws
        // ClassCastException. Senders must keep these pairings: Int for index and number fields,
        // String for text, List<String> for album, and SelfIntroduction for selfIntro.
        map.forEach { (key, value) ->
            when (key) {
                "avatar" -> {
                    val avatar = value as String
                    mUserProfile?.avatar = avatar
                    binding.ivAvatar.loadRoundAvatar(this, avatar)
                }

                "nickname" -> {
                    val nickname = value as String
                    mUserProfile?.apply {
                        // The new nickname is stored as nicknameIn with Review status; nickname
                        // itself stays unchanged. The row clears its text and shows the new name
                        // only as hint text with the review suffix. The nickname click handler
                        // then refuses further edits, because nicknameStatus is Review.
                        nicknameStatus = AuthState.Review.state
                        nicknameIn = nickname
                        binding.optionNickname.setRightText("")
                        binding.optionNickname.setRightHintText("${nickname}（${getString(R.string.auth_review)}）")
                    }
                }

                "birthday" -> {
                    val birthday = value as String
                    mUserProfile?.birthday = birthday
                    binding.optionBirthday.setRightText(birthday)
                }

                "location" -> {
                    val location = value as String
                    mUserProfile?.location = location
                    binding.optionLocation.setRightText(location)
                    // Once a location is set, its arrow icon is hidden. This matches showUserInfo,
                    // which shows the arrow only while location is empty.
                    binding.optionLocation.setRightIconVisibility(View.INVISIBLE)
                }

                "hometown" -> {
                    val hometown = value as String
                    mUserProfile?.hometown = hometown
                    binding.optionHometown.setRightText(hometown)
                }

                "emotionalState" -> {
                    // The Int is an index into R.array.emotional_state; hasCar, hasHouse and
                    // income work the same way with their own arrays. An index outside the array
                    // throws. Unlike showUserInfo, nothing here checks for negative values.
                    val emotionalState = value as Int
                    mUserProfile?.emotionalState = emotionalState
                    binding.optionEmotionalState.setRightText(
                        resources.getStringArray(R.array.emotional_state)[emotionalState]
                    )
                }

                "occupation" -> {
                    val occupation = value as String
                    mUserProfile?.occupation = occupation
                    binding.optionOccupation.setRightText(occupation)
                }

                "education" -> {
                    val education = value as String
                    mUserProfile?.education = education
                    binding.optionEducation.setRightText(education)
                }

                "hasCar" -> {
                    val hasCar = value as Int
                    mUserProfile?.hasCar = hasCar
                    binding.optionHasCar.setRightText(
                        resources.getStringArray(R.array.buy_car)[hasCar]
                    )
                }

                "hasHouse" -> {
                    val hasHouse = value as Int
                    mUserProfile?.hasHouse = hasHouse
                    binding.optionHasHouse.setRightText(
                        resources.getStringArray(R.array.buy_house)[hasHouse]
                    )
                }

                "weight" -> {
                    val weight = value as Int
                    mUserProfile?.weight = weight
                    // Weight and height arrive as plain numbers, and the unit is appended here;
                    // for example, 65 shows as 65kg.
                    binding.optionWeight.setRightText("${weight}kg")
                }

                "height" -> {
                    val height = value as Int
                    mUserProfile?.height = height
                    binding.optionHeight.setRightText("${height}cm")
                }

                "income" -> {
                    val income = value as Int
                    mUserProfile?.income = income
                    binding.optionIncome.setRightText(
                        resources.getStringArray(R.array.income)[income]
                    )
                }

                "album" -> {
                    // The cast is unchecked because of generic erasure: the element type is not
                    // verified here, so a wrong element type only fails later, where an element is
                    // used.
                    val albums = value as List<String>
                    mUserProfile?.albums = albums
                    binding.listAlbum.setModels(albums)
                }

                "introduction" -> {
                    val introduction = value as String
                    mUserProfile?.apply {
                        introductionIn = introduction
                        introductionStatus = AuthState.Review.state
                        // The new signature appears in tvUserSign at once. introductionStatus
                        // moves to Review, which makes the signature click handler refuse further
                        // edits.
                        binding.optionUserSign.setRightHintText(getString(R.string.auth_review))
                        binding.tvUserSign.text = introduction
                    }
                }

                "selfIntro" -> {
                    // Only the text and picture are copied, into the In fields, with Review
                    // status. selfIntroduction keeps its previous values, and the row's left text
                    // shows the new text.
                    val intro = value as SelfIntroduction
                    mUserProfile?.apply {
                        selfIntroductionIn = intro.selfIntroduction
                        selfIntroductionPictureIn = intro.picture
                        selfIntroductionStatus = AuthState.Review.state
                        binding.optionSelfIntro.setLeftText(intro.selfIntroduction)
                        binding.optionSelfIntro.setRightHintText(getString(R.string.auth_review))
                    }
                }
            }
            // These checks sit inside the forEach, so they run once per map entry, and an empty
            // map leaves open popups as they are. Reading isShowing also builds the lazy date
            // picker if it was never opened.
            if (mWheelSelectPopup.isShowing) {
                mWheelSelectPopup.dismiss()
            }
            if (mTimePickerView.isShowing) {
                mTimePickerView.dismiss()
            }
        }
    }

    // 展示用户信息
    private fun showUserInfo() {
        // Renders the whole form from mUserProfile and does nothing while it is null. For the
        // avatar, audio, nickname, signature and self-introduction, values under review take
        // precedence over approved ones.
        mUserProfile?.apply {
            // 展示头像
            if (avatarInReview.isNotEmpty()) {
                binding.ivAvatar.loadRoundAvatar(this@UserProfileEditActivity, avatarInReview)
                if (avatarInReviewStatus == AuthState.Review.state) {
                    binding.tvAvatarAuthResult.show()
                    binding.tvAvatarAuthResult.setTextColor(Color.WHITE)
                    binding.tvAvatarAuthResult.text = getString(R.string.auth_review)
                    binding.tvAvatarAuthResult.setBackgroundResource(R.drawable.bg_user_profile_avatar_auth_review)
                } else if (avatarInReviewStatus == AuthState.Failed.state) {
                    binding.tvAvatarAuthResult.show()
                    binding.tvAvatarAuthResult.setTextColor(Color.parseColor("#E71D1D"))
                    binding.tvAvatarAuthResult.text = getString(R.string.auth_failed)
                    binding.tvAvatarAuthResult.setBackgroundResource(R.drawable.bg_user_profile_avatar_auth_failed)
                } else {
                    binding.tvAvatarAuthResult.remove()
                }
            } else {
                // With no avatar under review, the approved avatar is shown, and the badge appears
                // only when realAvatarAuthState is Failed.
                binding.ivAvatar.loadRoundAvatar(this@UserProfileEditActivity, avatar)
                if (realAvatarAuthState == AuthState.Failed.state) {
                    binding.tvAvatarAuthResult.show()
                    binding.tvAvatarAuthResult.setTextColor(Color.parseColor("#E71D1D"))
                    binding.tvAvatarAuthResult.text = getString(R.string.auth_failed)
                    binding.tvAvatarAuthResult.setBackgroundResource(R.drawable.bg_user_profile_avatar_auth_failed)
                } else {
                    binding.tvAvatarAuthResult.remove()
                }
            }

            // 展示相册
            binding.listAlbum.setModels(albums)

            // 展示录音文件
            if (voiceInReviewUrl.isNotEmpty()) {
                // A recording under review takes precedence over the approved one. Both branches
                // write their values back into the voiceInReview fields through updateAudioIntro.
                updateAudioIntro(
                    authState = voiceInReviewAuthState,
                    audioUrl = voiceInReviewUrl,
                    audioDuration = voiceInReviewDuration
                )
            } else {
                updateAudioIntro(
                    authState = voiceAuthState,
                    audioUrl = voiceUrl,
                    audioDuration = voiceDuration
                )
            }

            // Uses the same display rule as the nickname branch of updateProfile, so a reopened
            // screen and a live edit look alike.
            if (nicknameStatus == AuthState.Review.state) {
                // 昵称
                binding.optionNickname.setRightText("")
                binding.optionNickname.setRightHintText("${nicknameIn}（${getString(R.string.auth_review)}）")
            } else {
                // 昵称
                binding.optionNickname.setRightText(nickname)
            }

            // 性别
            binding.optionGender.setRightText(
                if (gender == Gender.Woman.type) {
                    // Any gender value other than Gender.Woman.type is shown as man. The arrow is
                    // hidden because optionGender has no click handler in initListener.
                    getString(com.obreren.commonres.R.string.woman)
                } else {
                    getString(com.obreren.commonres.R.string.man)
                }
            )
            binding.optionGender.setRightIconVisibility(View.INVISIBLE)

            // 出生日期
            binding.optionBirthday.setRightText(birthday)
            // 所在城市
            binding.optionLocation.setRightText(location)
            // optionLocation has no click handler either. Its arrow is shown only while location
            // is empty.
            if (location.isNotEmpty()) {
                binding.optionLocation.setRightIconVisibility(View.INVISIBLE)
            } else {
                binding.optionLocation.setRightIcon(com.obreren.common.R.drawable.icon_option_next)
            }
            // 学历
            if (!education.isBlank()) {
                // A blank education leaves whatever the row already shows, whereas birthday,
                // location and occupation are always overwritten.
                binding.optionEducation.setRightText(education)
            }
            // 身高
            binding.optionHeight.setRightText(if (height == 0) "" else "${height}cm")
            // 体重
            binding.optionWeight.setRightText(if (weight == 0) "" else "${weight}kg")
            // 职业
            binding.optionOccupation.setRightText(occupation)

            // 个性签名
            if (introductionStatus == AuthState.Review.state) {
                // While the signature is under review, the pending introductionIn is shown.
                // Otherwise, the hint offers add or update, depending on whether the approved
                // signature is blank.
                binding.optionUserSign.setRightHintText(getString(R.string.auth_review))
                binding.tvUserSign.text = introductionIn
            } else {
                if (introduction.isBlank()) {
                    binding.optionUserSign.setRightHintText(getString(R.string.go_add))
                    binding.tvUserSign.text = ""
                } else {
                    binding.optionUserSign.setRightHintText(getString(R.string.go_update))
                    binding.tvUserSign.text = introduction
                }
            }

            // 家乡所在地
            binding.optionHometown.setRightText(hometown)
            // 月收入
            if (income >= 0) {
                // Negative values count as unset and leave the row untouched. For example, income
                // -1 skips this step, while 0 shows the first string of R.array.income. The same
                // rule applies to the three rows below.
                binding.optionIncome.setRightText(
                    resources.getStringArray(R.array.income)[income]
                )
            }
            // 情绪状态
            if (emotionalState >= 0) {
                binding.optionEmotionalState.setRightText(
                    resources.getStringArray(R.array.emotional_state)[emotionalState]
                )
            }
            // 是否买房
            if (hasHouse >= 0) {
                binding.optionHasHouse.setRightText(
                    resources.getStringArray(R.array.buy_house)[hasHouse]
                )
            }
            // 是否买车
            if (hasCar >= 0) {
                binding.optionHasCar.setRightText(
                    resources.getStringArray(R.array.buy_car)[hasCar]
                )
            }
            // 学校
            binding.optionSchool.setRightText(school)

            // 自我介绍
            if (selfIntroductionStatus == AuthState.Review.state) {
                // Outside review, a null selfIntroduction leaves the row as it is, with only the
                // left hint set in initView.
                binding.optionSelfIntro.setRightHintText(getString(R.string.auth_review))
                binding.optionSelfIntro.setLeftText(selfIntroductionIn)
            } else {
                selfIntroduction?.apply {
                    if (selfIntroduction.isNotEmpty()) {
                        binding.optionSelfIntro.setRightHintText(getString(R.string.go_update))
                    } else {
                        binding.optionSelfIntro.setRightHintText(getString(R.string.go_add))
                    }
                    binding.optionSelfIntro.setLeftText(selfIntroduction)
                }
            }

            // 展示标签
            binding.listLabel.setModels(labelList)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // On API 33 and up, the typed getSerializableExtra overload is used. Older versions use
        // the untyped one with a nullable cast, so a missing extra gives null in both cases.
        mUserProfile = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(
                "profile",
                UserProfileRsp::class.java
            )
        } else {
            intent.getSerializableExtra("profile") as UserProfileRsp?
        }
    }

    /**
     * Both lists get their adapters and empty models here, before showUserInfo may call setModels
     * on them. The progress text is replaced by showProfileProgress when progress arrives.
     */
    override fun initView() {
        // 进度展示
        binding.tvProgress.text = "4/17"

        // 相册列表
        binding.listAlbum.linear().divider(UserProfileEditActivityInitViewClosure2).setup {
            // Each album entry is a plain String, rendered with item_edit_album.
            addType<String>(R.layout.item_edit_album)
            onBind(UserProfileEditActivityInitViewClosure3x1(this@UserProfileEditActivity, this))
        }.models = emptyList()

        // 自我介绍 hint
        binding.optionSelfIntro.setLeftHintText(asString(R.string.self_intro_hint, this))

        // 标签列表
        binding.listLabel.grid(4).divider(UserProfileEditActivityInitViewClosure4)
            .setup(UserProfileEditActivityInitViewClosure5).models = emptyList()

        // 如果上个页面传入了用户信息展示，不然就先请求网络，显示网络结果
        if (mUserProfile != null) {
            // With a profile from the intent, the form is filled at once. Otherwise it stays empty
            // until a ShowUserInfo intent arrives.
            showUserInfo()
        }
    }

    override fun loadData() {
        super.loadData()
        // The profile is only fetched when none was passed in, while profileProgress is requested
        // on every call.
        if (mUserProfile == null) {
            viewModel.getSelfProfile()
        }
        viewModel.profileProgress()
    }

    override fun initListener() {
        // 更改头像
        binding.ivAvatar.setOnShakeProofClickListener {
            // Storage and camera permissions are requested first, and the closure receives the
            // result.
            PermissionsTools.getPermissions(
                this@UserProfileEditActivity,
                PermissionsTools.storageCameraPermission.asList(),
                UserProfileEditActivityInitListenerClosure1x1(this@UserProfileEditActivity)
            )
        }.addTo(autoDisposable)

        // 编辑相册
        binding.optionAlbum.setOnShakeProofClickListener {
            // The album is passed as a new ArrayList, empty when no profile is loaded. AlbumChange
            // bus events are handled in onSubscribe.
            RouterTools.User.startEditAlbumActivity(
                this@UserProfileEditActivity,
                ArrayList(mUserProfile?.albums ?: emptyList())
            )
        }.addTo(autoDisposable)

        // 添加录音自我介绍
        binding.optionAudioIntro.setOnShakeProofClickListener {
            mUserProfile?.apply {
                // A recording under review blocks a new one, whether it sits in the in-review
                // fields or in the approved voice fields. With no profile loaded, the click does
                // nothing.
                if (voiceInReviewUrl.isNotEmpty() && voiceInReviewAuthState == AuthState.Review.state) {
                    showMessage(getString(R.string.tips_review))
                    return@setOnShakeProofClickListener
                } else if (voiceUrl.isNotEmpty() && voiceAuthState == AuthState.Review.state) {
                    showMessage(getString(R.string.tips_review))
                    return@setOnShakeProofClickListener
                }

                if (!mAudioIntroRecordPopup.isShowing) {
                    mAudioIntroRecordPopup.showPopupWindow()
                }
            }
        }.addTo(autoDisposable)

        // 更换录音自我介绍
        binding.audioIntroView.setOnRecordListener {
            // Opens the same popup as the optionAudioIntro click, guarding only against showing it
            // twice.
            if (!mAudioIntroRecordPopup.isShowing) {
                mAudioIntroRecordPopup.showPopupWindow()
            }
        }

        // 昵称
        binding.optionNickname.setOnShakeProofClickListener {
            mUserProfile?.apply {
                // Editing is refused while a nickname is under review. Otherwise, the popup starts
                // from the approved nickname, not from the pending nicknameIn.
                if (nicknameStatus == AuthState.Review.state) {
                    showMessage(getString(R.string.tips_review))
                } else {
                    EditTextPopup(
                        this@UserProfileEditActivity,
                        10,
                        getString(R.string.hint_nickname),
                        nickname,
                        UserProfileEditActivityInitListenerClosure5x1x1(this@UserProfileEditActivity),
                    ).showPopupWindow()
                }
            }
        }.addTo(autoDisposable)

        // 修改出生日期
        binding.optionBirthday.setOnShakeProofClickListener {
            // The picker opens on the date set when it was built, not on the saved birthday.
            mTimePickerView.show()
        }.addTo(autoDisposable)

        // 修改学历
        binding.optionEducation.setOnShakeProofClickListener {
            // Each wheel row re-initialises the shared popup with its own options and closure
            // before showing it.
            mWheelSelectPopup.initPopupWindow(
                resources.getStringArray(R.array.education).asList(),
                4,
                UserProfileEditActivityInitListenerClosure7x1(this@UserProfileEditActivity)
            )
            mWheelSelectPopup.showPopupWindow()
        }.addTo(autoDisposable)

        // 修改身高
        binding.optionHeight.setOnShakeProofClickListener {
            // createHeightWeight(150, 220, "cm") gives 70 entries, from 150cm to 219cm. The weight
            // row below gives 30kg to 99kg.
            mWheelSelectPopup.initPopupWindow(
                createHeightWeight(150, 220, "cm"),
                10,
                UserProfileEditActivityInitListenerClosure8x1(this@UserProfileEditActivity)
            )
            mWheelSelectPopup.showPopupWindow()
        }.addTo(autoDisposable)

        // 修改体重
        binding.optionWeight.setOnShakeProofClickListener {
            mWheelSelectPopup.initPopupWindow(
                createHeightWeight(30, 100, "kg"),
                20,
                UserProfileEditActivityInitListenerClosure9x1(this@UserProfileEditActivity)
            )
            mWheelSelectPopup.showPopupWindow()
        }.addTo(autoDisposable)

        // 修改职业
        binding.optionOccupation.setOnShakeProofClickListener {
            // The occupation picker is built on its first tap and reused after that; the hometown
            // picker below works the same way.
            mProfessionPickerView.show()
        }.addTo(autoDisposable)

        // 个性签名
        binding.optionUserSign.setOnShakeProofClickListener {
            mUserProfile?.apply {
                if (introductionStatus == AuthState.Review.state) {
                    // While a signature is under review, only a message is shown. Otherwise, the
                    // popup starts from the approved introduction.
                    showMessage(getString(R.string.tips_review))
                } else {
                    EditTextPopup(
                        this@UserProfileEditActivity,
                        50,
                        getString(R.string.user_sign_hint),
                        introduction,
                        UserProfileEditActivityInitListenerClosure11x1x1(this@UserProfileEditActivity)
                    ).showPopupWindow()
                }
            }
        }.addTo(autoDisposable)

        // 家乡所在地
        binding.optionHometown.setOnShakeProofClickListener {
            mHometownPickerView.show()
        }.addTo(autoDisposable)

        // 月收入
        binding.optionIncome.setOnShakeProofClickListener {
            mWheelSelectPopup.initPopupWindow(
                resources.getStringArray(R.array.income).asList(),
                0,
                UserProfileEditActivityInitListenerClosure13x1(this@UserProfileEditActivity)
            )
            mWheelSelectPopup.showPopupWindow()
        }.addTo(autoDisposable)

        // 情绪状态
        binding.optionEmotionalState.setOnShakeProofClickListener {
            mWheelSelectPopup.initPopupWindow(
                resources.getStringArray(R.array.emotional_state).asList(),
                0,
                UserProfileEditActivityInitListenerClosure14x1(this@UserProfileEditActivity)
            )
            mWheelSelectPopup.showPopupWindow()
        }.addTo(autoDisposable)


        // 是否有房
        binding.optionHasHouse.setOnShakeProofClickListener {
            mWheelSelectPopup.initPopupWindow(
                resources.getStringArray(R.array.buy_house).asList(),
                0,
                UserProfileEditActivityInitListenerClosure15x1(this@UserProfileEditActivity)
            )
            mWheelSelectPopup.showPopupWindow()
        }.addTo(autoDisposable)

        // 是否有车
        binding.optionHasCar.setOnShakeProofClickListener {
            mWheelSelectPopup.initPopupWindow(
                resources.getStringArray(R.array.buy_car).asList(),
                0,
                UserProfileEditActivityInitListenerClosure16x1(this@UserProfileEditActivity)
            )
            mWheelSelectPopup.showPopupWindow()
        }.addTo(autoDisposable)

        // 自我介绍
        binding.optionSelfIntro.setOnShakeProofClickListener {
            mUserProfile?.apply {
                // Editing is refused while a self-introduction is under review. Otherwise, the
                // edit screen receives the approved text and picture, or empty strings when they
                // are absent.
                if (selfIntroductionStatus == AuthState.Review.state) {
                    showMessage(getString(R.string.tips_review))
                } else {
                    RouterTools.User.startEditSelfIntroActivity(
                        this@UserProfileEditActivity,
                        mUserProfile?.selfIntroduction?.selfIntroduction ?: "",
                        mUserProfile?.selfIntroduction?.picture ?: ""
                    )
                }
            }
        }.addTo(autoDisposable)


        // 编辑标签
        binding.tvLabel.setOnShakeProofClickListener {
            mUserProfile?.apply {
                // With a profile loaded, the current labelList is passed; with none, the let
                // branch passes null.
                RouterTools.User.startEditLabelActivity(this@UserProfileEditActivity, labelList)
            } ?: let {
                RouterTools.User.startEditLabelActivity(this@UserProfileEditActivity, null)
            }
        }
    }

    /**
     * 身高和体重
     */
    private fun createHeightWeight(start: Int, end: Int, unit: String): ArrayList<String> {
        // end is exclusive. For example, start 150 and end 220 give 150cm to 219cm, 70 items,
        // while start >= end gives an empty list.
        val list1 = arrayListOf<String>()
        for (index in start until end) {
            list1.add("$index$unit")
        }
        return list1
    }

    override fun onStop() {
        super.onStop()
        // Once isChange is true, every onStop posts InfoChange, not only the first one.
        if (isChange) {
            SharedFlowBus.post(FlowBusTag.InfoChange, true)
        }
    }
}
