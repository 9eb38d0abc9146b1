package com.ry.main.ui.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.AppStatisticalEvent
import com.obreren.common.arouter.IMProvider
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.callback.IMCallBack
import com.obreren.common.base.MviActivity
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.entity.ActiveRemindRsp
import com.obreren.common.data.entity.UserRecallData
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.DeviceTool
import com.obreren.common.tools.PermissionsTools
import com.obreren.common.tools.load
import com.obreren.common.tools.loadCircleAvatar
import com.obreren.common.widget.TabView
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.obreren.mvi.tools.addTo
import com.ry.main.R
import com.ry.main.databinding.ActivityMainBinding
import com.ry.main.ui.dialog.ExitAppRemindPopup
import com.ry.main.ui.dialog.TeenageModePopup
import com.ry.main.ui.intent.MainIntent
import com.ry.main.ui.vm.MainViewModel
import com.ry.shumeng.ShuMengHelper
import com.obreren.commonres.R as CommonRes

/**
 * 主页面：首页、动态、消息、人气、我的 5个tab
 */
@Route(path = "/main/activity/main")
class MainActivity : MviActivity<ActivityMainBinding, MainViewModel, MainIntent>(MainViewModel::class.java, hasToolbar = false) {

    val TAB_HOME = 0
    val TAB_DYNAMIC = 1
    val TAB_MESSAGE = 2
    val TAB_PNEUMATIC = 3
    val TAB_MINE = 4

    // 底部tab的顺序
    private val tabs = listOf(TAB_HOME, TAB_DYNAMIC, TAB_MESSAGE, TAB_PNEUMATIC, TAB_MINE)

    private val tabViews = ArrayList<TabView>()

    val homeFragment: Fragment by lazy { routeFragment { RouterTools.Main.getMainHomeFragment(this) } }

    val dynamicFragment: Fragment by lazy { routeFragment { RouterTools.Main.getMainDynamicFragment(this) } }

    val messageFragment: Fragment by lazy { routeFragment { RouterTools.Main.getMainMessageFragment(this) } }

    val pneumaticFragment: Fragment by lazy { routeFragment { RouterTools.Main.getMainPneumaticFragment(this) } }

    val mineFragment: Fragment by lazy { routeFragment { RouterTools.Main.getMainMineFragment(this) } }

    // 活动、任务提醒
    var mActivityRemind: ActiveRemindRsp? = null

    // IM服务，消息模块未接入时为空
    val imProvider: IMProvider? by lazy { routeProvider() }

    // 最近一条未读消息的发送者
    private var mUnreadUserId = ""
    private var mUnreadNickname = ""
    private var mUnreadAvatar = ""

    private var mRecallAnimator: Animator? = null

    fun getRealTabPosition(position: Int): Int = tabs.getOrElse(position) { TAB_HOME }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is MainIntent.ShowTopActionRemind -> {
                    mActivityRemind = it.actionRemind
                    tabViews[tabs.indexOf(TAB_MINE)].showBadge(it.actionRemind.activityRemind || it.actionRemind.taskRemind)
                }
                is MainIntent.ShowUserRecallActivity -> showUserRecallActivity(it.userRecallData)
                MainIntent.HandleTeenageMode -> {
                    if (MMKVUser.isTeenageMode) {
                        RouterTools.Setting.startTeenageModeActivity(this)
                    } else {
                        TeenageModePopup(this).showPopupWindow()
                    }
                }
                else -> {}
            }
        }
        SharedFlowBus.observer(FlowBusTag.TotalUnreadChanged(), lifecycle) {
            updateTotalUnreadCount(it.unreadCount, it.userId, it.nickname, it.avatar, it.message)
        }
    }

    override fun initView() {
        initHolidayStyle()
        switchTab(intent)
    }

    override fun initListener() {
        //返回时的挽留提醒
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitAppRemind()
            }
        })
    }

    override fun loadData() {
        AppStatisticalEvent.instance.onLoginLaunch()
        viewModel.enterApp()
        if (MMKVUser.isFirstLogin) {
            viewModel.signIn()
        }
        viewModel.clientReport(PermissionsTools.openDrawOverlays(this), PermissionsTools.isNotificationEnabled(this), null)
        doSecurity()
        imProvider?.loginIM(MMKVUser.userId.toString(), MMKVUser.imSign, object : IMCallBack {
            override fun onSuccess() {}

            override fun onError(errorCode: Int) {}
        })
        //推送点击进入时打开对方的聊天
        intent.getStringExtra("ext")?.takeIf { it.isNotEmpty() }?.let { RouterTools.Message.startC2CChatActivity(this, it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.activityRemind()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        switchTab(intent)
    }

    override fun onDestroy() {
        mRecallAnimator?.removeAllListeners()
        mRecallAnimator?.cancel()
        super.onDestroy()
    }

    /**
     * 底部tab（节日时用节日图标）与页面
     */
    private fun initHolidayStyle() {
        val holidayStyle = MMKVDevice.appConfigV2.holidayStyle
        val navigators = listOf(
            TabView.NavigatorItem(getString(CommonRes.string.tab_home), R.drawable.selector_tab_home,
                holidayStyle?.let { arrayOf(it.indexNotSelect, it.indexSelect) }),
            TabView.NavigatorItem(getString(CommonRes.string.tab_dynamic), R.drawable.selector_tab_dynamic,
                holidayStyle?.let { arrayOf(it.dynamicNotSelect, it.dynamicSelect) }),
            TabView.NavigatorItem(getString(CommonRes.string.tab_message), R.drawable.selector_tab_message,
                holidayStyle?.let { arrayOf(it.msgNotSelect, it.msgSelect) }),
            TabView.NavigatorItem(getString(CommonRes.string.tab_pneumatic), R.drawable.selector_tab_pneumatic),
            TabView.NavigatorItem(getString(CommonRes.string.tab_mine), R.drawable.selector_tab_mine,
                holidayStyle?.let { arrayOf(it.mineNotSelect, it.mineSelect) }),
        )
        holidayStyle?.run {
            binding.ivHolidayBg.show()
            binding.ivHolidayBg.load(this@MainActivity, sticker)
        } ?: binding.ivHolidayBg.remove()
        navigators.forEachIndexed { position, navigator ->
            val tabView = TabView(this).setNavigator(navigator)
            tabView.setOnShakeProofClickListener {
                if (binding.viewPager.currentItem == position) {
                    //再次点击当前tab回到顶部
                    SharedFlowBus.post(FlowBusTag.ToTop, FlowBusTag.ToTop)
                } else {
                    binding.viewPager.setCurrentItem(position, false)
                }
            }.addTo(autoDisposable)
            binding.tabIndicator.addView(tabView, LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            tabViews.add(tabView)
        }
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = tabs.size
        binding.viewPager.adapter = MainActivityInitHolidayStyleClosure10(this)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabViews.forEachIndexed { index, tabView -> tabView.isSelected = index == position }
            }
        })
        tabViews[0].isSelected = true
    }

    /**
     * 按 index / childIndex 切换到对应的tab及其子tab
     */
    private fun switchTab(intent: Intent) {
        val index = intent.getStringExtra("index")?.toIntOrNull() ?: return
        val childIndex = intent.getStringExtra("childIndex")?.toIntOrNull() ?: 0
        binding.viewPager.setCurrentItem(tabs.indexOf(index).coerceAtLeast(0), false)
        SharedFlowBus.postSticky(FlowBusTag.SwitchMainTab(), FlowBusTag.SwitchMainTab(index, childIndex))
    }

    /**
     * 召回活动悬浮入口
     */
    private fun showUserRecallActivity(userRecallData: UserRecallData?) {
        if (userRecallData == null || userRecallData.iconUrl.isEmpty()) {
            binding.ivFloatRecallActive.remove()
            return
        }
        binding.ivFloatRecallActive.show()
        binding.ivFloatRecallActive.load(this, userRecallData.iconUrl)
        binding.ivFloatRecallActive.setOnShakeProofClickListener {
            RouterTools.Main.startX5WebActivity(this, userRecallData.resourceUrl)
        }.addTo(autoDisposable)
        createAnim()
    }

    /**
     * 悬浮入口循环缩放
     */
    private fun createAnim() {
        if (mRecallAnimator != null) return
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            binding.ivFloatRecallActive,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f)
        ).setDuration(1500)
        animator.addListener(MainActivityCreateAnimClosure(animator))
        animator.start()
        mRecallAnimator = animator
    }

    /**
     * 数盟设备id
     */
    private fun doSecurity() {
        ShuMengHelper.getQueryID(applicationContext, DeviceTool.getAppMetaData(this), MainActivityDoSecurityClosure)
    }

    /**
     * 新消息提醒：显示最近一条未读消息的发送者与内容，点击进入单聊；没有未读时隐藏
     */
    fun updateTotalUnreadCount(unreadCount: Long, userId: String, nicknameStr: String, avatarStr: String, message: String) {
        tabViews[tabs.indexOf(TAB_MESSAGE)].showBadge(unreadCount)
        if (unreadCount <= 0 || userId.isEmpty()) {
            mUnreadUserId = ""
            mUnreadNickname = ""
            mUnreadAvatar = ""
            binding.layoutNewMessage.remove()
            return
        }
        mUnreadUserId = userId
        mUnreadNickname = nicknameStr
        mUnreadAvatar = avatarStr
        binding.layoutNewMessage.show()
        binding.ivAvatar.loadCircleAvatar(this, avatarStr, false)
        binding.tvNickname.text = nicknameStr
        binding.tvMessage.text = message
        binding.layoutNewMessage.setOnShakeProofClickListener(
            listener = MainActivityUpdateTotalUnreadCountClosure1x1(this, userId, nicknameStr, avatarStr)
        ).addTo(autoDisposable)
    }

    /**
     * 退出挽留：有未读消息时提醒去看看；明天还有礼包时提醒明天再来；否则直接退出
     */
    private fun showExitAppRemind() {
        when {
            mUnreadUserId.isNotEmpty() -> ExitAppRemindPopup(this, imgUrl = mUnreadAvatar, onExit = { finish() }, onView = {
                RouterTools.Message.startC2CChatActivity(this, mUnreadUserId, mUnreadNickname, mUnreadAvatar)
            }).showPopupWindow()
            MMKVUser.tomorrowReceive -> ExitAppRemindPopup(this, imgResId = R.drawable.icon_gift_package, onExit = { finish() }).showPopupWindow()
            else -> finish()
        }
    }

    /**
     * 路由未提供页面时（其模块尚未接入）显示空白页
     */
    private fun routeFragment(route: () -> Fragment): Fragment = try {
        route()
    } catch (e: NullPointerException) {
        Fragment()
    }

    private fun routeProvider(): IMProvider? = try {
        MainActivityImProviderClosure2()
    } catch (e: NullPointerException) {
        null
    }
}
