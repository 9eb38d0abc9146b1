/*
 * Tests the user module's auth and activity-reward screens against the replacement server. Each
 * test signs in a fresh account, seeds server.state (auth states, review contact, tasks, scores,
 * addresses, claims), opens a screen through RouterTools and taps its views with tap(). Each tap
 * waits, clicks and runs the main looper's queued work, so the click's effects happen before the
 * next step. Results are checked in server records, MMKVUser values, view texts, the clipboard or
 * started activities. RecyclerView.item forces a measure and layout so rows exist without a real
 * window, and tasks() seeds the same three tasks for the reward tests.
 */
package com.ry.user

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.WebRouter
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.entity.LocalMediaEntity
import com.obreren.common.data.entity.UserBasic
import com.obreren.common.tencentcos.TencentCosTools
import com.ry.mt.Screens
import com.ry.mt.Screens.opened
import com.ry.mt.Screens.await
import com.ry.mt.ServerScreenTest
import com.ry.mt.server.Account
import com.ry.mt.server.ActivityTask
import com.ry.mt.server.Address
import com.ry.mt.server.TaskClaim
import com.ry.user.data.ActiveRsp
import com.ry.user.databinding.ItemLogisticsBinding
import com.ry.user.databinding.ItemUserActiveBinding
import com.ry.user.ui.activity.ActiveActivity
import com.ry.user.ui.activity.ActiveGiftDetailActivity
import com.ry.user.ui.activity.AddAddressActivity
import com.ry.user.ui.activity.AuthRealAvatarActivity
import com.ry.user.ui.activity.AuthReviewActivity
import com.ry.user.ui.activity.LogisticsActivity
import com.ry.user.ui.activity.MyAuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDateTime

/** The auth slice's jobs: auth states, real-avatar submission, activity tasks, gifts, addresses and records. */
@RunWith(RobolectricTestRunner::class)
class UserAuthJobsTest : ServerScreenTest() {

    @Before
    fun setUp() {
    }

    /**
     * Runs the main looper's queued tasks, so work posted by a click happens before the next
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The timeout message includes the last toast seen, to show what came instead.
     */
    private fun awaitToast(text: String) =
        await("toast '$text' (last: ${ShadowToast.getTextOfLatestToast()})") { ShadowToast.getTextOfLatestToast() == text }

    /** A tap past the shake-proof window of the last one. */
    private fun View.tap() {
        Thread.sleep(650)
        performClick()
        // Idling after the click lets work the click posted finish before the caller continues.
        idle()
    }

    private fun signIn(gender: Int = 1): Account {
        // The avatar points at the server's own image path, so loading it goes to the replacement
        // server.
        val a = server.state.createAccount(mobile = "13800000001", gender = gender, nickname = "Ann", avatar = "${server.url}img/a.png")
        Screens.signIn(server, a)
        return a
    }

    private fun RecyclerView.item(position: Int): View {
        // Measures and lays the list out at a fixed 1080 by 1920 so view holders are created;
        // findViewHolderForAdapterPosition gives null for a row outside that area, and the !! then
        // fails.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun myAuthShowsTheStatesAndTheReviewWechatAndOpensTheAuthPages() {
        val me = signIn(gender = 2)
        // Set after sign-in but before the screen opens, so the screen's fetch returns these
        // states.
        me.mobileAuthState = 2
        me.realAvatarAuthState = 1
        server.state.authWechat = "mt_review"

        RouterTools.User.startMyAuthActivity(app)
        val screen = opened<MyAuthActivity>()
        val b = screen.binding
        // The stored mobile state reaching 2 shows the screen has loaded the states.
        await("the auth states") { MMKVUser.mobileAuthState == 2L }
        assertEquals(View.VISIBLE, b.ivMobileAuthState.visibility)
        // A passed mobile auth hides its button and shows the state icon.
        assertEquals(View.GONE, b.btnMobileAuth.visibility)
        assertEquals(View.VISIBLE, b.ivRealAvatarAuthState.visibility)
        assertEquals(1L, MMKVUser.realAvatarAuthState)
        assertEquals(View.VISIBLE, b.btnRealNameAuth.visibility)
        // a woman is told whom to add for her review
        assertEquals(View.VISIBLE, b.conWx.visibility)
        // The review contact text carries the contact from server.state and the user's id.
        assertEquals("请添加微信mt_review审核，您的id为：${me.userId}。", b.tvWxTitle.text.toString())
        b.tvCopy.tap()
        assertEquals("mt_review", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text.toString())

        b.btnRealNameAuth.tap()
        var web: Intent? = null
        // Captured inside the await because nextStartedActivity takes the intent off the queue.
        await("the real-name page") { shadowOf(app).nextStartedActivity?.also { web = it } != null }
        assertEquals(WebRouter.AUTH_REAL_NAME, web!!.getStringExtra("url"))

        // she can't leave before all three passed
        screen.onBackPressedDispatcher.onBackPressed()
        idle()
        assertFalse(screen.isFinishing)
        assertTrue(shadowOf(app).latestPopupWindow?.isShowing == true)
        // which says why, and offers to sign out
        assertTrue(Screens.texts().containsAll(listOf(app.getString(R.string.my_auth_remind_content), "退出登录")))
    }

    @Test
    fun realAvatarPhotoIsSubmittedIntoReview() {
        // Initialized before sign-in so the upload below has a configured client.
        TencentCosTools.getInstance().init(app, "mt-1250000000", "ap-guangzhou")
        val me = signIn()
        MMKVUser.clear() // at sign-up the token is only in the login answer
        // The token and id come from the account itself, since the local store was just cleared.
        val basic = UserBasic(token = me.token, userId = me.userId, avatar = me.avatar)
        RouterTools.User.startRealAvatarAuthActivity(app, basic)
        val screen = opened<AuthRealAvatarActivity>()

        // no live photo yet
        screen.binding.btnSubmit.tap()
        awaitToast(app.getString(R.string.error_real_face_null))
        assertTrue(server.state.realAvatarSubmissions.isEmpty())

        // the photo the camera took is uploaded (what the camera's result does), then submitted
        val photo = File(app.cacheDir, "face.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Calls the view model directly with the file and its 480 by 640 size, as the camera's
        // result would.
        screen.viewModel.uploadRealFace(screen, LocalMediaEntity(path = photo.path, width = 480, height = 640), me.token, me.userId.toString())
        await("the upload") { server.state.cosObjects.keys.any { it.endsWith("face.jpg") } }
        // The short sleep and idle let the upload's answer reach the screen before submit is
        // tapped.
        Thread.sleep(200)
        idle()
        screen.binding.btnSubmit.tap()
        // The review screen's confirm finishes the flow; the submission is already stored by then.
        opened<AuthReviewActivity>().binding.btnConfirm.tap()

        val submitted = server.state.realAvatarSubmissions.getValue(me.userId)
        assertTrue(submitted.url, submitted.url.endsWith("face.jpg"))
        assertEquals(480, submitted.width)
        // A submission moves the account's real-avatar state to 1 and closes the auth screen.
        assertEquals(1, me.realAvatarAuthState)
        assertTrue(screen.isFinishing)
    }

    private fun tasks() {
        // The last two values match ActiveRsp's target and giftType, as task 2's 5 and 1 are
        // passed again in the gift tests.
        server.state.activityTasks += ActivityTask(1, "亲密度达到10", "10元话费", "${server.url}img/t1.png", 10, 2)
        server.state.activityTasks += ActivityTask(2, "亲密度达到5", "保温杯", "${server.url}img/t2.png", 5, 1)
        server.state.activityTasks += ActivityTask(3, "亲密度达到100", "耳机", "${server.url}img/t3.png", 100, 1)
    }

    @Test
    fun activityTasksShowProgressAndAVirtualRewardIsClaimed() {
        val me = signIn()
        tasks()
        // A score of 12 reaches the targets 10 and 5 but not 100, so rows 0 and 1 can be claimed
        // and row 2 cannot; rows follow the seeded order.
        server.state.activityScores[me.userId] = 12
        server.state.activityContent.name = "七夕活动"

        RouterTools.User.startActiveActivity(app)
        val screen = opened<ActiveActivity>()
        val list = screen.binding.recyclerview
        await("the tasks") { (list.adapter?.itemCount ?: 0) == 3 && screen.binding.tvTitle.text.isNotEmpty() }
        assertEquals("七夕活动", screen.binding.tvTitle.text.toString())
        assertEquals("今日累计产生亲密度：12", screen.binding.tvTotalScore.text.toString())
        // Rebinds after a fresh layout each call, so texts are read as currently shown.
        fun row(i: Int) = ItemUserActiveBinding.bind(list.item(i))
        assertEquals("领取", row(0).tvGet.text.toString())

        // not reached: nothing is claimed
        row(2).tvGet.tap()
        awaitToast("未达到领取资格")

        row(0).tvGet.tap()
        await("the claim") { server.state.claims.size == 1 }
        // After the claim the list is reloaded and row 0 turns to claimed.
        await("the list again") { row(0).tvGet.text.toString() == "已领取" }

        // a physical gift needs an address: its page opens with the task
        row(1).tvGet.tap()
        val gift = opened<ActiveGiftDetailActivity>()
        // Tapping a physical gift opens its page instead of claiming, with the score in its
        // content text.
        assertEquals("累计赠送积分12", gift.binding.tvContent.text.toString())
    }

    @Test
    fun physicalGiftIsClaimedWithANewAddress() {
        val me = signIn()
        tasks()
        // A score of 6 passes task 2's target of 5.
        server.state.activityScores[me.userId] = 6
        val active = ActiveRsp(id = 2, reward = "保温杯", total = "6", status = 1, target = 5, giftType = 1)

        RouterTools.User.startActiveAddressActivity(app, active)
        val gift = opened<ActiveGiftDetailActivity>()
        // The empty-address block is shown because the user has no address yet.
        await("no address yet") { gift.binding.consEmpty.visibility == View.VISIBLE }
        gift.binding.tvCommit.tap()
        awaitToast("请填写收货信息")

        gift.binding.consEmpty.tap()
        val add = opened<AddAddressActivity>()
        add.binding.editName.setText("王五")
        // This number is rejected by the phone check; the next one is accepted.
        add.binding.editPhone.setText("12345")
        add.binding.editAddress.setText("北京市朝阳区1号")
        add.binding.tvSave.tap()
        awaitToast("请填写正确的手机号")
        add.binding.editPhone.setText("13912345678")
        add.binding.tvSave.tap()
        await("the saved address") { add.isFinishing }
        // Exactly one address must be stored after the save.
        val saved = server.state.addresses.single()
        assertEquals("王五", saved.name)

        // the gift page shows it and claims with it
        await("the address shown") { gift.binding.tvPersonName.text.toString() == "王五" }
        gift.binding.tvCommit.tap()
        await("the claim") { gift.isFinishing }
        val claim = server.state.claims.single()
        // The claim carries the id of the address just saved.
        assertEquals(saved.id, claim.addressId)
    }

    @Test
    fun anAddressIsChangedFromThePicker() {
        val me = signIn()
        // An existing address for the user, so the gift page fills it in at once.
        server.state.addresses += Address(7, me.userId, "李四", "13900000000", "上海市1号", 1)
        val active = ActiveRsp(id = 2, reward = "保温杯", total = "6", status = 1, target = 5, giftType = 1)
        RouterTools.User.startActiveAddressActivity(app, active)
        val gift = opened<ActiveGiftDetailActivity>()
        await("the address") { gift.binding.tvPersonName.text.toString() == "李四" }

        gift.binding.consAddress.tap()
        // Only a popup still showing is searched, so a closed earlier popup does not count.
        fun picker() = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.findViewById<RecyclerView>(R.id.recyclerView)
        await("the picker") { picker() != null }
        val list = picker()!!
        await("its rows") { list.adapter?.itemCount == 1 }
        // The edit icon opens the add-address page filled with that address.
        list.item(0).findViewById<View>(R.id.iv_edit).tap()

        val edit = opened<AddAddressActivity>()
        assertEquals("上海市1号", edit.binding.editAddress.text.toString())
        edit.binding.editAddress.setText("上海市2号")
        edit.binding.tvSave.tap()
        await("the change") { server.state.addresses.single().address == "上海市2号" }
        // The gift page shows the changed address once the edit page saves.
        await("the gift page") { gift.binding.tvAddress.text.toString() == "上海市2号" }
    }

    @Test
    fun rewardRecordsShowShippingAndCopyTheWaybill() {
        val me = signIn()
        tasks()
        server.state.claims += TaskClaim(1, me.userId, 2, 7, LocalDateTime.of(2026, 1, 2, 10, 30))
        server.state.claims += TaskClaim(2, me.userId, 1, 0, LocalDateTime.of(2026, 1, 3, 9, 0))
        // Marks claim 1 shipped with a carrier and waybill number.
        server.state.ship(1, "顺丰", "SF123")

        RouterTools.User.startLogisticsActivity(app)
        val screen = opened<LogisticsActivity>()
        val list = screen.binding.recyclerView
        await("the records") { list.adapter?.itemCount == 2 }
        // latest first
        val shipped = ItemLogisticsBinding.bind(list.item(1))
        assertEquals("保温杯", shipped.tvLogisticsName.text.toString())
        assertEquals("领取时间：2026-01-02 10:30", shipped.tvTime.text.toString())
        assertEquals("已发货", shipped.tvStatus.text.toString())
        assertEquals("快递单号：SF123", shipped.tvNumber.text.toString())
        // Copying puts only the waybill number on the clipboard.
        shipped.tvCopy.tap()
        assertEquals("SF123", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text.toString())
    }
}
