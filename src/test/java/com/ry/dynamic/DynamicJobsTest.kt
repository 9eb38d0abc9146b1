/*
 * Tests the posts feature: publishing with pictures, the feed, likes, comments, deleting, the
 * media viewers and location search. Each is reached through the route or fragment the app uses.
 * setUp pauses the Choreographer, creates two accounts, signs in the first, resets the picture
 * selector's click guard and grants picture permissions. post() seeds posts directly in
 * server.state, while publishScreen() goes through the publish screen and the selector's result
 * callback. feed() attaches the recommend list fragment to a bare host activity, and the
 * DevicePlaces shadow answers location searches from a list the test sets.
 */
package com.ry.dynamic

import android.Manifest
import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.view.inputmethod.EditorInfo
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.DynamicType
import com.obreren.common.data.entity.DynamicMediaEntity
import com.ry.dynamic.ui.activity.ChooseLocationActivity
import com.ry.dynamic.ui.activity.DynamicDetailActivity
import com.ry.dynamic.ui.activity.DynamicPublishActivity
import com.ry.dynamic.ui.activity.UserDynamicActivity
import com.ry.dynamic.ui.fragment.DynamicListFragment
import com.ry.dynamic.widget.DynamicMediaView
import com.ry.main.ui.fragment.MainDynamicFragment
import com.ry.mt.ServerScreenTest
import com.ry.user.ui.activity.UserDetailActivity
import com.ry.mt.Screens
import com.ry.mt.Screens.await
import com.ry.mt.Screens.opened
import com.ry.mt.server.Account
import com.ry.mt.server.Dynamic
import com.ry.mt.server.DynamicComment
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** The posts jobs of com.ry.dynamic, each reached through its route, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class DynamicJobsTest : ServerScreenTest() {

    private lateinit var me: Account
    private lateinit var bob: Account

    @Before
    fun setUp() {
        // Frame callbacks wait while the Choreographer is paused. count() therefore reports 0
        // while a layout is still requested, so rows are read only after layout.
        ShadowChoreographer.setPaused(true)
        me = server.state.createAccount(mobile = "13800000001", gender = 1, nickname = "Ann", birthday = "1995-01-01")
        bob = server.state.createAccount(mobile = "13800000002", gender = 2, nickname = "Bob", birthday = "1996-05-05")
        Screens.signIn(server, me)
        // the picture selector ignores an opening within 600 ms of the last one
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1_000_000L)
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    private val from: AppCompatActivity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    /** The rows the list holds, once it has laid them out. */
    private fun RecyclerView.count() = if (isLayoutRequested) 0 else adapter?.itemCount ?: 0

    private fun RecyclerView.item(position: Int): View {
        // Waits until the row exists, because findViewByPosition returns null before layout.
        await("item $position laid out") { layoutManager?.findViewByPosition(position) != null }
        return layoutManager!!.findViewByPosition(position)!!
    }

    /** A post by [author] made on the server's side. */
    private fun post(author: Account, text: String, medias: List<Map<String, Any?>> = emptyList()): Dynamic {
        val id = server.state.nextDynamicId()
        // Type 1, empty extra fields and the current time. The post is stored under its id, which
        // is where the feed, detail and user pages read it.
        return Dynamic(id, author.userId, 1, text, medias, "", "", "", "", System.currentTimeMillis())
            .also { server.state.dynamics[id] = it }
    }

    /** The recommend feed, as the main screen's dynamic tab shows it. */
    private fun feed(): RecyclerView {
        // Passes the recommend type's number. commitNow attaches the fragment synchronously, so
        // its binding is ready when returned.
        val fragment = RouterTools.Dynamic.getDynamicListFragment(from, DynamicType.Recommend.no) as DynamicListFragment
        from.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.binding.recyclerView
    }

    /** Opens the publish screen, types [text] and picks [media] through the selector its add button opens. */
    private fun publishScreen(text: String, vararg media: LocalMedia): DynamicPublishActivity {
        RouterTools.Dynamic.startDynamicPublishActivity(from)
        val page = opened<DynamicPublishActivity>()
        page.binding.editText.setText(text)
        if (media.isNotEmpty()) {
            // On an empty form, row 0 is the add cell. After the pick the list holds the media
            // plus the add cell, hence media.size + 1.
            page.binding.recyclerView.item(0).findViewById<View>(R.id.ivPhoto).performClick()
            Screens.idle(100)
            SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(*media))
            await("media added") { page.binding.recyclerView.count() == media.size + 1 }
        }
        return page
    }

    @Test
    fun mainDynamicTab_getsTheListFragment() {
        assertTrue(MainDynamicFragment().recommendFragment is DynamicListFragment)
        assertEquals(DynamicType.Follow.no, (MainDynamicFragment().followFragment as DynamicListFragment).arguments!!.getInt("type"))
    }

    @Test
    fun publishWithImages_showsInFeedAndOnMyPage() {
        val page = publishScreen("周末去爬山", Screens.image("a.jpg"), Screens.image("b.jpg"))
        // Fires the toolbar's publish item. Each picture is uploaded before the post is stored.
        shadowOf(page).clickMenuItem(R.id.menu_publish)
        await("published") { server.state.dynamics.isNotEmpty() && page.isFinishing }
        val posted = server.state.dynamics.values.single()
        assertEquals("周末去爬山", posted.text)
        assertEquals(2, posted.medias.size)
        posted.medias.forEach { assertTrue(it["imageUrl"].toString(), it["imageUrl"].toString().startsWith("http")) }
        // One stored object per uploaded picture.
        assertEquals(2, server.state.cosObjects.size)

        val list = feed()
        await("in the feed") { list.count() == 1 && Screens.texts().contains("周末去爬山") }
        // The media view's first child holds one view per image: 2.
        assertEquals(2, (list.item(0).findViewById<DynamicMediaView>(R.id.dynamicMediaView).getChildAt(0) as android.view.ViewGroup).childCount)

        RouterTools.Dynamic.startUserDynamicActivity(from, me.userId)
        val mine = opened<UserDynamicActivity>()
        await("on my posts page") { mine.binding.recyclerView.count() == 1 && Screens.texts().contains("我的动态") }

        RouterTools.User.startUserProfileActivity(from, me.userId, me.nickname, me.avatar)
        val profile = opened<UserDetailActivity>()
        // The profile lists the pictures from my posts, so one post with two images gives 2 rows.
        await("its pictures on my profile") { profile.binding.listDynamic.count() == 2 }
    }

    @Test
    fun emptyPost_isRefused() {
        val page = publishScreen("只有文字")
        shadowOf(page).clickMenuItem(R.id.menu_publish)
        // Checked at once after the click: media is required first, then text.
        assertEquals("请至少添加一张图片或一个视频", ShadowToast.getTextOfLatestToast())

        val second = publishScreen("", Screens.image("c.jpg"))
        shadowOf(second).clickMenuItem(R.id.menu_publish)
        assertEquals("请输入动态内容", ShadowToast.getTextOfLatestToast())
        // Gives any request time to run before checking that nothing was stored.
        Screens.idle(300)
        assertTrue(server.state.dynamics.isEmpty())
    }

    @Test
    fun likeInTheFeed_countsAndTakesBack() {
        val dynamic = post(bob, "今天天气不错")
        val list = feed()
        await("shown") { list.count() == 1 }
        val like = list.item(0).findViewById<android.widget.TextView>(R.id.tvLike)
        assertEquals("0", like.text.toString())
        like.performClick()
        // The first tap adds my id to likes, shows 1 and selects the button; the second tap
        // reverses all three.
        await("liked") { me.userId in dynamic.likes && like.text.toString() == "1" && like.isSelected }
        like.performClick()
        await("taken back") { dynamic.likes.isEmpty() && like.text.toString() == "0" && !like.isSelected }
    }

    @Test
    fun commentInTheDetail_isShownAndKept() {
        val dynamic = post(bob, "新买的相机")
        RouterTools.Dynamic.startDynamicDetailActivity(from, dynamic.dynamicId, bob.userId)
        val page = opened<DynamicDetailActivity>()
        await("post shown") { Screens.texts().contains("新买的相机") }
        // Opening the detail records my id in the post's views.
        assertTrue(me.userId in dynamic.views)

        page.binding.editText.setText("拍得真好")
        page.binding.btnSend.performClick()
        await("comment kept") { dynamic.comments.singleOrNull()?.content == "拍得真好" }
        // The list holds the post row and one comment row; after sending, the input is cleared.
        await("comment shown") { page.binding.recyclerView.count() == 2 && Screens.texts().contains("拍得真好") }
        assertEquals("", page.binding.editText.text.toString())
        // Finished so that the next opened() returns the fresh detail screen.
        page.finish()

        RouterTools.Dynamic.startDynamicDetailActivity(from, dynamic.dynamicId, bob.userId)
        val again = opened<DynamicDetailActivity>()
        // The reopened screen lists the stored comment and shows the count header 评论 1.
        await("comment listed again") { again.binding.recyclerView.count() == 2 && Screens.texts().contains("评论 1") }
    }

    @Test
    fun pullToRefreshTheDetail_showsNewComments() {
        val dynamic = post(bob, "周末露营")
        // Comment ids are taken from the post id counter.
        dynamic.comments += DynamicComment(server.state.nextDynamicId(), dynamic.dynamicId, bob.userId, "沙发", System.currentTimeMillis())
        RouterTools.Dynamic.startDynamicDetailActivity(from, dynamic.dynamicId, bob.userId)
        val page = opened<DynamicDetailActivity>()
        await("post and comment") { page.binding.recyclerView.count() == 2 && Screens.texts().contains("沙发") }

        // Added after the first load, so only a refresh can show it.
        dynamic.comments += DynamicComment(server.state.nextDynamicId(), dynamic.dynamicId, me.userId, "板凳", System.currentTimeMillis())
        // Waits for the opening refresh to settle before starting another one.
        await("first refresh finished") { page.binding.refreshLayout.state == RefreshState.None }
        page.binding.refreshLayout.autoRefresh(0)
        await("the new comment after a pull") { page.binding.recyclerView.count() == 3 && Screens.texts().contains("板凳") }
    }

    @Test
    fun deleteMyPost_onMyPage() {
        post(me, "要删除的动态")
        val dynamic2 = post(me, "留下的动态")
        RouterTools.Dynamic.startUserDynamicActivity(from, me.userId)
        val page = opened<UserDynamicActivity>()
        await("my posts") { page.binding.recyclerView.count() == 2 }
        // newest first: the first row is the kept one
        val more = page.binding.recyclerView.item(1).findViewById<android.widget.TextView>(R.id.tvMore)
        assertEquals("删除", more.text.toString())
        more.performClick()
        await("deleted") { server.state.dynamics.keys == setOf(dynamic2.dynamicId) && page.binding.recyclerView.count() == 1 }
    }

    @Test
    fun userWithoutPosts_showsTheEmptyView() {
        RouterTools.Dynamic.startUserDynamicActivity(from, bob.userId)
        val page = opened<UserDynamicActivity>()
        await("empty view") { Screens.texts().contains("暂无数据") }
        assertTrue(Screens.texts().contains("TA的动态"))
        assertEquals(0, page.binding.recyclerView.count())
    }

    @Test
    fun othersPost_cannotBeDeleted() {
        val dynamic = post(bob, "Bob 的动态")
        RouterTools.Dynamic.startDynamicDetailActivity(from, dynamic.dynamicId, bob.userId)
        val page = opened<DynamicDetailActivity>()
        await("post shown") { Screens.texts().contains("Bob 的动态") }
        // the menu offers a report, not a delete, on another user's post
        shadowOf(page).clickMenuItem(R.id.menu_publish)
        Screens.idle(300)
        // The post is still stored after the menu tap.
        assertTrue(server.state.dynamics.containsKey(dynamic.dynamicId))
    }

    @Test
    fun openAPostsMedia_opensTheViewerRoutes() {
        // the viewers belong to com.ry.message: stand in for their routes when that part is not in the build
        routeIfMissing("/message/activity/view_big_image")
        routeIfMissing("/message/activity/video_preview")
        // Posted before the image post, so it lands at row 1 of the newest-first feed.
        post(bob, "视频", listOf(media(videoUrl = "${server.url}cos/v.mp4", width = 720, height = 1280)))
        post(bob, "两张图", listOf(media("${server.url}cos/1.jpg"), media("${server.url}cos/2.jpg")))
        val list = feed()
        await("shown") { list.count() == 2 }

        val images = list.item(0).findViewById<DynamicMediaView>(R.id.dynamicMediaView)
        ((images.getChildAt(0) as android.view.ViewGroup).getChildAt(1)).performClick()
        // The intent is recorded on the application or on the host activity, depending on which
        // context started it; the test checks both.
        val big = shadowOf(app).nextStartedActivity ?: shadowOf(from).nextStartedActivity!!
        assertEquals(1, big.getIntExtra("position", -1))
        @Suppress("DEPRECATION")
        val medias = big.getParcelableArrayListExtra<DynamicMediaEntity>("images")!!
        assertEquals(listOf("${server.url}cos/1.jpg", "${server.url}cos/2.jpg"), medias.map { it.imageUrl })

        list.item(1).findViewById<DynamicMediaView>(R.id.dynamicMediaView).getChildAt(0).performClick()
        val video = shadowOf(app).nextStartedActivity ?: shadowOf(from).nextStartedActivity!!
        // A video post hands the viewer its video URL.
        assertEquals("${server.url}cos/v.mp4", video.getStringExtra("videoUrl"))
    }

    @Test
    @Config(shadows = [DevicePlaces::class])
    fun chooseLocation_searchesAndHandsThePlaceToThePublishScreen() {
        // Two of the three places have names containing 公园, so the search finds those two.
        DevicePlaces.places = listOf(
            place("人民公园", "上海市黄浦区南京西路231号", 121.47, 31.23),
            place("中山公园", "上海市长宁区长宁路780号", 121.41, 31.22),
            place("外滩", "上海市黄浦区中山东一路", 121.49, 31.24),
        )
        val publish = publishScreen("公园散步", Screens.image("p.jpg"))
        // Started from the publish screen so the chosen place returns to it.
        RouterTools.Dynamic.startChooseLocationActivity(publish)
        val page = opened<ChooseLocationActivity>()
        page.binding.editSearch.setText("公园")
        // Sending the search editor action starts the search.
        page.binding.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        await("two parks found") { page.binding.recyclerView.count() == 2 && Screens.texts().contains("上海市长宁区长宁路780号") }

        page.binding.recyclerView.item(0).performClick()
        // The chosen row's name becomes mPosition and its longitude becomes the string 121.47.
        await("back on the publish screen") { page.isFinishing && publish.viewModel.mPosition == "人民公园" }
        assertEquals("121.47", publish.viewModel.mLongitude)
        shadowOf(publish).clickMenuItem(R.id.menu_publish)
        // The published post carries the place name as its address.
        await("published with the place") { server.state.dynamics.values.singleOrNull()?.address == "人民公园" }
    }

    private fun place(name: String, line: String, longitude: Double, latitude: Double) = Address(Locale.CHINA).apply {
        featureName = name
        setAddressLine(0, line)
        this.longitude = longitude
        this.latitude = latitude
    }

    /** The device's geocoder, answering name searches from [places]. */
    @Implements(Geocoder::class)
    class DevicePlaces {
        companion object {
            var places: List<Address> = emptyList()
        }

        @Implementation
        fun getFromLocationName(name: String, max: Int, listener: Geocoder.GeocodeListener) {
            // Keeps the places whose name contains the query, caps them at max and hands them to
            // the listener at once, within the call.
            listener.onGeocode(places.filter { it.featureName.contains(name) }.take(max).toMutableList())
        }
    }

    /**
     * Builds a medias entry in the same map shape the posts hold. Images default to 300 by 300 and
     * the duration is 0.
     */
    private fun media(imageUrl: String = "", videoUrl: String? = null, width: Int = 300, height: Int = 300) =
        linkedMapOf<String, Any?>("imageUrl" to imageUrl, "videoUrl" to videoUrl, "width" to width, "height" to height, "duration" to 0L)

    @Suppress("UNCHECKED_CAST")
    private fun routeIfMissing(path: String) {
        // Reads ARouter's private static routes map by reflection. When the path is absent, it
        // stores a new map with the path pointing at Activity, so an existing route is kept.
        val field = ARouter::class.java.getDeclaredField("routes").apply { isAccessible = true }
        val routes = field.get(null) as Map<String, Class<*>>
        if (path !in routes) field.set(null, routes + (path to Activity::class.java))
    }
}
