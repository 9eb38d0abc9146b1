package com.ry.blind

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.obreren.common.arouter.RouterTools
import com.obreren.mvi.widget.wheelview.view.WheelView
import com.ry.blind.ui.activity.ActiveManageActivity
import com.ry.blind.ui.activity.GroupManageActivity
import com.ry.blind.ui.activity.GroupMessageActivity
import com.ry.blind.ui.activity.GroupMessageShowActivity
import com.ry.blind.ui.activity.JoinCheckActivity
import com.ry.blind.ui.activity.JoinCheckDetailActivity
import com.ry.blind.ui.activity.MyApplyActivity
import com.ry.blind.ui.activity.PublishActiveActivity
import com.ry.message.ui.activity.ViewBigImageActivity
import com.ry.mt.Screens
import com.ry.mt.ServerScreenTest
import com.ry.mt.server.Account
import com.ry.mt.server.BlindActivity
import com.ry.mt.server.BlindGroup
import com.ry.mt.server.JoinApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The manage jobs of com.ry.blind (my applications, my groups, join review, activities), each through its screen. */
@RunWith(RobolectricTestRunner::class)
class BlindManageJobsTest : ServerScreenTest() {

    private lateinit var me: Account
    private lateinit var bob: Account

    @Before
    fun setUp() {
        me = server.state.createAccount(mobile = "13900000001", gender = 2, nickname = "红娘", birthday = "1990-01-01")
        bob = server.state.createAccount(mobile = "13900000002", gender = 1, nickname = "Bob", birthday = "1995-05-05")
        server.state.matchmakers[me.userId] = 2
        Screens.signIn(server, me)
    }

    /** A group [owner] made (as the create-group screen leaves it). */
    private fun group(owner: Account, name: String, joinGold: Int = 99) = BlindGroup(server.state.nextBlindId(), owner.userId).apply {
        this.name = name
        this.joinGold = joinGold
        headUrl = "${server.url}img/head.png"
        labels = "爱旅行,爱运动"
        pictures = "${server.url}img/p1.png,${server.url}img/p2.png"
        joinCondition = "单身，本科以上"
        joinKnow = "真诚交友"
        qrCode = "${server.url}img/qr.png"
        city = "深圳市"
        county = "南山区"
        server.state.blindGroups[id] = this
    }

    /** [user]'s application to [group] (as the join screen leaves it), in [status]. */
    private fun apply(user: Account, group: BlindGroup, name: String, status: Int = 1, failDesc: String = "") =
        JoinApplication(
            server.state.nextBlindId(), group.id, user.userId,
            mapOf("name" to name, "age" to 28, "wechatCode" to "wx_$name", "job" to "工程师", "salary" to "20-30万",
                "hy" to 2, "joinTarget" to "找对象"),
            System.currentTimeMillis()
        ).apply {
            this.status = status
            this.failDesc = failDesc
            server.state.joinApplications[id] = this
        }

    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    private fun RecyclerView.item(position: Int): View {
        Screens.await("item $position laid out") { layoutManager?.findViewByPosition(position) != null }
        return layoutManager!!.findViewByPosition(position)!!
    }

    private fun toast(text: String) = Screens.await("toast '$text' (last: ${ShadowToast.getTextOfLatestToast()})") {
        ShadowToast.getTextOfLatestToast() == text
    }

    private fun manageScreen(): GroupManageActivity {
        RouterTools.Blind.startGroupManageActivity(null)
        return Screens.opened()
    }

    @Test
    fun reviewApplication_acceptAndRefuseWithReason() {
        val mine = group(me, "深圳单身群")
        val first = apply(bob, mine, "小明")
        val second = apply(server.state.createAccount(nickname = "Carl"), mine, "小刚")
        val manage = manageScreen()
        Screens.await("my group listed") { manage.binding.recyclerView.count() == 1 }
        Screens.click(manage.binding.recyclerView.item(0).findViewById(R.id.tv_check))

        val check = Screens.opened<JoinCheckActivity>()
        Screens.await("both applications") { check.binding.recyclerView.count() == 2 && Screens.texts().count { it == "去审核" } == 2 }
        Screens.click(check.binding.recyclerView.item(1))
        val accept = Screens.opened<JoinCheckDetailActivity>()
        assertTrue(Screens.texts().containsAll(listOf("小明", "男", "28", "wx_小明", "工程师", "未婚", "找对象")))
        Screens.click(accept.binding.tvAccept)
        Screens.await("accepted") { first.status == 2 && accept.isFinishing }
        Screens.await("shown as passed") { Screens.texts().contains("已通过") }

        Screens.click(check.binding.recyclerView.item(0))
        val refuse = Screens.opened<JoinCheckDetailActivity>()
        Screens.click(refuse.binding.tvRefuse)
        Screens.await("reason popup") { Screens.find<View>(R.id.edit_tag) != null }
        Screens.click(Screens.find<View>(R.id.btn_commit)!!)
        toast("请输入拒绝理由")
        assertEquals(1, second.status)
        Screens.find<EditText>(R.id.edit_tag)!!.setText("年龄不符")
        Screens.click(Screens.find<View>(R.id.btn_commit)!!)
        Screens.await("refused") { second.status == 3 && refuse.isFinishing }
        assertEquals("年龄不符", second.failDesc)
        Screens.await("shown as refused") { Screens.texts().contains("已拒绝") }

        // a reviewed application opens without the review buttons
        Screens.click(check.binding.recyclerView.item(0))
        val done = Screens.opened<JoinCheckDetailActivity>()
        assertFalse(done.binding.tvAccept.isShown)
        assertEquals("已拒绝", done.binding.tvHadOperate.text.toString())
    }

    @Test
    fun myApplications_byTab() {
        Screens.signIn(server, bob)
        val inReview = group(me, "审核中的群")
        val passed = group(me, "通过的群")
        val failed = group(me, "拒绝的群", joinGold = 66)
        apply(bob, inReview, "Bob")
        val accepted = apply(bob, passed, "Bob", status = 2)
        apply(bob, failed, "Bob", status = 3, failDesc = "资料不全")
        RouterTools.Blind.startMyApplyActivity(null)
        val page = Screens.opened<MyApplyActivity>()

        Screens.await("all three") {
            Screens.texts().containsAll(listOf("审核中的群", "通过的群", "拒绝的群", "审核中", "审核通过", "审核失败，资料不全"))
        }
        assertTrue(accepted.seen)

        page.binding.viewpager.currentItem = 1
        Screens.await("approved tab") { Screens.texts().contains("查看二维码") && !Screens.texts().contains("拒绝的群") }
        Screens.clickText("查看二维码")
        val qr = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ViewBigImageActivity::class.java.name, qr.component?.className)
        assertEquals(arrayListOf(passed.qrCode), qr.getStringArrayListExtra("images"))

        page.binding.viewpager.currentItem = 2
        Screens.await("refused tab") { Screens.texts().contains("重新申请") && !Screens.texts().contains("通过的群") }
        Screens.clickText("重新申请")
        val again = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(failed.id, again.getIntExtra("id", 0))
        assertEquals(66, again.getIntExtra("price", 0))

        // the screen rebuilt (a rotation) keeps each tab's own list
        val rebuilt = Robolectric.buildActivity(MyApplyActivity::class.java).setup().recreate().get()
        rebuilt.binding.viewpager.currentItem = 2
        Screens.await("refused tab rebuilt") {
            rebuilt.supportFragmentManager.findFragmentByTag("f2")?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.count() == 1
        }
    }

    @Test
    fun manageGroups_deleteWithConfirm_andShowInfo() {
        val keep = group(me, "保留的群")
        val gone = group(me, "要删的群")
        apply(bob, gone, "Bob")
        group(bob, "别人的群")
        val manage = manageScreen()
        Screens.await("my two groups") { manage.binding.recyclerView.count() == 2 && Screens.texts().contains("已付费1人") }

        val row = (0..1).map { manage.binding.recyclerView.item(it) }
            .first { it.findViewById<TextView>(R.id.tv_name).text == "要删的群" }
        Screens.click(row.findViewById(R.id.tv_delete))
        Screens.await("confirm") { Screens.texts().contains("确认删除群聊？") }
        Screens.click(Screens.find<View>(R.id.btn_cancel)!!)
        Screens.idle(300)
        assertEquals(2, server.state.blindGroups.values.count { it.owner == me.userId })

        Screens.click(row.findViewById(R.id.tv_delete))
        Screens.await("confirm again") { Screens.find<View>(R.id.btn_commit) != null }
        Screens.click(Screens.find<View>(R.id.btn_commit)!!)
        Screens.await("deleted") { manage.binding.recyclerView.count() == 1 && !Screens.texts().contains("要删的群") }
        assertFalse(server.state.blindGroups.containsKey(gone.id))
        assertTrue(server.state.joinApplications.values.none { it.groupId == gone.id })

        // the row's "more" popup opens the group's info, read only
        Screens.click(manage.binding.recyclerView.item(0).findViewById(R.id.iv_more))
        Screens.await("quick actions") { Screens.find<View>(R.id.tv_group_message) != null && Screens.texts().contains("删除群聊") }
        Screens.click(Screens.find<View>(R.id.tv_group_message)!!)
        val show = Screens.opened<GroupMessageShowActivity>()
        Screens.await("group info") {
            Screens.texts().containsAll(listOf("保留的群", "深圳市-南山区", "99", "单身，本科以上", "真诚交友", "爱旅行", "爱运动"))
        }
        assertEquals(2, show.binding.rvGroupPhoto.count())
        assertEquals(keep.id, show.intent.getIntExtra("id", 0))
    }

    /** Taps the add cell of [list] and picks [media] in the selector it opens. */
    private fun pick(list: RecyclerView, vararg media: LocalMedia) {
        val before = list.count()
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1_000_000L)
        list.item(before - 1).findViewById<View>(R.id.ivPhoto).performClick()
        Screens.idle(100)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(*media))
    }

    @Test
    fun createGroup_requiredFieldsChecked() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val manage = manageScreen()
        Screens.await("no group yet") { server.state.blindGroups.isEmpty() && manage.binding.refreshLayout.isShown }
        Screens.click(manage.binding.linNewGroup)
        val page = Screens.opened<GroupMessageActivity>()

        Screens.click(page.binding.tvCommit)
        toast("请输入群聊名称")
        page.binding.editActiveTitle.setText("南山相亲群")
        page.binding.editCoin.setText("88")
        page.binding.editGroupCondition.etContent!!.setText("单身")
        page.binding.editGroupKnow.etContent!!.setText("文明交流")
        Screens.click(page.binding.tvCommit)
        toast("请上传群聊二维码")

        pick(page.binding.rvPhoto, Screens.image("qr.jpg"))
        Screens.await("qr code shown") { page.qrCodeAddAdapter.getDataSource().size == 1 }
        pick(page.binding.rvGroupPhoto, Screens.image("g1.jpg"), Screens.image("g2.jpg"))
        Screens.await("photos shown") { page.groupPhotoAddAdapter.dataSource.size == 2 }
        Screens.click(page.binding.tvCommit)
        toast("请添加标签")

        Screens.click(page.binding.layoutTag.item(0).findViewById(R.id.lin_add))
        Screens.await("tag popup") { Screens.find<View>(R.id.edit_tag) != null }
        Screens.find<EditText>(R.id.edit_tag)!!.setText("爱旅行")
        Screens.click(Screens.find<View>(R.id.btn_commit)!!)
        Screens.await("tag added") { page.tagAddAdapter.dataSource == listOf("爱旅行") }
        Screens.click(page.binding.tvCommit)
        toast("请选择群聊所属地区")

        Screens.click(page.binding.optionArea)
        Screens.await("area picker") { Screens.find<View>(com.obreren.mvi.R.id.btnSubmit) != null }
        Screens.find<WheelView>(com.obreren.mvi.R.id.options1)!!.currentItem = 1 // 北京市 / 市辖区
        Screens.click(Screens.find<View>(com.obreren.mvi.R.id.btnSubmit)!!)

        // a matchmaker whose application is not passed is refused by the server
        server.state.matchmakers[me.userId] = 1
        Screens.click(page.binding.tvCommit)
        toast("请先申请成为红娘")
        assertTrue(server.state.blindGroups.isEmpty())

        server.state.matchmakers[me.userId] = 2
        Screens.click(page.binding.tvCommit)
        Screens.await("created") { server.state.blindGroups.size == 1 && page.isFinishing }
        toast("创建成功")
        val made = server.state.blindGroups.values.single()
        assertEquals("南山相亲群", made.name)
        assertEquals(88, made.joinGold)
        assertEquals("单身", made.joinCondition)
        assertEquals("文明交流", made.joinKnow)
        assertEquals("爱旅行", made.labels)
        assertEquals(2, made.pictures.split(",").size)
        assertTrue(made.qrCode, made.qrCode.startsWith("http"))
        assertEquals("北京市", made.city)
        assertTrue(made.county.isNotEmpty())
        Screens.await("listed on the manage screen") { Screens.texts().contains("南山相亲群") }
    }

    private fun ActiveManageActivity.title(position: Int) =
        binding.recyclerView.layoutManager?.findViewByPosition(position)?.findViewById<TextView>(R.id.tv_title)?.text?.toString()

    @Test
    fun publishEditAndDeleteAnActivity() {
        val mine = group(me, "活动群")
        val manage = manageScreen()
        Screens.click(manage.binding.recyclerView.item(0).findViewById(R.id.tv_under_active))
        val list = Screens.opened<ActiveManageActivity>()
        Screens.idle(300)
        assertEquals(0, list.binding.recyclerView.count())

        Screens.click(list.binding.linNewActive)
        val publish = Screens.opened<PublishActiveActivity>()
        Screens.click(publish.binding.surePublish)
        toast("请输入活动标题")
        publish.binding.editActiveTitle.setText("周末徒步")
        publish.binding.editActiveContent.setText("梧桐山集合")
        Screens.click(publish.binding.surePublish)
        toast("请选择活动时间")
        Screens.click(publish.binding.optionTime)
        Screens.await("time picker") { Screens.find<View>(com.obreren.mvi.R.id.btnSubmit) != null }
        Screens.click(Screens.find<View>(com.obreren.mvi.R.id.btnSubmit)!!)
        Screens.click(publish.binding.surePublish)
        Screens.await("published") { server.state.blindActivities.size == 1 && publish.isFinishing }
        val activity: BlindActivity = server.state.blindActivities.values.single()
        assertEquals(mine.id, activity.groupId)
        assertEquals("梧桐山集合", activity.content)
        assertTrue(activity.activityDate, activity.activityDate.matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")))
        Screens.await("listed") { list.binding.recyclerView.count() == 1 && list.title(0) == "周末徒步" }

        Screens.click(list.binding.recyclerView.item(0).findViewById(R.id.tv_edit))
        val edit = Screens.opened<PublishActiveActivity>()
        assertEquals("周末徒步", edit.binding.editActiveTitle.text.toString())
        edit.binding.editActiveTitle.setText("周日徒步")
        Screens.click(edit.binding.surePublish)
        Screens.await("updated") { activity.title == "周日徒步" && edit.isFinishing }
        assertEquals(1, server.state.blindActivities.size)
        Screens.await("list updated") { list.title(0) == "周日徒步" }

        Screens.click(list.binding.recyclerView.item(0).findViewById(R.id.tv_delete))
        Screens.await("confirm") { Screens.find<View>(R.id.btn_commit) != null }
        Screens.click(Screens.find<View>(R.id.btn_commit)!!)
        Screens.await("deleted") { server.state.blindActivities.isEmpty() && !list.binding.recyclerView.isShown }
    }
}
