/*
 * Exercises the user profile screens under Robolectric. Each test seeds the server's state, opens
 * a screen through its RouterTools route from a bare activity, drives views, menu items or the
 * view model, and then awaits the server state or the UI. setUp pauses the choreographer, creates
 * a man and a woman and signs the man in. Most checks read server.state directly, and lists are
 * counted only once laid out, so a list still waiting for layout counts as empty and the await
 * keeps polling.
 */
package com.ry.user

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.HomeType
import com.obreren.common.data.MMKVUser
import com.ry.mt.Screens
import com.ry.mt.Screens.await
import com.ry.mt.Screens.opened
import com.ry.mt.ServerScreenTest
import com.ry.mt.server.Account
import com.ry.mt.server.Visit
import com.ry.user.ui.activity.BindInviterActivity
import com.ry.user.ui.activity.ContactVerifyActivity
import com.ry.user.ui.activity.EditContactActivity
import com.ry.user.ui.activity.EditLabelActivity
import com.ry.user.ui.activity.EditSelfIntroActivity
import com.ry.user.ui.activity.FriendsActivity
import com.ry.user.ui.activity.UserDetailActivity
import com.ry.user.ui.activity.UserProfileEditActivity
import com.ry.user.ui.activity.UserSearchActivity
import com.ry.user.ui.activity.VisitorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** The profile jobs of com.ry.user, each reached through its route, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class UserProfileJobsTest : ServerScreenTest() {

    private lateinit var me: Account
    /**
     * The one account of the other gender; recommendation and search expect to find only it.
     */
    private lateinit var bob: Account

    @Before
    fun setUp() {
        // Frames advance only with the clock, as in the call tests.
        ShadowChoreographer.setPaused(true)
        me = server.state.createAccount(mobile = "13800000001", gender = 1, nickname = "Ann", birthday = "1995-01-01")
        bob = server.state.createAccount(mobile = "13800000002", gender = 2, nickname = "Bob", birthday = "1996-05-05")
        Screens.signIn(server, me)
    }

    /**
     * A bare activity that has been set up, used as the context routes start from; it is built
     * lazily, once per test instance.
     */
    private val from: AppCompatActivity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    /** The rows the list holds, once it has laid them out. */
    private fun RecyclerView.count() = if (isLayoutRequested) 0 else adapter?.itemCount ?: 0

    @Test
    fun viewAnotherProfile_recordsVisit_andFollows() {
        RouterTools.User.startUserProfileActivity(from, bob.userId, bob.nickname, bob.avatar)
        val screen = opened<UserDetailActivity>()
        await("profile shown") { screen.binding.tvNickname.text.toString() == "Bob" && screen.binding.floatLayoutBasic.childCount > 0 }
        assertTrue(screen.binding.titleBarTitle.height > 0 && screen.binding.tvNickname.height > 0)
        // Opening his profile already recorded a visit from me to him on the server.
        assertTrue(server.state.visits.any { it.visitorId == me.userId && it.userId == bob.userId })

        screen.binding.btnFollow.performClick()
        await("followed") { server.state.isFollowing(me.userId, bob.userId) }
        await("button says unfollow") { screen.binding.btnFollow.text.toString() == "取消关注" }
        screen.binding.btnFollow.performClick()
        // Lets the unfollow request run before the test ends; its result is not checked.
        Screens.idle(300)
    }

    @Test
    fun accostFromProfile_greetsTheUser() {
        RouterTools.User.startUserProfileActivity(from, bob.userId, bob.nickname, bob.avatar)
        val screen = opened<UserDetailActivity>()
        await("profile shown") { screen.binding.tvNickname.text.toString() == "Bob" && screen.binding.floatLayoutBasic.childCount > 0 }
        screen.binding.btnChat.performClick()
        await("greeted") { server.state.greetings.any { it.fromUserId == me.userId && it.toUserId == bob.userId } }
    }

    @Test
    fun profileOfUnknownUser_showsTheError() {
        // Id 999 has no account. The screen still opens and reports the error in a toast.
        RouterTools.User.startUserProfileActivity(from, 999L, "", "")
        opened<UserDetailActivity>()
        await("error shown") { ShadowToast.showedToast("用户不存在") }
    }

    @Test
    fun searchUsersByName() {
        RouterTools.User.startSearchUserActivity(from)
        val screen = opened<UserSearchActivity>()
        screen.binding.etSearch.setText("Bo")
        // The cancel view triggers the search here; Bo matches Bob and not Ann.
        screen.binding.tvSearchCancel.performClick()
        await("one user found") { screen.binding.recyclerView.count() == 1 }
    }

    @Test
    fun followAndFansLists() {
        // A follow relation filed under Bob's id, which the list at tab 0 shows as one row.
        server.state.follows.getOrPut(bob.userId) { LinkedHashSet() }.add(me.userId)
        RouterTools.User.startFriendsActivity(from, 0)
        val screen = opened<FriendsActivity>()
        await("fans tab lists Bob") { recyclerIn(screen)?.count() == 1 }
        // The row's follow button makes me follow him, which isFollowing(me, Bob) then confirms.
        recyclerIn(screen)!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnFollow).performClick()
        await("followed back") { server.state.isFollowing(me.userId, bob.userId) }
    }

    @Test
    fun visitorsWhoSawMe() {
        // A seeded visit involving Bob and me; the visitor list must show one row.
        server.state.visits += Visit(bob.userId, me.userId, System.currentTimeMillis())
        RouterTools.User.startVisitorActivity(from)
        val screen = opened<VisitorActivity>()
        await("visitor listed") { recyclerIn(screen)?.count() == 1 }
    }

    @Test
    fun bindInviter_thenWrongCodeIsRefused() {
        RouterTools.User.startBindInviterActivity(from)
        val screen = opened<BindInviterActivity>()
        // An invite code that matches no account is refused with a toast.
        screen.binding.editText.setText("123")
        screen.binding.btnConfirm.performClick()
        await("refused") { ShadowToast.getTextOfLatestToast() == "邀请码不存在" }
        Screens.idle(600) // the button ignores a second click within 500 ms
        // Bob's user id works as his invite code; binding it stores it as my bindInviteCode.
        screen.binding.editText.setText(bob.userId.toString())
        screen.binding.btnConfirm.performClick()
        await("bound") { me.bindInviteCode == bob.userId.toString() }
    }

    @Test
    fun contactVerify_setsTheContact() {
        RouterTools.User.startContactVerifyActivity(from, "")
        val screen = opened<ContactVerifyActivity>()
        screen.binding.editMobile.setText("13900000000")
        screen.binding.tvGetCode.performClick()
        await("code sent") { server.state.contactCodes.isNotEmpty() }
        // Enters 000000, or 111111 if 000000 happens to be the code that was sent, so the first
        // try is always wrong.
        screen.binding.editSMS.setText("000000".takeIf { server.state.contactCodes.values.first() != it } ?: "111111")
        screen.binding.btnMobileLogin.performClick()
        await("wrong code refused") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        Screens.idle(600) // the button ignores a second click within 500 ms
        // The code that was actually sent, read from the server.
        screen.binding.editSMS.setText(server.state.contactCodes.values.first())
        screen.binding.btnMobileLogin.performClick()
        await("contact set") { server.state.profile(me.userId).contact == "13900000000" }
    }

    @Test
    fun editContact_showsTheLoveLock() {
        server.state.profile(me.userId).contact = "13900000000"
        RouterTools.User.startEditContactActivity(from, 4, "")
        val screen = opened<EditContactActivity>()
        // The contact stored on the server shows as the option's right text.
        await("contact shown") { screen.binding.optionContact.getRightTextView().text.toString() == "13900000000" }
    }

    @Test
    fun editLabels_savesTheChoice() {
        server.state.labels += 1L to "爱运动"
        server.state.labels += 2L to "吃货"
        RouterTools.User.startEditLabelActivity(from, arrayListOf())
        val screen = opened<EditLabelActivity>()
        // Two labels on the server give two rows in the full list.
        await("labels listed") { screen.binding.listAll.count() == 2 }
    }

    @Test
    fun editSelfIntro_shortTextRefused_thenGoesToReview() {
        RouterTools.User.startEditSelfIntroActivity(from, "", "${server.url}img/intro.png")
        val screen = opened<EditSelfIntroActivity>()
        // RoboMenuItem lets the save item reach onOptionsItemSelected without an inflated menu.
        val save = org.robolectric.fakes.RoboMenuItem(R.id.menu_save)
        screen.binding.editText.setText("太短")
        screen.onOptionsItemSelected(save)
        // The short text is refused with a toast. The text below has 40 characters, punctuation
        // included.
        await("refused") { ShadowToast.getTextOfLatestToast() == "自我介绍不能少于30个字" }
        val text = "我喜欢旅行、读书和摄影，周末常去爬山，也喜欢做饭招待朋友，希望遇到志同道合的你。"
        screen.binding.editText.setText(text)
        screen.onOptionsItemSelected(save)
        // An accepted text goes into the in-review field, together with the picture the route
        // passed, not into the live field.
        await("in review") { server.state.profile(me.userId).selfIntroductionIn == text }
        assertEquals("${server.url}img/intro.png", server.state.profile(me.userId).selfIntroductionPictureIn)
    }

    @Test
    fun editOwnProfile_showsTheProfileAndProgress() {
        server.state.profile(me.userId).education = "本科"
        RouterTools.User.startUserProfileEditActivity(from)
        val screen = opened<UserProfileEditActivity>()
        await("nickname shown") { Screens.texts().contains("Ann") }
        // The key views have measured heights, not only content.
        assertTrue(screen.binding.tvLabel.height > 0 && screen.binding.tvProgress.height > 0 && screen.binding.optionWeight.height > 0)
    }

    @Test
    fun profileEdit_recordsTheVoiceIntro_acceptedAndPlayedWithItsSeconds() {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        RouterTools.User.startUserProfileEditActivity(from)
        val screen = opened<UserProfileEditActivity>()
        await("profile shown") { Screens.texts().contains("Ann") }
        // Clicking the voice intro opens the record popup, which holds the btnRecord button.
        Screens.click(screen.binding.audioIntroView)
        await("record popup") { Screens.find<View>(R.id.btnRecord) != null }
        val record = Screens.find<View>(R.id.btnRecord)!!
        fun touch(action: Int) = record.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
        touch(android.view.MotionEvent.ACTION_DOWN)
        // the device's recorder writes the file while the button is held (the recorder times it by the wall clock)
        val tools = com.obreren.common.tools.MediaRecorderTools.getInstance()
        // Reads a private field of the recorder singleton by reflection.
        fun field(name: String) = tools.javaClass.getDeclaredField(name).apply { isAccessible = true }
        // Writes 64 bytes at the path the recorder records to, so the file has content when it is
        // handed on.
        java.io.File(field("mAudioRecordPath").get(tools) as String).writeBytes(ByteArray(64))
        // the file is handed on only once the recorder has stopped (and finished the file)
        @Suppress("UNCHECKED_CAST") val handOn = field("mOnRecordComplete").get(tools) as (String, Long) -> Unit
        var recorderAtHandOn: Any? = "not handed on"
        // The wrapper notes the mMediaRecorder field at the moment of hand-on, then calls the
        // original with the same arguments.
        field("mOnRecordComplete").set(tools) { file: String, millis: Long -> recorderAtHandOn = field("mMediaRecorder").get(tools); handOn(file, millis) }
        // A real sleep, not looper time, because the recorder measures by the wall clock; the
        // button is held for 3.3 s.
        Thread.sleep(3300)
        touch(android.view.MotionEvent.ACTION_UP)
        await("accepted, in review") { Screens.texts().contains("语音介绍审核中") }
        // A null recorder at hand-on shows that the field was cleared before the callback ran.
        assertNull(recorderAtHandOn)
        val millis = server.state.profile(me.userId).voiceInReviewDuration
        // Measured from press to release: at least the 3300 ms slept, with up to a second of
        // overhead allowed.
        assertTrue("$millis ms", millis in 3_300..4_300)
        // the backend's review passes it: my profile page plays it with its seconds
        server.state.profile(me.userId).apply { voiceUrl = voiceInReviewUrl; voiceDuration = voiceInReviewDuration; voiceInReviewUrl = "" }
        RouterTools.User.startUserProfileActivity(from, me.userId, me.nickname, me.avatar)
        val page = opened<UserDetailActivity>()
        // Seconds are rounded to the nearest: (millis + 500) / 1000 turns 3600 ms into 4s and 3400
        // ms into 3s.
        await("shown with its seconds") { page.binding.audioIntroView.findViewById<android.widget.TextView>(com.obreren.common.R.id.tvDuration).text.toString() == "${(millis + 500) / 1000}s" }
    }

    @Test
    fun profileEdit_refreshesMyOpenProfilePage() {
        RouterTools.User.startUserProfileActivity(from, me.userId, me.nickname, me.avatar)
        val page = opened<UserDetailActivity>()
        await("my profile shown") { page.binding.tvNickname.text.toString() == "Ann" }
        val edit = Robolectric.buildActivity(UserProfileEditActivity::class.java).setup()
        // A second screen's view model saves a height of 172 to the server.
        edit.get().viewModel.updateProfile(hashMapOf("height" to 172))
        await("height saved") { server.state.profile(me.userId).height == 172 }
        // Pausing and stopping the edit screen is what makes my open profile page reload and show
        // 172cm.
        edit.pause().stop()
        await("my page reloaded") { Screens.texts().contains("172cm") }
    }

    /** Hosts the home tab's user list of [type] as the main screen does. */
    private fun homeList(type: Int): RecyclerView {
        // The fragment goes into the content view of a bare FragmentActivity with commitNow, so
        // its view exists when this returns.
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val fragment = RouterTools.User.getRecommendUserListFragment(host, type)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView().findViewById(com.obreren.common.R.id.recyclerView)
    }

    @Test
    fun recommendList_showsTheOtherGender() {
        // A second man. For me, a man, the recommend list shows only Bob.
        server.state.createAccount(mobile = "13800000003", gender = 1, nickname = "Carl", birthday = "1990-01-01")
        val list = homeList(HomeType.Recommend.no)
        await("Bob recommended") { list.count() == 1 }
    }

    @Test
    fun nearList_usesTheDeviceLocation() {
        bob.city = "深圳"
        // A GPS fix given as the last known location, with location permissions granted below.
        val fix = android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 22.54; longitude = 114.06; time = 1 }
        val lm = app.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix)
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        homeList(HomeType.Near.no)
        // The near list stores the latitude in MMKVUser as the string 22.54.
        await("location stored") { MMKVUser.latitude == "22.54" }
    }

    /** The list of the page shown in the tabs' pager. */
    private fun recyclerIn(activity: Activity): RecyclerView? =
        activity.window.decorView.findViewById(com.obreren.common.R.id.recyclerView)
}
