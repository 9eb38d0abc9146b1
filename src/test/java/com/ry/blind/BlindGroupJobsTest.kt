/*
 * Exercises the blind-date group screens end to end in Robolectric, against server.state, whose
 * maps the tests seed before acting and read back after. setUp creates the signed-in account and
 * the matchmaker account, signs in, and grants camera and storage permissions for the picture
 * selector. group() seeds groups owned by the matchmaker. pickPicture() and fillJoinForm() act as
 * a user feeding images to the selector and filling the join form. Each test starts from a bare
 * host activity or a route and walks forward screen by screen, checking toasts and server state
 * after each step.
 */
package com.ry.blind

import android.Manifest
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.utils.DoubleUtils
import com.obreren.common.arouter.RouterTools
import com.obreren.mvi.widget.wheelview.view.WheelView
import com.ry.blind.ui.activity.ApplyBlindActivity
import com.ry.blind.ui.activity.ApplySuccessActivity
import com.ry.blind.ui.activity.BlindGroupActivity
import com.ry.blind.ui.activity.GroupDetailActivity
import com.ry.blind.ui.activity.GroupManageActivity
import com.ry.blind.ui.activity.JoinApplyActivity
import com.ry.mt.Screens
import com.ry.mt.ServerScreenTest
import com.ry.mt.server.Account
import com.ry.mt.server.BlindActivity
import com.ry.mt.server.BlindGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The blind-date group jobs of com.ry.blind (list, detail, join, matchmaker application) against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class BlindGroupJobsTest : ServerScreenTest() {

    /**
     * me is the signed-in applicant; matchmaker owns every group that group() creates.
     */
    private lateinit var me: Account
    private lateinit var matchmaker: Account
    /**
     * A bare host activity, built only on first use. It serves as the context for routes and as
     * the container for the Mine fragment.
     */
    private val from: AppCompatActivity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    @Before
    fun setUp() {
        me = server.state.createAccount(mobile = "13800000011", gender = 1, nickname = "Ann")
        matchmaker = server.state.createAccount(mobile = "13800000012", gender = 2, nickname = "Mei")
        Screens.signIn(server, me)
        // Granted up front so that tapping an image slot goes straight to the picture selector.
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Gives the group a fresh id from the shared blind id counter and makes matchmaker its owner.
     * It then stores the group in server.state.blindGroups under that id, which is where the list
     * and detail screens read it. joinGold defaults to 0.
     */
    private fun group(name: String, city: String, county: String, joinGold: Int = 0) =
        BlindGroup(server.state.nextBlindId(), matchmaker.userId).apply {
            this.name = name
            this.city = city
            this.county = county
            this.joinGold = joinGold
            // A comma-separated list. The detail test expects 真诚 and 靠谱 as separate texts.
            labels = "真诚,靠谱"
            joinCondition = "单身，25-35岁"
            joinKnow = "请如实填写资料"
            server.state.blindGroups[id] = this
        }

    /**
     * Returns 0 while no adapter is attached, so awaits can poll before the list is ready.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    private fun RecyclerView.item(position: Int): View {
        // findViewByPosition returns null for rows that are not laid out, so this waits until the
        // row exists before returning it.
        Screens.await("item $position laid out") { layoutManager?.findViewByPosition(position) != null }
        return layoutManager!!.findViewByPosition(position)!!
    }

    /** Clicks [view] and hands the picture selector it opens one picture. */
    private fun pickPicture(view: View, name: String) {
        // the picture selector ignores an opening within 600 ms (of the paused clock) of the last one
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1_000_000L)
        Screens.click(view)
        // Lets the click's posted work run, so the selector's config and result listener are in
        // place before a result is delivered.
        Screens.idle(100)
        // Calls the selector's result listener directly with one image, as if the user had chosen
        // it. The screen then handles it like any pick, including the upload.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(Screens.image(name)))
    }

    /** Fills the join form as a user does, all but the WeChat id: name, age, both ID card sides, a reason. */
    private fun fillJoinForm(join: JoinApplyActivity) {
        join.binding.editName.setText("张三")
        join.binding.editAge.setText("28")
        pickPicture(join.binding.ivForeground, "front.jpg")
        // The view model's front field fills only once the upload answers, so the back pick waits
        // for it.
        Screens.await("front uploaded") { join.viewModel.idCardFont.isNotEmpty() }
        pickPicture(join.binding.ivBackground, "back.jpg")
        Screens.await("back uploaded") { join.viewModel.idCardBack.isNotEmpty() }
        // Opens the reason choice and confirms it without turning anything. The tests then expect
        // 寻找结婚对象 in joinTarget.
        Screens.click(join.binding.optionReason)
        Screens.await("reasons shown") { Screens.find<View>(com.obreren.common.R.id.btnConfirm) != null }
        Screens.click(Screens.find<View>(com.obreren.common.R.id.btnConfirm)!!)
    }

    @Test
    fun aPassedMatchmakerManagesGroupsFromTheMineTab() {
        // With the account's matchmaker entry at 2, the Mine tab labels the blind option 群管理 and
        // opens group management.
        server.state.matchmakers[me.userId] = 2
        val mine = RouterTools.Main.getMainMineFragment(from)
        // commitNow attaches the fragment synchronously, so its views exist before the first
        // await.
        from.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        Screens.await("the blind option manages groups") { Screens.texts().contains("群管理") }
        Screens.click(Screens.find<View>(com.ry.user.R.id.optionBlind)!!)
        Screens.opened<GroupManageActivity>()
    }

    @Test
    fun applyToBeMatchmaker_fromTheMineTab() {
        val mine = RouterTools.Main.getMainMineFragment(from)
        from.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        // There is no matchmaker entry for me here, so the same option opens the application
        // screen instead.
        Screens.click(Screens.find<View>(com.ry.user.R.id.optionBlind)!!)
        val page = Screens.opened<ApplyBlindActivity>()

        // both sides of the ID card are required
        Screens.click(page.binding.tvCommit)
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast())

        pickPicture(page.binding.linForeground, "front.jpg")
        Screens.await("front shown") { page.binding.ivForeground.visibility == View.VISIBLE }
        Screens.click(page.binding.tvCommit)
        assertEquals("请上传身份证反面", ShadowToast.getTextOfLatestToast())
        // A refused commit writes nothing to matchmakers.
        assertTrue(server.state.matchmakers.isEmpty())

        pickPicture(page.binding.linBackground, "back.jpg")
        Screens.await("back shown") { page.binding.ivBackground.visibility == View.VISIBLE }
        Screens.click(page.binding.tvCommit)
        // The application is stored with entry 1 and the screen finishes. The test awaits this
        // because the uploads and the request complete after the click.
        Screens.await("applied") { server.state.matchmakers[me.userId] == 1 && page.isFinishing }
        // One stored object per uploaded picture: front and back give 2.
        assertEquals(2, server.state.cosObjects.size)
    }

    @Test
    fun browseByCity_openAGroup_applyToJoin() {
        // The second group, in another city, lets the filter step show that it is excluded.
        val gz = group("广州真心婚恋", "广州市", "天河区", joinGold = 10)
        group("杭州缘分小队", "杭州市", "西湖区")
        // Bound to the 广州 group by its id, so that group's detail lists this outing.
        val outing = BlindActivity(server.state.nextBlindId(), gz.id).apply {
            title = "周末徒步联谊"
            activityDate = "2099-05-01 09:00"
        }
        server.state.blindActivities[outing.id] = outing
        // Starts the applicant with 25 gold; after paying the 10-gold price the assertions expect
        // 15.
        me.rechargeGold = 25

        RouterTools.Blind.startBlindGroupActivity(from)
        val list = Screens.opened<BlindGroupActivity>()
        // Before any filter, the list shows both seeded groups.
        Screens.await("both groups") { list.binding.recyclerView.count() == 2 }

        // city filter: 广东省 / 广州市 / 天河区
        Screens.click(list.binding.tvCitySelect)
        // The indices are positions in the picker's own area data. Wheels are set first to last,
        // and the filter applies only when submit is tapped.
        Screens.find<WheelView>(com.obreren.mvi.R.id.options1)!!.currentItem = 3
        Screens.find<WheelView>(com.obreren.mvi.R.id.options2)!!.currentItem = 0
        Screens.find<WheelView>(com.obreren.mvi.R.id.options3)!!.currentItem = 2
        Screens.click(Screens.find<View>(com.obreren.mvi.R.id.btnSubmit)!!)
        Screens.await("only the Guangzhou group") {
            list.binding.recyclerView.count() == 1 && Screens.texts().contains("广州真心婚恋") && !Screens.texts().contains("杭州缘分小队")
        }
        // After the filter, the filter button shows the chosen county.
        assertEquals("天河区", list.binding.tvCitySelect.text.toString())

        // Row 0 is the only row left, the 广州 group.
        Screens.click(list.binding.recyclerView.item(0))
        val detail = Screens.opened<GroupDetailActivity>()
        // 10 is the join price; the labels appear as separate texts.
        Screens.await("detail shown") { Screens.texts().containsAll(listOf("广州真心婚恋", "10", "真诚", "靠谱")) }
        // The detail list holds several sections. Scrolling brings rows 1 and 3 into layout so
        // their texts can be found.
        detail.binding.recyclerView.scrollToPosition(1)
        Screens.await("its activity") { Screens.texts().contains("周末徒步联谊") }
        detail.binding.recyclerView.scrollToPosition(3)
        Screens.await("its conditions and rules") { Screens.texts().containsAll(listOf("单身，25-35岁", "请如实填写资料")) }

        Screens.click(detail.binding.tvApplyJoin)
        val join = Screens.opened<JoinApplyActivity>()
        // The price travels from the detail screen into the join screen's tip.
        assertEquals("入群需支付10金币", join.binding.tvJoinTip.text.toString())
        fillJoinForm(join)
        assertEquals("寻找结婚对象", join.viewModel.joinTarget)

        // the WeChat id is required
        Screens.click(join.binding.linPay)
        assertEquals("请输入微信号", ShadowToast.getTextOfLatestToast())
        // A refused pay stores no application.
        assertTrue(server.state.joinApplications.isEmpty())

        join.binding.editWx.setText("zhangsan88")
        Screens.click(join.binding.linPay)
        Screens.await("applied") { server.state.joinApplications.size == 1 }
        val application = server.state.joinApplications.values.single()
        assertEquals(gz.id, application.groupId)
        assertEquals("zhangsan88", application.fields["wechatCode"])
        assertEquals("寻找结婚对象", application.fields["joinTarget"])
        // Both balances are summed, so the check holds whichever balance the 10 came from: 25 − 10
        // = 15.
        assertEquals(15L, me.rechargeGold + me.freeGold)
        Screens.opened<ApplySuccessActivity>()
        Screens.await("success page") { Screens.texts().contains("申请已提交，请等待红娘审核") }
    }

    @Test
    fun joinWithoutEnoughGold_isRefused() {
        val group = group("深圳同城相亲", "深圳市", "南山区", joinGold = 50)
        // Opens the join screen directly by route with the group's id and price, skipping the list
        // and detail.
        RouterTools.Blind.startBlindJoinActivity(from, group.id, group.joinGold)
        val join = Screens.opened<JoinApplyActivity>()
        fillJoinForm(join)
        join.binding.editWx.setText("zhangsan88")

        Screens.click(join.binding.linPay)
        // The refusal toast comes after the server answers, so the test waits for it. Nothing is
        // stored and the form stays open.
        Screens.await("refused") { ShadowToast.getTextOfLatestToast() == "金币不足，请充值" }
        assertTrue(server.state.joinApplications.isEmpty())
        assertTrue(!join.isFinishing)
    }
}
