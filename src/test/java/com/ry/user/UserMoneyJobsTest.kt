/*
 * Runs the wallet, recharge and withdraw screens under Robolectric against an in-process server
 * whose `state` each test seeds first and inspects afterwards. Every test starts signed in as a
 * fresh account, opens a screen through a `RouterTools.User` route and polls with `await` until
 * the screen shows the server's data. It then taps through the flow and asserts on server records
 * such as orders, points, withdrawals and bound accounts, or on the latest toast. Lists count as
 * filled only once laid out, and no payment is ever completed, so orders stay unpaid.
 */
package com.ry.user

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.WebRouter
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.RechargeBusinessType
import com.obreren.common.data.RechargeFromPage
import com.obreren.common.data.entity.LocalMediaEntity
import com.ry.mt.Screens
import com.ry.mt.Screens.opened
import com.ry.mt.Screens.click
import com.ry.mt.Screens.await
import com.ry.mt.ServerScreenTest
import com.ry.mt.server.Account
import com.ry.mt.server.GoldPackage
import com.ry.mt.server.NewUserPackage
import com.ry.mt.server.RealName
import com.ry.mt.server.SpecificPackage
import com.ry.mt.server.WithdrawPackage
import com.ry.user.ui.activity.BindWithdrawAccountActivity
import com.ry.user.ui.activity.DirectionalRechargeActivity
import com.ry.user.ui.activity.ExchangeActivity
import com.ry.user.ui.activity.GoldRechargeActivity
import com.ry.user.ui.activity.SecureLimitActivity
import com.ry.user.ui.activity.TransactionDetailActivity
import com.ry.user.ui.activity.WithDrawRecordActivity
import com.ry.user.ui.activity.WithdrawAccountActivity
import com.ry.user.ui.activity.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The money jobs of com.ry.user (recharge, wallet, withdraw), through their routes, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class UserMoneyJobsTest : ServerScreenTest() {

    /**
     * The signed-in account. Tests set its fields (gold, offers, auth state) directly to shape
     * what the server reports, and read them back to see server-side effects.
     */
    private lateinit var me: Account

    /**
     * Runs before every test, so each one begins with a new account and a signed-in session.
     */
    @Before
    fun setUp() {
        // Later tests reuse this mobile number in the `RealName` records they store for this user.
        me = server.state.createAccount(mobile = "13800000009", nickname = "Tom")
        Screens.signIn(server, me)
    }

    /**
     * Joins every shown text with "|" so one `contains` check searches the whole screen at once.
     */
    private fun texts(): String = Screens.texts().joinToString("|")

    /**
     * Text of the most recent toast, or null if none has been shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The rows the list holds, once it has laid them out. */
    private fun RecyclerView.count() = if (isLayoutRequested) 0 else adapter?.itemCount ?: 0

    @Test
    fun rechargeGoldShowsBalanceAndPackagesAndPlacesAnUnpaidOrder() {
        // These two values are expected back as the balance (120) and the given-gold balance (30).
        me.rechargeGold = 120
        me.freeGold = 30
        server.state.goldPackages += GoldPackage(1, golds = 60, price = 6)
        server.state.goldPackages += GoldPackage(2, golds = 300, price = 30, giveGold = 30)
        // `packageType = 1` marks this as the weekly card. The test expects it first and
        // preselected, so a bare recharge tap orders it as kind "card" with id 3.
        server.state.goldPackages += GoldPackage(3, golds = 100, price = 12, giveGold = 50, packageType = 1)

        RouterTools.User.startRechargeGoldActivity(app)
        val page = opened<GoldRechargeActivity>()
        await("packages") { page.binding.recyclerView.count() == 3 }
        await("balance") { page.binding.tvBalance.text.toString() == "120" }
        assertEquals("30", page.binding.tvGiveBalance.text.toString())
        // the weekly card comes first and its rule is shown
        assertTrue(page.binding.tvWeeklyCardDesc.text.toString().contains("450"))

        // Choosing this payment button is expected to store `paymentMethod` 1 on the order.
        page.binding.btnALiPay.performClick()
        click(page.binding.btnRecharge)
        // The order request runs asynchronously, so the test polls the server until the order
        // lands.
        await("order") { server.state.orders.isNotEmpty() }
        val order = server.state.orders.values.single()
        assertEquals("card", order.kind)
        assertEquals(3L, order.packageId)
        assertEquals(1, order.paymentMethod)
        // Nothing in the test completes the payment, so the order stays unpaid.
        assertFalse(order.paid)
    }

    @Test
    fun leavingTheRechargePageOnceRemindsWithThePackageAndItsConfirmOrders() {
        // The reminder is expected to quote this package's `chatNums` 30 and `videoSeconds` 120.
        server.state.goldPackages += GoldPackage(7, golds = 60, price = 6, chatNums = 30, videoSeconds = 120)
        RouterTools.User.startRechargeGoldActivity(app)
        val page = opened<GoldRechargeActivity>()
        await("packages") { page.binding.recyclerView.count() == 1 }

        // The first back press shows a reminder popup instead of closing the page.
        page.onBackPressedDispatcher.onBackPressed()
        await("remind") { texts().contains("30条") && texts().contains("120秒") }
        assertFalse(page.isFinishing)
        // Takes the newest popup window from the shadow application and fails the test if there is
        // none.
        val popup = shadowOf(app).latestPopupWindow?.contentView ?: error("no popup")
        // Confirming in the reminder orders the reminded package 7 as kind "golds".
        click(popup.findViewById(R.id.btnConfirm))
        await("order") { server.state.orders.values.any { it.packageId == 7L && it.kind == "golds" } }

        // The reminder appears only once: the second back press finishes the page.
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun weeklyCardRuleAndARiskyOrderLeadToTheSafetyVideoPage() {
        server.state.goldPackages += GoldPackage(5, golds = 100, price = 12, giveGold = 50, packageType = 1)
        server.state.goldPackages += GoldPackage(6, golds = 60, price = 6)
        // This case video address is expected to reach the safety page as an intent extra.
        server.state.secureCaseVideo = "${server.url}img/case.mp4"
        RouterTools.User.startRechargeGoldActivity(app)
        val page = opened<GoldRechargeActivity>()
        await("packages") { page.binding.recyclerView.count() == 2 }

        // the weekly card's rule
        page.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDoubt).performClick()
        // Tapping the first row's doubt icon opens the card rule, which names the card's price of
        // 12.
        await("rule") { texts().contains("12元周卡") }
        click(shadowOf(app).latestPopupWindow!!.contentView.findViewById(R.id.btnConfirm))

        // a risky order is refused with a warning that leads to the safety video page
        server.state.payRisks[me.userId] = 1313 to "账户存在风险，请上传安全视频"
        // With a pay risk stored for this user (code 1313 and a message), this selects the plain
        // package 6 so the order request is refused.
        page.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        click(page.binding.btnRecharge)
        await("warning") { texts().contains("账户存在风险，请上传安全视频") }
        // A refused request leaves no order behind.
        assertTrue(server.state.orders.isEmpty())
        // The warning popup's service link starts the safety video page.
        click(shadowOf(app).latestPopupWindow!!.contentView.findViewById(R.id.tv_service))
        await("safety video page") { shadowOf(app).peekNextStartedActivity() != null }
        val secure = opened<SecureLimitActivity>()
        // The page receives the case video through the "caseVideoPath" extra.
        assertEquals(server.state.secureCaseVideo, secure.intent.getStringExtra("caseVideoPath"))
    }

    @Test
    fun quickRechargeSheetListsPackagesAndOrdersTheChosenOne() {
        server.state.goldPackages += GoldPackage(11, golds = 60, price = 6)
        server.state.goldPackages += GoldPackage(12, golds = 300, price = 30, giveGold = 30)
        // A bare activity hosts the sheet, because showing a dialog fragment needs a fragment
        // manager.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = RouterTools.User.getRechargeDialogFragment(host, RechargeFromPage.AccostPage, RechargeBusinessType.Quick)
        sheet.show(host.supportFragmentManager, "recharge")
        // "+30" is package 12's given gold and "￥30" its price. Both appear only after the
        // packages load.
        await("packages") { texts().contains("+30") && texts().contains("￥30") }

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Position 1 holds package 12, the one the order must name.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        sheet.requireView().findViewById<View>(R.id.btnALiPay).performClick()
        click(sheet.requireView().findViewById(R.id.btnRecharge))
        await("order") { server.state.orders.isNotEmpty() }
        assertEquals(12L, server.state.orders.values.single().packageId)
        assertFalse(server.state.orders.values.single().paid)
        // the app has no Alipay SDK: the payment fails and says so, the sheet stays
        await("pay result") { toast() == "支付失败" }
        // The failed payment leaves the sheet on screen rather than dismissing it.
        assertTrue(sheet.isAdded)
    }

    @Test
    fun firstRechargeSheetShowsTheNewUserPackagesAndOrdersOne() {
        // The flag marks the account as eligible for the new-user offer before the sheet loads.
        me.newUserOffer = true
        server.state.newUserPackages += NewUserPackage(21, "6元礼包", "原价<b>30</b>元")
        server.state.newUserPackages += NewUserPackage(22, "30元礼包", "原价<b>98</b>元")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = RouterTools.User.getFirstRechargeDialogFragment(host, 1)
        sheet.show(host.supportFragmentManager, "first")
        await("packages") { texts().contains("6元礼包") && texts().contains("30元礼包") }

        // No row is tapped, so the preselected first package, 21, is ordered.
        click(sheet.requireView().findViewById(R.id.btnRecharge))
        await("order") { server.state.orders.isNotEmpty() }
        val order = server.state.orders.values.single()
        // Comparing pairs checks kind and id in one assertion.
        assertEquals("newuser" to 21L, order.kind to order.packageId)
        assertFalse(order.paid)
    }

    @Test
    fun directionalRechargeShowsThePackageForTheTargetAndOrdersIt() {
        val her = server.state.createAccount(gender = 2, nickname = "Amy")
        // Level 2 matches the last argument of the route below, so this package is the one shown.
        server.state.specificPackages += SpecificPackage(31, 3, "亲密特权 Lv2", 18, level = 2)
        RouterTools.User.startDirectionalRechargeActivity(app, 3, her.userId.toString(), 2)
        val page = opened<DirectionalRechargeActivity>()
        await("package") { texts().contains("亲密特权 Lv2") && texts().contains("18") }

        click(page.findViewById(R.id.btnRecharge))
        await("order") { server.state.orders.isNotEmpty() }
        assertEquals("specific" to 31L, server.state.orders.values.single().let { it.kind to it.packageId })
        await("pay result") { toast() == "支付失败" } // the pay outcome's toast comes first, not over the next page's

        // an unknown level has no package: nothing to pay for
        RouterTools.User.startDirectionalRechargeActivity(app, 3, her.userId.toString(), 9)
        // Level 9 matches no package, so the page only reports that none is available.
        opened<DirectionalRechargeActivity>()
        await("error") { toast() == "暂无可用套餐" }
    }

    @Test
    fun exchangeTurnsPointsIntoGoldAndRefusesTooFew() {
        // The server balance and the locally cached `integral` are both set. The page's label
        // reads 100 immediately, with no await.
        server.state.points[me.userId] = 100.0
        MMKVUser.integral = 100f
        RouterTools.User.startExchangeActivity(app)
        val page = opened<ExchangeActivity>()
        assertTrue(texts().contains("当前积分：100"))

        page.binding.editText.setText("5")
        click(page.binding.btnExchangeGold)
        // 5 is under the minimum of 10, so the page refuses it on the spot, before any request.
        assertEquals("最少兑换10积分", toast())

        page.binding.editText.setText("40")
        click(page.binding.btnExchangeGold)
        await("exchanged") { toast() == "兑换成功" }
        // 100 − 40 leaves 60 points, and the 40 points become 40 recharge gold on an account that
        // started with none.
        assertEquals(60.0, server.state.points[me.userId]!!, 0.0)
        assertEquals(40L, me.rechargeGold)
        // After the exchange, the page's label shows the new balance.
        assertTrue(texts().contains("当前积分：60"))
    }

    @Test
    fun withdrawAsksForRealNameThenAnAccountThenSubmitsAndRecordsIt() {
        server.state.points[me.userId] = 500.0
        server.state.withdrawPackages += WithdrawPackage(41, points = 300, price = 30)
        RouterTools.User.startWithdrawActivity(app)
        val page = opened<WithdrawActivity>()
        await("balance and packages") { texts().contains("500") && page.binding.recyclerView.count() == 1 }

        page.binding.btnALiPay.performClick()
        // The account's default auth state sends this first attempt to the web real-name page.
        // `nextStartedActivity` then consumes that start.
        click(page.binding.btnWithdraw)
        await("real-name auth page") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(WebRouter.AUTH_REAL_NAME, shadowOf(app).nextStartedActivity.getStringExtra("url"))

        // Auth state 2 gets past the real-name check. With no account bound yet, the next attempt
        // opens the binding page.
        me.realNameAuthState = 2
        click(page.binding.btnWithdraw)
        await("bind account") { shadowOf(app).peekNextStartedActivity() != null }
        val bind = opened<BindWithdrawAccountActivity>()
        // The real-name record is stored before binding, which the server requires (the next test
        // shows the refusal).
        server.state.realNames[me.userId] = RealName("张三", "13800000009", "110101199001011234")
        bind.binding.editText.setText("tom@example.com")
        click(bind.binding.btnBind)
        // The bound address is stored under the "alipay" key for this user.
        await("account bound") { server.state.withdrawAccounts[me.userId]?.get("alipay") == "tom@example.com" }
        await("bind page closed") { bind.isFinishing }

        // Auth and account are both in place, so this attempt submits: 500 − 300 leaves 200
        // points.
        click(page.binding.btnWithdraw)
        await("withdrawn") { server.state.withdrawals.isNotEmpty() }
        assertEquals(200.0, server.state.points[me.userId]!!, 0.0)
        await("balance refreshed") { page.binding.tvBalance.text.toString().contains("200") }

        // the record list shows the application
        RouterTools.User.startWithDrawRecordActivity(app)
        val records = opened<WithDrawRecordActivity>()
        await("record") { texts().contains("审核中") }
        // One row for the one application, counted after layout.
        assertTrue(records.findViewById<RecyclerView>(R.id.recyclerView).count() == 1)
    }

    @Test
    fun withdrawAccountsListShowsTheBoundAccountsAndBindingNeedsRealName() {
        // One bound Alipay account, shown as a single row below.
        server.state.withdrawAccounts[me.userId] = linkedMapOf("alipay" to "tom@example.com")
        server.state.realNames[me.userId] = RealName("张三", "13800000009", "110101199001011234")
        RouterTools.User.startWithdrawAccountActivity(app)
        val accounts = opened<WithdrawAccountActivity>()
        await("accounts") { texts().contains("支付宝账号：tom@example.com") }

        // an account opens its binding page, which changes it
        accounts.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The binding page opens prefilled with the current address, and saving replaces it.
        val change = opened<BindWithdrawAccountActivity>()
        await("real name") { texts().contains("张三") }
        // Positive heights show the field, the button and the reminder were laid out and visible.
        assertTrue(change.binding.editText.height > 0 && change.binding.btnBind.height > 0 && change.binding.tvBindRemind.height > 0)
        assertEquals("tom@example.com", change.binding.editText.text.toString())
        change.binding.editText.setText("tom@example.org")
        click(change.binding.btnBind)
        await("changed") { server.state.withdrawAccounts[me.userId]?.get("alipay") == "tom@example.org" }
        // Removing the real name makes the next binding page's request fail.
        server.state.realNames.remove(me.userId)

        // binding a bank card: the real-name info comes first; without it the server refuses
        RouterTools.User.startBindWithdrawAccountActivity(app, "bank")
        val bind = opened<BindWithdrawAccountActivity>()
        // The bank binding page loads the real-name info first and shows the server's refusal.
        await("refused") { toast() == "请先完成实名认证" }
        click(bind.binding.btnBind)
        // An empty field is refused locally before any bind request.
        assertEquals("请输入账号", toast())
    }

    @Test
    fun transactionDetailListsTheGoldAndPointsFlows() {
        server.state.points[me.userId] = 100.0
        MMKVUser.integral = 100f
        RouterTools.User.startExchangeActivity(app)
        val exchange = opened<ExchangeActivity>()
        exchange.binding.editText.setText("20")
        click(exchange.binding.btnExchangeGold)
        // An exchange of 20 creates matching entries in both the gold and the points flow.
        await("exchanged") { me.rechargeGold == 20L }

        RouterTools.User.startGoldDetailActivity(app)
        opened<TransactionDetailActivity>()
        // The gold flow lists the exchange as +20 and the points flow below as −20.
        await("gold flow") { texts().contains("积分兑换") && texts().contains("+20") }

        RouterTools.User.startIntegralDetailActivity(app)
        opened<TransactionDetailActivity>()
        await("points flow") { texts().contains("兑换金币") && texts().contains("-20") }
    }

    @Test
    fun secureLimitUploadsThePickedVideoAndSubmitsItsAddress() {
        server.state.secureCaseVideo = "${server.url}img/case.mp4"
        RouterTools.User.startSecureLimitActivity(app, server.state.secureCaseVideo)
        val page = opened<SecureLimitActivity>()
        // The commit click needs laid-out views, so the test waits for positive heights first.
        await("picker and commit button laid out") { page.binding.linVideo.height > 0 && page.binding.tvCommit.height > 0 }
        click(page.binding.tvCommit)
        // Committing with no video is refused locally and stores nothing.
        assertEquals("请上传视频", toast())
        assertTrue(server.state.secureVideos.isEmpty())

        // what the picker hands back for a chosen video
        val video = File.createTempFile("secure", ".mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        page.viewModel.mediaDispose(listOf(LocalMediaEntity(path = video.path, width = 720, height = 1280)))
        // Upload counts as done once the server holds an object and the picker area is no longer
        // visible.
        await("uploaded") { server.state.cosObjects.isNotEmpty() && page.binding.linVideo.visibility != View.VISIBLE }
        click(page.binding.tvCommit)
        await("submitted") { server.state.secureVideos.containsKey(me.userId) }
        // The submitted value is the uploaded object's http address, not the local path.
        assertTrue(server.state.secureVideos[me.userId]!!.startsWith("http"))
        await("page closed") { page.isFinishing }
    }
}
