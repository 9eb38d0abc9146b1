/*
 * Shows a user's profile page, either the signed-in user's own or someone else's, and lets the
 * viewer follow, message, call, annotate, block or report that user. initData decides which user
 * is shown, and whether it is the signed-in user, from the launching Intent and MMKVUser. initView
 * and initListener then set up the views and click handlers according to that decision, and
 * loadData asks UserDetailViewModel for the profile, dynamics and gifts. Results come back as
 * UserDetailIntent values in onSubscribe, which keeps the latest UserProfileRsp in mUserProfile
 * and redraws the views it affects. The follow, chat and more-menu actions read mUserProfile and
 * do nothing while it is still null.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.os.Bundle
import android.text.ClipboardManager
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.anim.AnimController
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.WebRouter
import com.obreren.common.base.MviActivity
import com.obreren.common.data.AuthState
import com.obreren.common.data.Gender
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.RechargeBusinessType
import com.obreren.common.data.RechargeFromPage
import com.obreren.common.data.ViewBigImageResource
import com.obreren.common.data.entity.ChatGift
import com.obreren.common.data.entity.DynamicMediaEntity
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.dialog.EditTextPopup
import com.obreren.common.dialog.MessagePopup
import com.obreren.common.dialog.TextSelectedPopup
import com.obreren.common.dialog.TextSelectedPopup.TextEntity
import com.obreren.common.extend.asColor
import com.obreren.common.extend.asString
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.PermissionsTools
import com.obreren.common.tools.load
import com.obreren.common.tools.loadRound
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.obreren.mvi.tools.RxDeviceTool
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.ry.user.R
import com.ry.user.data.Relation
import com.ry.user.data.UserProfileRsp
import com.ry.user.databinding.ActivityUserDetailBinding
import com.ry.user.ui.intent.UserDetailIntent
import com.ry.user.ui.vm.UserDetailViewModel
import com.youth.banner.indicator.CircleIndicator
import java.lang.reflect.Modifier
import kotlin.math.min

/**
 * 用户详情
 */
@Route(path = "/user/activity/user_profile")
class UserDetailActivity : MviActivity<ActivityUserDetailBinding, UserDetailViewModel, UserDetailIntent>(UserDetailViewModel::class.java, 0, false) {

    /**
     * True when the shown profile belongs to the signed-in user. It is set in initData and decides
     * between the edit controls and the follow, chat and call bar.
     */
    private var isSelf = false
    /**
     * Id of the shown user. It stays 0 until initData parses the Intent extra or falls back to
     * MMKVUser.userId, and every ViewModel request and route on this page uses it.
     */
    var mUserId: Long = 0
    /**
     * Latest profile from the ViewModel, null until the first ShowUserInfo intent. Later intents
     * change its hitOnMe, relation, block and remark fields in place, so buttons and menus reflect
     * each action without a reload.
     */
    var mUserProfile: UserProfileRsp? = null
    /**
     * Avatar and nickname passed in by the caller, shown before the profile loads. Both stay empty
     * when the extras are missing or blank.
     */
    private var mAvatar = ""
    private var mNickname = ""

    /**
     * Image sources for the banner, with the avatar first and then the albums. The same list
     * object goes to the banner adapter in initView and to setDatas in showUserInfo, so clearing
     * and refilling it changes what the banner shows.
     */
    private val mBannerList = mutableListOf<String>()
    /**
     * Created on first use, then attached to svgaImageView at the end of initView.
     */
    private val mAnimController by lazy { AnimController(this) }

    //编辑备注
    private val mEditRemarkPopup by lazy {
        // Built once on first access, so the prefilled remark is whatever mUserProfile held at
        // that moment. The argument 10 and isAllowEmpty = false are passed straight to
        // EditTextPopup.
        val title = getString(com.obreren.commonres.R.string.hint_remark)
        val remark = mUserProfile?.remark ?: ""
        val popup = EditTextPopup(this, 10, title, remark, UserDetailActivityMEditRemarkPopupPopupClosure2x1(this), isAllowEmpty = false)
        popup.setOnPopupWindowShowListener {
            // When the popup shows, the window switches to adjust-pan soft-input mode and the
            // popup realigns to the keyboard, which keeps the input field visible.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            popup.updateKeyboardAlign()
        }
        popup.setOnDismissListener(UserDetailActivityMEditRemarkPopupClosure2x2(this))
    }

    /**
     * Sends every UserDetailIntent from the ViewModel to the matching view update, then subscribes
     * to InfoChange events on the shared flow bus.
     */
    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is UserDetailIntent.ShowUserInfo -> {
                    // Stored before showUserInfo runs, because that method and showNameView read
                    // mUserProfile instead of taking the data as a parameter.
                    mUserProfile = it.data
                    showUserInfo()
                }
                is UserDetailIntent.ShowProfileDynamic -> showProfileDynamic(it.data)
                is UserDetailIntent.ShowUserProfileGift -> showProfileGift(it.data)
                //搭讪
                UserDetailIntent.AccostSuccess -> {
                    // Marks the user as accosted, so the next tap on btnChat opens the chat
                    // instead of calling accost again. The button's text and icon switch to the
                    // private-chat look.
                    mUserProfile?.hitOnMe = true
                    binding.btnChat.text = asString(com.obreren.commonres.R.string.private_chat, this@UserDetailActivity)
                    binding.btnChat.setCompoundDrawablesRelativeWithIntrinsicBounds(com.obreren.commonres.R.drawable.icon_user_chat, 0, 0, 0)
                }
                //关注成功
                is UserDetailIntent.FollowSuccess -> {
                    // Applies the follow or unfollow result locally. For example, Fans plus a
                    // follow becomes Friends, Friends plus a cancel becomes Fans, and a cancel
                    // while NONE leaves the relation unchanged. The button is then redrawn from
                    // the new value.
                    mUserProfile?.apply {
                        when (relation) {
                            //已关注 >>> 未关注
                            Relation.Follow.type -> {
                                if (it.isCancel) {
                                    relation = Relation.NONE.type
                                }
                            }
                            //好友 >>> 粉丝
                            Relation.Friends.type -> {
                                if (it.isCancel) {
                                    relation = Relation.Fans.type
                                }
                            }
                            //粉丝 >>> 好友
                            Relation.Fans.type -> {
                                if (!it.isCancel) {
                                    relation = Relation.Friends.type
                                }
                            }
                            //未关注 >>> 已关注
                            Relation.NONE.type -> {
                                if (!it.isCancel) {
                                    relation = Relation.Follow.type
                                }
                            }
                        }
                        //更新关注状态
                        if (relation == Relation.Follow.type || relation == Relation.Friends.type) {
                            binding.btnFollow.setText(R.string.cancel_follow)
                            binding.btnFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_profile_follow_n_focus, 0, 0)
                        } else {
                            binding.btnFollow.setText(R.string.follow)
                            binding.btnFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.selector_profile_follow_icon, 0, 0)
                        }
                    }
                }
                is UserDetailIntent.ShowRechargeRemind -> {
                    // A first recharge gets its own dialog; otherwise the quick recharge dialog is
                    // shown.
                    if (it.isFirstRecharge) {
                        showFirstDialogFragment()
                    } else {
                        showRechargeRemind()
                    }
                }
                is UserDetailIntent.AddBlacklist -> {
                    // Only the local flag changes here, and showMorePopupWindow reads it to offer
                    // either add or remove the next time the menu opens.
                    mUserProfile?.block = it.isAdd
                }
                is UserDetailIntent.StartCall -> {
                    // The call is started through the IM provider first, and the call room screen
                    // is opened after that.
                    RouterTools.Message.getIMProvider(this@UserDetailActivity).startCall(it.callType, it.data)
                    RouterTools.Message.startC2CCallRoomActivity(this@UserDetailActivity)
                }
                is UserDetailIntent.ShowRemark -> {
                    // Stores the new remark and redraws only the nickname line; titleBarTitle is
                    // not refreshed here.
                    mUserProfile?.remark = it.remark
                    showNameView()
                }
                //实名认证
                UserDetailIntent.GoRealNameAuth -> RouterTools.Main.startX5WebActivity(this@UserDetailActivity, WebRouter.AUTH_REAL_NAME)
                //头像审核
                UserDetailIntent.ShowRealAvatarAuthRemind -> showRealAvatarAuthRemindDialog()
                //人脸审核
                UserDetailIntent.ShowRealNameAuthRemind -> showRealNameAuthRemindDialog()
            }
        }
        // Reloads the profile only when the shown user is the signed-in user, so edits made
        // elsewhere to one's own info appear on this page. Events that arrive while viewing
        // someone else are ignored. The lifecycle argument ties the subscription to this activity.
        SharedFlowBus.observer(FlowBusTag.InfoChange, lifecycle) {
            if (MMKVUser.userId != mUserId) return@observer
            viewModel.getUserProfile(mUserId)
        }
    }

    /**
     * 展示人脸审核提醒
     */
    private fun showRealNameAuthRemindDialog() {
        // Both auth reminders use this layout: the confirm button shows the go-auth string and
        // opens the user's auth screen. No title or cancel text is passed.
        val message = getString(com.obreren.commonres.R.string.dialog_message_auth_real_name_remind)
        val cancel = getString(com.obreren.commonres.R.string.go_auth)
        val onConfirmClick: (Boolean) -> Unit = {
            RouterTools.User.startMyAuthActivity(this)
        }
        MessagePopup(
            context = this,
            message = message,
            confirmText = cancel,
            onConfirmClick = onConfirmClick
        ).showPopupWindow()
    }

    /**
     * 展示头像审核提醒
     */
    private fun showRealAvatarAuthRemindDialog() {
        // Same as the real-name reminder except for the message string.
        val message = getString(com.obreren.commonres.R.string.dialog_message_auth_real_avatar_remind)
        val cancel = getString(com.obreren.commonres.R.string.go_auth)
        val onConfirmClick: (Boolean) -> Unit = {
            RouterTools.User.startMyAuthActivity(this)
        }
        MessagePopup(
            context = this,
            message = message,
            confirmText = cancel,
            onConfirmClick = onConfirmClick
        ).showPopupWindow()
    }

    /**
     * 展示用户信息
     */
    private fun showUserInfo() {
        // Does nothing when mUserProfile is null. For the signed-in user, the profile is saved to
        // MMKVUser and the follow button is left alone, since initView removes the bottom bar in
        // that case. For other users, only the follow button state is set in this branch.
        mUserProfile?.apply {
            if (isSelf) {
                //保存个人信息
                MMKVUser.saveInfo(avatar, nickname, introduction, age, realAvatarAuthState, realNameAuthState, mobileAuthState)
            } else {
                if (relation == Relation.Follow.type || relation == Relation.Friends.type) {
                    binding.btnFollow.setText(R.string.cancel_follow)
                    binding.btnFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_profile_follow_n_focus, 0, 0)
                } else {
                    binding.btnFollow.setText(R.string.follow)
                    binding.btnFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.selector_profile_follow_icon, 0, 0)
                }
            }
            //昵称、备注
            binding.titleBarTitle.text = remark.ifEmpty { nickname }
            //头像
            with(mBannerList) {
                // Cleared first so repeated profile loads do not add duplicates after the avatar
                // that initData already placed.
                clear()
                add(avatar)
                addAll(albums)
            }
            binding.banner.adapter.setDatas(mBannerList)
            //语音签名
            binding.audioIntroView.showAudioIntro(isSelf, voiceAuthState, voiceUrl, voiceDuration)
            //真人头像认证
            binding.tvRealAvatarAuth.show(realAvatarAuthState == AuthState.Success.state)
            binding.ivRealAvatarAuth.show(realAvatarAuthState == AuthState.Success.state)
            //实名认证
            binding.ivRealNameAuth.show(realNameAuthState == AuthState.Success.state)
            //财富等级
            if (wealthImg.isEmpty()) {
                binding.ivWealthLevel.remove()
            } else {
                binding.ivWealthLevel.show()
                binding.ivWealthLevel.load(this@UserDetailActivity, wealthImg)
            }
            //魅力等级
            if (charmImg.isEmpty()) {
                binding.ivCharmLevel.remove()
            } else {
                binding.ivCharmLevel.show()
                binding.ivCharmLevel.load(this@UserDetailActivity, charmImg)
            }
            //渠道
            if (source.isNotEmpty() && MMKVUser.gender.toInt() != Gender.Man.type) {
                binding.ivSource.show()
                binding.ivSource.text = source
            } else {
                binding.ivSource.remove()
            }
            //昵称
            showNameView()
            //个性签名
            if (introduction.isNotBlank()) {
                binding.tvPersonalSign.text = introduction
            }
            //基本资料
            binding.floatLayoutBasic.removeAllViews()
            //ID
            binding.floatLayoutBasic.addView(newFloatItem(0, "ID：", userId.toString(), true))
            //性别
            val userGender = when {
                // Any gender value other than Woman falls back to the man label.
                gender == Gender.Woman.type -> getString(com.obreren.commonres.R.string.woman)
                gender == Gender.Man.type -> getString(com.obreren.commonres.R.string.man)
                else -> getString(com.obreren.commonres.R.string.man)
            }
            binding.floatLayoutBasic.addView(newFloatItem(0, getString(R.string.gender) + "：", userGender, false))
            //年龄
            binding.floatLayoutBasic.addView(newFloatItem(0, getString(R.string.age) + "：", age.toString() + getString(R.string.unit_age), false))
            //身高
            if (height > 0) binding.floatLayoutBasic.addView(newFloatItem(0, getString(R.string.height) + "：", "${height}cm", false))
            //体重
            if (weight > 0) binding.floatLayoutBasic.addView(newFloatItem(0, getString(R.string.weight) + "：", "${weight}kg", false))
            //居住地
            if (location.isNotBlank()) binding.floatLayoutBasic.addView(newFloatItem(0, getString(R.string.location) + "：", location, false))
            //家乡
            if (hometown.isNotBlank()) binding.floatLayoutBasic.addView(newFloatItem(0, getString(R.string.hometown) + "：", hometown, false))
            //学历
            if (education.isNotBlank()) binding.floatLayoutBasic.addView(newFloatItem(0, getString(R.string.education) + "：", education, false))
            //学校
            if (school.isNotBlank()) binding.floatLayoutBasic.addView(newFloatItem(0, getString(R.string.school) + "：", school, false))
            //情感状态
            if (emotionalState >= 0) binding.floatLayoutBasic.addView(newFloatItem(0, getString(R.string.emotional_state) + "：", resources.getStringArray(R.array.emotional_state)[emotionalState], false))
            //职业
            if (occupation.isNotBlank()) binding.floatLayoutBasic.addView(newFloatItem(0, getString(R.string.occupation) + "：", occupation, false))
            //年收入
            if (income >= 0) binding.floatLayoutBasic.addView(newFloatItem(0, getString(R.string.income) + "：", resources.getStringArray(R.array.income)[income], false))
            //是否购买车子
            if (hasCar >= 0) binding.floatLayoutBasic.addView(newFloatItem(0, getString(R.string.has_car) + "：", resources.getStringArray(R.array.buy_car)[hasCar], false))
            //是否购买房子
            if (hasHouse >= 0) binding.floatLayoutBasic.addView(newFloatItem(0, getString(R.string.has_house) + "：", resources.getStringArray(R.array.buy_house)[hasHouse], false))
            //自我介绍
            selfIntroduction?.let {
                // A null selfIntroduction removes the whole self-intro group. Otherwise the text
                // is set and the picture is loaded with 8dp rounded corners.
                binding.tvSelfIntroText.text = it.selfIntroduction
                binding.ivSelfIntroPhoto.loadRound(this@UserDetailActivity, it.picture, 8.dp2px().toInt())
                binding.groupSelfIntro.show()
            } ?: binding.groupSelfIntro.remove()
            //标签
            if (labelList.isNotEmpty()) {
                // The label header and the label list are shown or removed together; the list's
                // models are set to labelList.
                binding.optionLabel.show()
                binding.listLabel.show()
                binding.listLabel.models = labelList
            } else {
                binding.optionLabel.remove()
                binding.listLabel.remove()
            }
        }
    }

    /**
     * 展示姓名
     */
    private fun showNameView() {
        // With a remark, the text reads remark（nickname label：nickname). For example, remark Tom
        // and nickname tom88 give Tom（nickname label：tom88）. With a blank remark, only the
        // nickname is shown.
        mUserProfile?.let {
            binding.tvNickname.text = if (it.remark.isNotBlank()) {
                it.remark + "（" + getString(R.string.nickname) + "：" + it.nickname + "）"
            } else {
                it.nickname
            }
        }
    }

    /**
     * 展示动态
     */
    private fun showProfileDynamic(data: List<DynamicMediaEntity>) {
        // The whole dynamic group is hidden when the list is empty.
        binding.listDynamic.models = data
        binding.groupDynamic.show(data.isNotEmpty())
    }

    private fun showProfileGift(data: List<ChatGift>) {
    }

    /**
     * 根据模板创建基本资料项
     */
    private fun newFloatItem(resId: Int, note: String, text: String, allowCopy: Boolean) = layoutInflater.inflate(R.layout.float_item_basic_info, null).apply {
        // Inflates one label/value row with no parent view. A resId of 0 keeps the layout's own
        // icon, and every call here passes 0.
        val iv = findViewById<AppCompatImageView>(R.id.ivIcon)
        val tvNote = findViewById<AppCompatTextView>(R.id.tvNote)
        val tvContent = findViewById<AppCompatTextView>(R.id.tvContent)
        val tvCopy = findViewById<AppCompatTextView>(R.id.tvCopy)
        if (resId != 0) iv.setImageResource(resId)
        tvNote.text = note
        tvContent.text = text
        tvCopy.show(allowCopy)
        // A tap shows the copy-success message first, then puts only the value text on the
        // clipboard, without the label.
        tvCopy.setOnShakeProofClickListener {
            showMessage(getString(R.string.copy_success))
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.text = text
        }
    }

    /**
     * ViewHolder that looks up the media image and play icon views by id when it is constructed.
     */
    class BannerMediaHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivMediaImage: ImageView = view.findViewById(R.id.ivMediaImage)
        var ivMediaPlay: ImageView = view.findViewById(R.id.ivMediaPlay)
    }

    /**
     * Lets the page draw under the status bar: statusBarView fills the status-bar area with
     * binding.statusBarView, and the navigation bar is set to white.
     */
    override fun immersionBar() = with(ImmersionBar.with(this, false)) {
        fitsSystemWindows(false)
        statusBarView(binding.statusBarView)
        navigationBarColor(android.R.color.white)
        fullScreen(false)
        init()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        //从Intent中接收数据
        val userId = intent.getStringExtra("userId")
        // The userId extra arrives as a string, and a non-empty value must be numeric or toLong
        // throws NumberFormatException.
        userId?.let { if (it.isNotEmpty()) this.mUserId = it.toLong() }
        // A missing, empty, zero or negative id means the page shows the signed-in user, taking
        // the id, avatar and nickname from MMKVUser. For another user, only non-blank avatar and
        // nickname extras are kept, so the page can show them before the profile loads.
        if (mUserId > 0) {
            // A passed id equal to the signed-in user's id also counts as self, and in that case
            // the avatar and nickname extras are not read.
            isSelf = mUserId == MMKVUser.userId
            if (!isSelf) {
                intent.getStringExtra("avatar")?.let {
                    if (it.isNotBlank()) {
                        mAvatar = it
                        mBannerList.add(mAvatar)
                    }
                }
                intent.getStringExtra("nickname")?.let {
                    if (it.isNotBlank()) {
                        mNickname = it
                    }
                }
            }
        } else {
            //页面直接传入为空时，展示自己的信息
            isSelf = true
            mUserId = MMKVUser.userId
            mAvatar = MMKVUser.avatar
            mNickname = MMKVUser.nickname
            mBannerList.add(mAvatar)
        }
    }

    override fun initView() {
        // This title is replaced by mNickname a few lines below, and later by the remark or
        // nickname in showUserInfo.
        binding.titleBarTitle.text = if (titleRes != 0) asString(titleRes, mContext) else ""
        binding.titleBarNavBtn.setOnShakeProofClickListener { onBackPressedDispatcher.onBackPressed() }
        // 初始状态透明
        binding.topBar.background.alpha = 0
        //姓名加粗
        binding.tvNickname.paint.isFakeBoldText = true
        //用户信息公用部分
        binding.titleBarTitle.text = mNickname
        // initView reads mNickname and isSelf, so it relies on initData having set them first.
        binding.tvNickname.text = mNickname
        //用户信息动作：
        if (isSelf) {
            // The signed-in user gets the edit menu icon and loses the bottom action bar and the
            // free-video label. Other users get the more icon and the bottom bar, and the
            // free-video label appears only when MMKVUser.freeVideo is set.
            binding.titleBarMenu.setImageResource(R.drawable.icon_edit_shadow)
            binding.optionSelfIntro.setRightIcon(com.obreren.common.R.drawable.icon_option_next)
            binding.bottomGroup.remove()
            binding.ivLabelFreeVideoCall.remove()
        } else {
            binding.titleBarMenu.setImageResource(com.obreren.commonres.R.drawable.icon_more_shadow)
            binding.optionSelfIntro.setRightIcon(0)
            binding.bottomGroup.show()
            binding.ivLabelFreeVideoCall.show(MMKVUser.freeVideo)
        }
        //Banner
        binding.banner
            .addBannerLifecycleObserver(this)
            .setAdapter(UserDetailActivityInitViewClosure2(mBannerList))
            .setIndicator(CircleIndicator(this@UserDetailActivity))
        //动态
        binding.listDynamic.linear(RecyclerView.HORIZONTAL).divider(UserDetailActivityInitViewClosure3).setup {
            // Registers item_profile_dynamic for DynamicMediaEntity models: an interface type goes
            // through addInterfaceType, and a concrete class goes straight into typePool. The
            // models start empty and are filled by showProfileDynamic.
            val itemProfileDynamic = R.layout.item_profile_dynamic
            if (Modifier.isInterface(DynamicMediaEntity::class.java.modifiers)) {
                DynamicMediaEntity::class.java.addInterfaceType(UserDetailActivityInitViewInvokeInlinedAddTypeClosure4x1(itemProfileDynamic))
            } else {
                typePool[DynamicMediaEntity::class.java] = UserDetailActivityInitViewInvokeInlinedAddTypeClosure4x2(itemProfileDynamic)
            }
            onBind(UserDetailActivityInitViewClosure4x1(this@UserDetailActivity))
        }.models = emptyList()
        //标签
        binding.listLabel.grid(4, scrollEnabled = false).divider(UserDetailActivityInitViewClosure5)
            .setup(UserDetailActivityInitViewClosure6).models = emptyList()
        //礼物
        binding.listGift.grid(4, scrollEnabled = false).divider(UserDetailActivityInitViewClosure7)
            .setup(UserDetailActivityInitViewClosure8).models = emptyList()
        //动画
        mAnimController.onAttachedToWindow(binding.svgaImageView)
    }

    override fun initListener() {
        //更多
        binding.titleBarMenu.setOnClickListener {
            // The signed-in user opens the profile editor with viewModel.userProfile; other users
            // get the more popup, anchored to this button.
            if (isSelf) {
                RouterTools.User.startUserProfileEditActivity(this, viewModel.userProfile)
            } else {
                showMorePopupWindow()
            }
        }
        //播放小视频
        binding.banner.setOnBannerListener { data, position ->
            val media = data as String
            // A banner entry whose URL contains /video_show/ opens the video preview with the
            // profile's videoShowUrl rather than the clicked entry. Any other entry opens the
            // image viewer at the clicked position, over a new ArrayList copied from the banner
            // list.
            if (media.contains("/video_show/")) {
                mUserProfile?.let {
                    RouterTools.Message.startVideoPreviewActivity(this, it.videoShowUrl)
                }
            } else {
                RouterTools.Message.startViewBigImageActivity(this, ViewBigImageResource.Album, position, albums = ArrayList(mBannerList))
            }
        }
        binding.audioIntroView.setOnRecordListener {
            RouterTools.User.startUserProfileEditActivity(this, mUserProfile)
        }
        // 监听滚动隐藏或显示toolbar
        binding.scrollView.run {
            isFillViewport = true
            setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                val screenHeight = RxDeviceTool.getScreenWidth(this@UserDetailActivity)
                val topHeight = screenHeight * 1
                // The top bar fades in as the page scrolls: alpha = 255 * scrollY / topHeight in
                // integer arithmetic, clamped to 255. With topHeight 1080, scrollY 540 gives 127.
                // scrollY 1200 gives 283, which is clamped to 255 and also switches the title,
                // back and menu icons to their solid versions. The bar starts at alpha 0 from
                // initView.
                var alpha = (255 * scrollY / topHeight)
                binding.topBar.background.alpha = min(alpha, 255)
                if (alpha >= 255) {
                    binding.titleBarTitle.setTextColor(asColor(com.obreren.commonres.R.color.titleBar_title_text_color, this@UserDetailActivity))
                    binding.titleBarNavBtn.setImageResource(com.obreren.commonres.R.drawable.icon_titlebar_back)
                    binding.titleBarMenu.setImageResource(if (isSelf) R.drawable.icon_edit else com.obreren.commonres.R.drawable.icon_more)
                } else {
                    binding.titleBarTitle.setTextColor(asColor(android.R.color.white, this@UserDetailActivity))
                    binding.titleBarNavBtn.setImageResource(com.obreren.commonres.R.drawable.icon_return_shadow)
                    binding.titleBarMenu.setImageResource(if (isSelf) R.drawable.icon_edit_shadow else com.obreren.commonres.R.drawable.icon_more_shadow)
                }
            })
        }
        //动态
        binding.optionDynamic.setOnShakeProofClickListener {
            RouterTools.Dynamic.startUserDynamicActivity(this, mUserId)
        }
        //礼物秀
        binding.optionGiftShow.setOnShakeProofClickListener {
            if (isSelf) {
                // Only the signed-in user opens the gift wall page, with their own id in the
                // query; a tap on another user's page does nothing.
                RouterTools.Main.startX5WebActivity(this, WebRouter.GIFT_WALL + "?userId=$mUserId")
            }
        }
        //关注
        binding.btnFollow.setOnShakeProofClickListener {
            mUserProfile?.let {
                // Relation values 1 and 3 send followCancel and every other value sends follow;
                // the result comes back as FollowSuccess.
                if (it.relation == 1 || it.relation == 3) {
                    viewModel.followCancel(it.userId)
                } else {
                    viewModel.follow(it.userId)
                }
            }
        }
        //语音通话
        binding.btnVoiceCall.setOnShakeProofClickListener { startCall(1) }
        //视频通话
        binding.btnVideoCall.setOnShakeProofClickListener { startCall(2) }
        //私聊
        binding.btnChat.setOnShakeProofClickListener {
            mUserProfile?.apply {
                // Before an accost, a tap calls accost. Once AccostSuccess sets hitOnMe, the same
                // tap opens the chat with the user's id, nickname and avatar.
                if (hitOnMe) {
                    RouterTools.Message.startC2CChatActivity(this@UserDetailActivity, userId.toString(), nickname, avatar)
                } else {
                    viewModel.accost(userId)
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // All three requests use the mUserId set in initData, and their results are handled in
        // onSubscribe.
        viewModel.getUserProfile(mUserId)
        viewModel.getProfileDynamic(mUserId)
        viewModel.getProfileGift(mUserId)
    }

    /**
     * 开始呼叫
     */
    private fun startCall(callType: Int) {
        // Call type 1 requests audio recording permission and any other type requests video.
        // viewModel.startCall runs only from the callback passed to getPermissions.
        val permissions = if (callType == 1) {
            PermissionsTools.audioRecordPermission.asList()
        } else {
            PermissionsTools.videoRecordPermission.asList()
        }
        PermissionsTools.getPermissions(this, permissions, {
            viewModel.startCall(mUserId.toString(), callType)
        })
    }

    /**
     * 展示更多弹窗
     */
    private fun showMorePopupWindow() {
        // Nothing shows before the profile loads. The block flag decides between the add and
        // remove entries. The remark entry appears whenever isSelf is false, which is always true
        // for the only caller, in initListener.
        mUserProfile?.let { profile ->
            val list = mutableListOf<TextEntity>()
            if (!isSelf) list.add(TextEntity(com.obreren.commonres.R.string.setting_remark))
            if (profile.block) {
                list.add(TextEntity(com.obreren.commonres.R.string.blacklist_remove))
            } else {
                list.add(TextEntity(com.obreren.commonres.R.string.blacklist_add))
            }
            list.add(TextEntity(com.obreren.commonres.R.string.report))
            // Menu entries are matched by string resource id, so each entry's id must be unique
            // for the when below to pick the right action. Blacklist changes go through a
            // confirmation popup first.
            TextSelectedPopup(this, 120.dp2px().toInt(), list = list, onItemClick = { data ->
                when (data.strResId) {
                    com.obreren.commonres.R.string.blacklist_remove -> {
                        val title = getString(com.obreren.commonres.R.string.dialog_title_blacklist_delete)
                        val message = getString(com.obreren.commonres.R.string.dialog_message_blacklist_delete)
                        MessagePopup(
                            context = this,
                            title = title,
                            message = message,
                            onConfirmClick = UserDetailActivityShowMorePopupWindowClosure1x1x1(this)
                        ).showPopupWindow()
                    }
                    com.obreren.commonres.R.string.blacklist_add -> {
                        val title = getString(com.obreren.commonres.R.string.dialog_title_blacklist_add)
                        val message = getString(com.obreren.commonres.R.string.dialog_message_blacklist_add)
                        MessagePopup(
                            context = this,
                            title = title,
                            message = message,
                            onConfirmClick = UserDetailActivityShowMorePopupWindowClosure1x1x2(this)
                        ).showPopupWindow()
                    }
                    com.obreren.commonres.R.string.report -> {
                        RouterTools.Setting.startReportActivity(this, mUserId, mUserId, 0)
                    }
                    com.obreren.commonres.R.string.setting_remark -> {
                        // Uses the lazily built popup, so its prefilled remark is the one that was
                        // current the first time it opened.
                        mEditRemarkPopup.showPopupWindow()
                    }
                }
            }).showPopupWindowAsView(binding.titleBarMenu)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume so the label follows the current MMKVUser.freeVideo value; the
        // signed-in user's own page never shows it.
        binding.ivLabelFreeVideoCall.show(!isSelf && MMKVUser.freeVideo)
    }

    /**
     * 展示充值提醒弹窗
     */
    private fun showRechargeRemind() {
        // A visible fragment under the recharge tag means the dialog is already showing, so a
        // second one is not added.
        val fragment = supportFragmentManager.findFragmentByTag("recharge")
        if (fragment != null && fragment.isVisible) return
        RouterTools.User.getRechargeDialogFragment(
            this,
            RechargeFromPage.UserProfilePage,
            RechargeBusinessType.Quick
        ).show(supportFragmentManager, "recharge")
    }

    private fun showFirstDialogFragment() {
        // Same guard under its own tag, so the first-recharge dialog and the quick recharge dialog
        // are tracked separately.
        val fragment = supportFragmentManager.findFragmentByTag("first_recharge")
        if (fragment != null && fragment.isVisible) return
        RouterTools.User.getFirstRechargeDialogFragment(
            this,
            4
        ).show(supportFragmentManager, "first_recharge")
    }
}
