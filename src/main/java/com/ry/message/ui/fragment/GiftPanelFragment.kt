/*
 * Shows a chat gift panel with two pages: a shop gift grid read from device config and a knapsack
 * page whose prop and gift sub-pages are filled by the view model. initData reads the chat
 * arguments and coin balances, and initView builds both pagers; the page views built there assign
 * the lateinit adapters and indicators, so onSubscribe and sendGift depend on initView having run
 * first. The tabs, the count popup and the send button all lead into sendGift. sendGift either
 * asks the view model to send a knapsack gift or checks the gold balance and hands a
 * CustomGiftMessage to the OnGiftClickListener. Account-change events refresh the balances and the
 * coin label.
 */
package com.ry.message.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.WebRouter
import com.obreren.common.base.MviFragment
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.event.FlowBusTag
import com.obreren.common.data.event.SharedFlowBus
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.widget.NestedViewPager
import com.obreren.common.widget.ViewPagerHelper
import com.obreren.mvi.tools.RxClickTools
import com.obreren.mvi.tools.addTo
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ktx.hasNavigationBar
import com.gyf.immersionbar.ktx.navigationBarHeight
import com.ry.message.R
import com.ry.message.api.KnapsackGift
import com.ry.message.databinding.FragmentGiftPannelBinding
import com.ry.message.tuikit.component.gift.GiftRecyclerAdapter
import com.ry.message.tuikit.component.gift.GridPagerSnapHelper
import com.ry.message.tuikit.component.gift.KnapsackRecyclerAdapter
import com.ry.message.ui.intent.GiftPanelIntent
import com.ry.message.ui.vm.GiftPanelViewModel
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGiftMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.component.EmojiIndicatorView
import java.util.concurrent.atomic.AtomicReference
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class GiftPanelFragment :
    MviFragment<FragmentGiftPannelBinding, GiftPanelViewModel, GiftPanelIntent>(
        GiftPanelViewModel::class.java
    ) {

    /**
     * Host callback for recharge and send; while it is null, taps that need recharging or sending
     * do nothing.
     */
    private var listener: OnGiftClickListener? = null
    private var isGroup = false
    /**
     * Balances cached from MMKVUser in initData and replaced on each account-change event; the
     * shop gift page checks prices against mRechargeGoldNum.
     */
    private var mRechargeGoldNum = 0L
    private var mFreeGoldNum = 0L

    private var mChatId = ""
    private var mChatName = ""

    private lateinit var mGiftRecyclerAdapter: GiftRecyclerAdapter
    private lateinit var mFateGiftRecyclerAdapter: GiftRecyclerAdapter
    private lateinit var mKnapsackIndicator: MagicIndicator
    private lateinit var mKnapsackViewPager: NestedViewPager
    private lateinit var mKnapsackPropAdapter: KnapsackRecyclerAdapter
    private lateinit var mKnapsackPropIndicatorView: EmojiIndicatorView
    private lateinit var mKnapsackGiftAdapter: KnapsackRecyclerAdapter
    private lateinit var mKnapsackGiftIndicatorView: EmojiIndicatorView

    /**
     * Quantity multiplier for the next send; picking a gift resets it to 1, and the count popup
     * can change it.
     */
    private var mSelectGiftNum = 1

    /**
     * Built on the first tap of the count view, then reused; the counts are listed largest first.
     */
    private val mGiftCountDialog: BasePopupWindow by lazy {
        val list = ArrayList<Int>()
        list.add(1314)
        list.add(520)
        list.add(188)
        list.add(99)
        list.add(66)
        list.add(10)
        list.add(1)
        val basePopup =
            QuickPopupBuilder.with(this).contentView(R.layout.dialog_gift_count_list).config(
                QuickPopupConfig().outSideTouchable(false).outSideDismiss(true).gravity(Gravity.TOP)
            ).build()
        // Runs on every show, so the list is set up again and its models are reset to the same
        // seven counts each time.
        basePopup.setOnPopupWindowShowListener {
            basePopup.contentView.findViewById<RecyclerView>(R.id.recyclerView)?.also {
                with(
                    it.linear(scrollEnabled = false)
                        .divider(GiftPanelFragmentMGiftCountDialogClosure2x1x1x1)
                        .setup(GiftPanelFragmentMGiftCountDialogClosure2x1x1x2)
                ) {
                    models = list
                }
                it.bindingAdapter.onClick(
                    R.id.count_text,
                    block = GiftPanelFragmentMGiftCountDialogClosure2x1x1x3(this, basePopup)
                )
            }
        }
        return@lazy basePopup
    }

    fun setListener(listener: OnGiftClickListener?) {
        this.listener = listener
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        with(requireArguments()) {
            // A chatType of 2 marks a group chat; any other value, or a missing key, counts as a
            // one-to-one chat.
            isGroup = getInt("chatType") == 2
            // The !! makes the fragment throw if it was created without chatId or chatName
            // arguments.
            mChatId = getString("chatId")!!
            mChatName = getString("chatName")!!
        }
        mRechargeGoldNum = MMKVUser.rechargeGoldNum
        mFreeGoldNum = MMKVUser.freeGoldNum
        // Only the recharge gold is shown; free gold is tracked but never displayed here.
        binding.diamondNumText.text = "${getString(R.string.gold_coin)}: ${mRechargeGoldNum}"
    }

    override fun initView() {
        val tabList = ArrayList<String>()
        tabList.add(getString(R.string.gift))
        tabList.add(getString(R.string.knapsack))
        // Outer tabs use 16 dp text. Selecting the knapsack tab (index 1) reloads its lists each
        // time, and showDiamondNum hides the coin label on that tab.
        initMagicIndicator(
            tabList,
            16,
            binding.magicIndicator,
            binding.giftViewPager
        ) { position ->
            if (position == 1) {
                //每次切换到背包都请求最新的数据
                viewModel.getKnapsackList()
            }
            showDiamondNum(position)
        }

        val viewList = ArrayList<View>()
        viewList.add(createGiftPanelView())
        viewList.add(createKnapsackPanelView())
        val adapter = GiftVPAdapter(viewList)
        // Swiping is turned off, so pages change only through the tab indicator.
        binding.giftViewPager.setSwipeable(false)
        binding.giftViewPager.adapter = adapter

        // Lifts the send button by the navigation bar height so the bar does not cover it.
        if (hasNavigationBar) {
            val bottomLayoutParams =
                binding.sendBtn.layoutParams as ViewGroup.MarginLayoutParams
            bottomLayoutParams.bottomMargin = navigationBarHeight
        }
    }

    override fun initListener() {
        with(RxClickTools) {
            //查看金币规则
            binding.diamondNumText.setOnShakeProofClickListener {
                // The rule page opened depends on the outer tab: the knapsack tab gets the
                // gift-giving rules and the shop tab gets the gold rules.
                val url = if (binding.giftViewPager.currentItem == 1) {
                    WebRouter.GIVE_GOLD_RULE
                } else {
                    WebRouter.GOLD_RULE
                }
                RouterTools.Main.startX5WebActivity(context, url)
            }.addTo(autoDisposable)

            //充值
            binding.giftRecharge.setOnShakeProofClickListener {
                listener?.onClickRecharge(mChatId)
            }.addTo(autoDisposable)

            //显示礼物数量列表
            binding.countView.setOnShakeProofClickListener {
                // The popup is anchored to the count view and placed above it by the TOP gravity
                // in its config.
                mGiftCountDialog.showPopupWindow(it)
            }.addTo(autoDisposable)

            //确认发送礼物
            binding.sendBtn.setOnShakeProofClickListener {
                sendGift()
            }.addTo(autoDisposable)
        }
    }

    override fun lazyLoad() {
        // Only the red-dot flags load up front; the knapsack lists are fetched when the knapsack
        // tab is selected.
        viewModel.getKnapsackRedDot()
    }

    override fun onSubscribe() {
        intentCallback { state ->
            if (state is GiftPanelIntent.ShowKnapsackData) {
                // Page counts are recomputed from the new list sizes at 8 items per page, e.g. 9
                // props gives 2 dots.
                mKnapsackPropIndicatorView.init(getIndicatorSize(state.propList.size, 4, 2))
                // Props cannot be sent (a tap only shows a message), so only the gift list is
                // passed defaultSelect = true.
                mKnapsackPropAdapter.setDataSource(defaultSelect = false, state.propList)
                mKnapsackGiftIndicatorView.init(getIndicatorSize(state.giftList.size, 4, 2))
                mKnapsackGiftAdapter.setDataSource(defaultSelect = true, state.giftList)
            } else if (state is GiftPanelIntent.ShowKnapsackRedDot) {
                // The outer knapsack tab gets a dot if either flag is set; then inner tab 0 marks
                // props and inner tab 1 marks gifts. No code here removes a badge.
                if (state.prop || state.gift) {
                    showMagicIndicatorBadge(binding.magicIndicator, 1)
                    if (state.prop) {
                        showMagicIndicatorBadge(mKnapsackIndicator, 0)
                    }
                    if (state.gift) {
                        showMagicIndicatorBadge(mKnapsackIndicator, 1)
                    }
                }
            }
        }
        //监听账户数据变化
        SharedFlowBus.observer(FlowBusTag.AccountChange(), lifecycle) {
            // Both balances are updated, but the label is redrawn only when the shop page (0) is
            // showing.
            mRechargeGoldNum = it.rechargeGold
            mFreeGoldNum = it.freeGoldNum
            val pagePosition = binding.giftViewPager.currentItem
            showDiamondNum(pagePosition)
        }
    }

    /**
     * Casts the navigator to CommonNavigator, which initMagicIndicator installs; a missing title
     * view at that position leaves the badge unset.
     */
    private fun showMagicIndicatorBadge(indicator: MagicIndicator, position: Int) {
        val pagerTitleView =
            (indicator.navigator as CommonNavigator).getPagerTitleView(position) as BadgePagerTitleView?
        val pointView = View(context)
        pointView.setBackgroundResource(com.obreren.commonres.R.drawable.bg_red_dot)
        pagerTitleView?.apply {
            badgeView = pointView
            // Sizes the dot to 8 dp square after it has been attached as the badge.
            pointView.layoutParams.width = (8).dp2px().toInt()
            pointView.layoutParams.height = (8).dp2px().toInt()
        }
    }

    //设置magicIndicator
    private fun initMagicIndicator(
        tabList: List<String>,
        tabTextSizeDp: Int,
        indicator: MagicIndicator,
        viewPager: NestedViewPager,
        onPageSelected: (position: Int) -> Unit = GiftPanelFragmentInitMagicIndicatorClosure
    ) {
        val commonNavigator = CommonNavigator(context)
        // Turning off adjust mode and setting END gravity keeps the tabs at their natural width
        // and aligned to the end of the bar.
        commonNavigator.isAdjustMode = false
        // The adapter gets a copy of the tab titles, the text size and the pager that tab clicks
        // drive.
        commonNavigator.adapter =
            GiftPanelFragmentInitMagicIndicatorClosure2(tabList.toMutableList(), tabTextSizeDp, viewPager)
        indicator.navigator = commonNavigator
        commonNavigator.titleContainer.horizontalGravity = Gravity.END
        // Links page changes to the indicator and forwards them to onPageSelected.
        ViewPagerHelper.bind(
            indicator,
            viewPager,
            GiftPanelFragmentInitMagicIndicatorClosure3(onPageSelected)
        )
    }

    /**
     * Page 0 shows the recharge gold; any other page removes the label.
     */
    private fun showDiamondNum(pagePosition: Int) {
        if (pagePosition == 0) {
            binding.diamondNumText.show()
            binding.diamondNumText.text = "${getString(R.string.gold_coin)}: ${mRechargeGoldNum}"
        } else {
            binding.diamondNumText.remove()
        }
    }

    /**
     * Updates the stored count and its label, e.g. 66 shows "x66".
     */
    internal fun selectGiftCount(count: Int) {
        mSelectGiftNum = count
        binding.countView.text = "x$count"
    }

    //发送礼物
    private fun sendGift() {
        // The outer pager has only two pages, so this is either 1 (knapsack) or 0 (shop).
        val pagePosition = binding.giftViewPager.currentItem
        //背包礼物
        if (pagePosition == 1) {
            // On the prop sub-page (0) neither check matches, so the method returns without
            // sending.
            val knapsackPagePosition = mKnapsackViewPager.currentItem
            if (knapsackPagePosition == 1 && !mKnapsackGiftAdapter.isChecked()) {
                showMessage(getString(R.string.remind_choose_a_gift))
                return
            }
            if (knapsackPagePosition == 1 && mKnapsackGiftAdapter.isChecked()) {
                val gift = mKnapsackGiftAdapter.getCheckedGift()
                // Compares against the stock the backpack holds, e.g. 5 held with a count of 10
                // shows the insufficient message.
                if (gift.nums < mSelectGiftNum) {
                    showMessage(getString(R.string.knapsack_gift_insufficient))
                } else {
                    // Knapsack sends go through the view model, not the listener.
                    viewModel.sendKnapsackGift(gift.backpackId, mChatId, mSelectGiftNum)
                }
            }
            return
        }

        val isGiftPage = pagePosition == 0
        if (isGiftPage && !mGiftRecyclerAdapter.isChecked()) {
            showMessage(getString(R.string.remind_choose_a_gift))
            return
        }
        if (!isGiftPage && !mFateGiftRecyclerAdapter.isChecked()) {
            showMessage(getString(R.string.remind_choose_a_gift))
            return
        }
        val giftBean =
            if (isGiftPage) mGiftRecyclerAdapter.getCheckedGift() else mFateGiftRecyclerAdapter.getCheckedGift()
        //判断金币是否足够
        val isLandCoin = if (isGiftPage) mRechargeGoldNum else mFreeGoldNum
        // Total cost is price times count, e.g. price 10 × count 66 = 660 against a balance of 500
        // sends the user to recharge.
        if (giftBean.price * mSelectGiftNum > isLandCoin) {
            //余额不足，跳转充值
            listener?.onClickRecharge(mChatId)
            return
        }
        val message = CustomGiftMessageBean.CustomGiftMessage()
        message.giftId = giftBean.id
        message.picUrl = giftBean.picUrl
        message.title = giftBean.title
        message.remark = giftBean.remark
        // The message carries the unit price as text and the quantity separately.
        message.price = giftBean.price.toString()
        message.giftNumber = mSelectGiftNum
        message.svga = giftBean.svga
        listener?.onClickSendGift(message)
    }

    private fun createGiftPanelView(): View {
        val giftList = MMKVDevice.appConfigV2.chatGiftList

        // An item that costs more than the balance opens recharge and keeps the current selection;
        // otherwise the count goes back to 1 and the item is checked.
        mGiftRecyclerAdapter = GiftRecyclerAdapter(giftList) { position, item ->
            //判断金币是否足够
            val isLandCoin =
                if (binding.giftViewPager.currentItem == 1) mFreeGoldNum else mRechargeGoldNum
            if (item.price > isLandCoin) {
                //余额不足，跳转充值
                listener?.onClickRecharge(mChatId)
            } else {
                selectGiftCount(1)
                mGiftRecyclerAdapter.checkPosition(position)
            }
        }
        // Each page holds 4 columns × 2 rows.
        return createPanelView(mGiftRecyclerAdapter, giftList.size, 4, 2)
    }

    private fun createPrivilegeGiftPanelView(): View {
        val sGiftList = MMKVDevice.appConfigV2.intimacyGiftList

        mFateGiftRecyclerAdapter = GiftRecyclerAdapter(sGiftList) { position, item ->
            //判断金币是否足够
            val isLandCoin =
                if (binding.giftViewPager.currentItem == 1) mFreeGoldNum else mRechargeGoldNum
            if (item.price > isLandCoin) {
                //余额不足，跳转充值
                listener?.onClickRecharge(mChatId)
            } else {
                selectGiftCount(1)
                mFateGiftRecyclerAdapter.checkPosition(position)
            }
        }
        return createPanelView(mFateGiftRecyclerAdapter, sGiftList.size, 4, 2)
    }

    private fun createKnapsackPanelView(): View {
        // Inflated without a parent; GiftVPAdapter adds it to the outer pager later.
        val view = LayoutInflater.from(context).inflate(R.layout.view_knapsack_panel, null)
        mKnapsackIndicator = view.findViewById(R.id.knapsack_indicator)
        mKnapsackViewPager = view.findViewById(R.id.knapsack_viewPager)

        val tabList = ArrayList<String>()
        tabList.add(getString(R.string.prop))
        tabList.add(getString(R.string.gift))
        // Inner tabs use 14 dp text and pass their own page-selected callback.
        initMagicIndicator(
            tabList,
            14,
            mKnapsackIndicator,
            mKnapsackViewPager,
            GiftPanelFragmentCreateKnapsackPanelViewClosure
        )

        val viewList = ArrayList<View>()
        viewList.add(createKnapsackPropPanelView())
        viewList.add(createKnapsackGiftPanelView())

        val adapter = GiftVPAdapter(viewList)
        // Sub-pages also change only through their tabs.
        mKnapsackViewPager.setSwipeable(false)
        mKnapsackViewPager.adapter = adapter
        return view
    }

    private fun createKnapsackPropPanelView(): View {
        mKnapsackPropAdapter =
            KnapsackRecyclerAdapter(emptyList()) { _: Int, _: KnapsackGift ->
                showMessage(getString(R.string.prop_cannot_send))
            }
        // With a size of 0 the indicator starts with no pages; onSubscribe calls init again once
        // data arrives.
        val countPanel = createPanelView(mKnapsackPropAdapter, 0, 4, 2)
        mKnapsackPropIndicatorView = countPanel.findViewById(R.id.gift_indicator)
        return countPanel
    }

    private fun createKnapsackGiftPanelView(): View {
        mKnapsackGiftAdapter =
            KnapsackRecyclerAdapter(emptyList()) { position: Int, _: KnapsackGift ->
                selectGiftCount(1)
                mKnapsackGiftAdapter.checkPosition(position)
            }
        val countPanel = createPanelView(mKnapsackGiftAdapter, 0, 4, 2)
        mKnapsackGiftIndicatorView = countPanel.findViewById(R.id.gift_indicator)
        return countPanel
    }

    private fun createPanelView(
        adapter: RecyclerView.Adapter<*>,
        listSize: Int,
        columns: Int,
        rows: Int
    ): View {
        // Builds one paged grid plus its page indicator, shared by the shop and knapsack panels.
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.view_gift_panel, null)
        val giftListView: RecyclerView = view.findViewById(R.id.gift_listView)
        val giftIndicator: EmojiIndicatorView = view.findViewById(R.id.gift_indicator)
        // The grid span is fixed at 2 while the rows argument sizes only the snap helper and the
        // indicator; every caller passes 2, so the values match.
        giftListView.grid(2, RecyclerView.HORIZONTAL)
            .divider(GiftPanelFragmentCreatePanelViewClosure).adapter = adapter
        // Snaps scrolling to whole pages of rows × columns items.
        GridPagerSnapHelper(rows, columns).attachToRecyclerView(giftListView)
        giftIndicator.init(getIndicatorSize(listSize, columns, rows))
        // Holds the last index seen; it starts at 0 and is shared with the scroll listener
        // attached below.
        val lastIndex = AtomicReference<Int?>(0)
        giftListView.addOnScrollListener(
            GiftPanelFragmentCreatePanelViewClosure2(lastIndex, giftIndicator)
        )
        return view
    }

    /**
     * Ceiling division of the item count by the page size, e.g. 10 items at 4 × 2 gives 1 full
     * page plus a remainder, so 2; 0 items gives 0.
     */
    private fun getIndicatorSize(totalSize: Int, columns: Int, rows: Int): Int {
        val size = columns * rows
        val total = totalSize / size
        return if (totalSize % size > 0) total + 1 else total
    }

    /**
     * Implemented by the host; recharge gets the chat id, and send gets a fully filled gift
     * message.
     */
    interface OnGiftClickListener {
        //点击充值
        fun onClickRecharge(chatId: String)

        //发送礼物
        fun onClickSendGift(giftMessage: CustomGiftMessageBean.CustomGiftMessage)
    }

    /**
     * 礼物界面。ViewPager适配器
     */
    class GiftVPAdapter(private val views: List<View>) : PagerAdapter() {
        /**
         * Only detaches the view; the list still holds it, so the same instance is added again
         * when the page comes back.
         */
        override fun destroyItem(arg0: View, arg1: Int, arg2: Any) {
            (arg0 as ViewPager).removeView(arg2 as View)
        }

        override fun getCount(): Int {
            return views.size
        }

        /**
         * Returns the view itself as the page key, which isViewFromObject matches by identity.
         */
        override fun instantiateItem(arg0: View, arg1: Int): Any {
            (arg0 as ViewPager).addView(views[arg1])
            return views[arg1]
        }

        override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
            return arg0 === arg1
        }
    }

}
