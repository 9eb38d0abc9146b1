/*
 * Drives the settings screens of com.ry.setting through Robolectric against the replacement server
 * that ServerScreenTest starts. Each test seeds server.state (accounts, blacklists, feature
 * switches, greeting limits, versions) and signs in. It then reaches a screen the way a user
 * would: main screen, mine tab, settings entry, target page. It acts on views and awaits either
 * the server's stored state or the local MMKVUser values. The navigation helpers build on one
 * another in order (mineTab, then settings, then fromSettings), and the popup helpers all read the
 * shadow application's latest popup window.
 */
package com.ry.setting

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.utils.DoubleUtils
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.MMKVUser
import com.ry.main.ui.activity.MainActivity
import com.ry.mt.Screens
import com.ry.mt.ServerScreenTest
import com.ry.mt.server.Account
import com.ry.mt.server.AppVersion
import com.ry.mt.server.ChatUp
import com.ry.setting.ui.activity.AboutAppActivity
import com.ry.setting.ui.activity.AccountSafeActivity
import com.ry.setting.ui.activity.AppPermissionActivity
import com.ry.setting.ui.activity.BlacklistActivity
import com.ry.setting.ui.activity.ChargeSettingActivity
import com.ry.setting.ui.activity.FunctionActivity
import com.ry.setting.ui.activity.NotDisturbActivity
import com.ry.setting.ui.activity.QuickAccostSettingActivity
import com.ry.setting.ui.activity.ReportActivity
import com.ry.setting.ui.activity.SettingActivity
import com.ry.setting.ui.activity.TeenageModeActivity
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The settings jobs of com.ry.setting, each opened the way the app opens it, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class SettingJobsTest : ServerScreenTest() {

    /**
     * The account the tests act as; tests read its fields after a screen's request to see what the
     * server stored, as the charge test does with voiceDeductionGolds.
     */
    private lateinit var me: Account

    @Before
    fun setUp() {
        me = server.state.createAccount(mobile = "13800000001", gender = 1, nickname = "Ann", registered = true)
    }

    /**
     * Sets the auth states both on the server account and in MMKVUser, because requests read the
     * former and screens read the latter; gender 2 makes the charge-settings entry visible, while
     * the default 1 keeps it hidden.
     */
    private fun signIn(gender: Int = 1) {
        me.gender = gender
        me.realAvatarAuthState = 2
        me.realNameAuthState = 2
        Screens.signIn(server, me)
        // Written after Screens.signIn, so these local values are the ones in place when screens
        // open, whatever the sign-in stored.
        MMKVUser.realAvatarAuthState = 2
        MMKVUser.realNameAuthState = 2
    }

    /** The main screen on its mine tab, as the app shows it after signing in. */
    private fun mineTab(): MainActivity {
        RouterTools.Main.startMainActivity(null, null, "4", null)
        // Waits because the tab's views appear only after the main screen has set up that tab.
        return Screens.opened<MainActivity>().also { Screens.await("mine tab") { Screens.find<View>(com.ry.user.R.id.optionSetting)?.isShown == true } }
    }

    /** The settings page, opened from the mine tab's settings entry. */
    private fun settings(): SettingActivity {
        mineTab()
        // The settings entry's id comes from com.ry.user's resources, since the mine tab is laid
        // out there.
        Screens.click(Screens.find(com.ry.user.R.id.optionSetting)!!)
        return Screens.opened<SettingActivity>()
    }

    /** Opens the settings entry [option] and the screen it starts. */
    private inline fun <reified A : Activity> fromSettings(option: Int): A {
        val page = settings()
        // [option] is looked up on the settings page, so it must be an id in SettingActivity's
        // layout.
        Screens.click(page.findViewById(option))
        return Screens.opened<A>()
    }

    /**
     * Reads only the latest popup and fails outright when none has been shown.
     */
    private fun popup(): View = shadowOf(app).latestPopupWindow?.contentView ?: error("no popup")

    /** Waits for a popup holding [id] and returns that view. */
    private fun <T : View> inPopup(id: Int): T {
        // The entry name makes a timeout message readable; waiting is needed because popups open
        // after a click's work has run, not within it.
        Screens.await("popup with ${app.resources.getResourceEntryName(id)}") { shadowOf(app).latestPopupWindow?.contentView?.findViewById<View>(id) != null }
        return popup().findViewById(id)
    }

    private fun RecyclerView.item(position: Int): View {
        // findViewByPosition gives null until the item has been laid out, for example while the
        // list's data is still loading or the row is off screen.
        Screens.await("item $position") { layoutManager?.findViewByPosition(position) != null }
        return layoutManager!!.findViewByPosition(position)!!
    }

    /** Flips [box] as a finger does (the screens act only on pressed changes). */
    private fun press(box: CheckBox) {
        // Clearing the pressed state afterwards makes the screen's own later changes, such as the
        // flip-back after a refused change, read as not pressed.
        box.isPressed = true
        box.performClick()
        box.isPressed = false
    }

    @Test
    fun settingsPage_opensFromMine_andLogsOut() {
        signIn()
        val page = settings()
        // IM sign-in finishes after the app sign-in, so it is awaited before logout, which the
        // test then expects to clear it.
        Screens.await("IM signed in") { V2TIMManager.getInstance().loginUser == me.userId.toString() }
        // signIn() defaults to gender 1.
        assertFalse("charge settings are for women", page.binding.optionCharge.isShown)
        // beauty opens the face-beauty page once the camera and microphone are allowed
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        Screens.click(page.binding.optionBeauty)
        // peekNextStartedActivity leaves the intent queued; nextStartedActivity below takes it
        // off, so the logout check reads the login start rather than this one.
        Screens.await("beauty page") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("com.ry.message.ui.activity.FUBeautySettingActivity", shadowOf(app).nextStartedActivity.component?.className)

        Screens.click(page.binding.btnLogout)
        // Both the stored token and the IM user must be cleared before the login screen is
        // checked.
        Screens.await("signed out") { MMKVUser.token.isEmpty() && V2TIMManager.getInstance().loginUser == null }
        assertEquals("com.ry.main.ui.activity.LoginActivity", shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun settingsPage_checksForAnUpdate() {
        signIn()
        // Set before the page opens so the check-update request gets this version; the test then
        // looks for its content text among the shown views.
        server.state.latestVersion = AppVersion("99.0.0", title = "发现新版本", content = "修复了已知问题")
        val page = settings()
        Screens.click(page.binding.optionCheckUpdate)
        Screens.await("update offered") { Screens.texts().contains("修复了已知问题") }
    }

    @Test
    fun accountSafety_opensTheCancellationPage() {
        signIn()
        val page = fromSettings<AccountSafeActivity>(R.id.optionAccount)
        assertFalse("changing the password is hidden", page.binding.optionChangePassword.isShown)
        Screens.click(page.binding.optionDeleteAccount)
        // Read without waiting, so the web page is expected to be started within the click itself.
        val web = shadowOf(app).nextStartedActivity
        assertEquals("com.ry.main.ui.activity.X5WebActivity", web.component?.className)
        // Matches any extra whose value ends with the cancellation route, so the test does not
        // depend on the extra's key name.
        assertTrue(web.extras!!.keySet().any { web.extras!!.get(it).toString().endsWith("#/accountCancellation") })
    }

    @Test
    fun appPermissions_showWhatIsAllowed() {
        signIn()
        val page = fromSettings<AppPermissionActivity>(R.id.optionSystemPermission)
        val list = page.binding.recyclerView
        // Ten permission rows; the camera row is at index 6 and the install row at 9.
        assertEquals(10, list.adapter!!.itemCount)
        fun cameraRow(): String {
            // Scrolls first because row 6 may be outside the laid-out part of the list.
            list.scrollToPosition(6)
            val row = list.item(6)
            assertEquals(page.getString(R.string.permission_camera_title), row.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
            return row.findViewById<android.widget.TextView>(R.id.btnSet).text.toString()
        }
        assertEquals(page.getString(R.string.permission_quick_set), cameraRow())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The adapter is told to rebind because it does not react to the granted permission by
        // itself; idle(100) lets the rebind run before the row is read again.
        list.adapter!!.notifyItemChanged(6)
        Screens.idle(100)
        assertEquals(page.getString(R.string.permission_already_set), cameraRow())

        // installing from the app is read from the package manager, not as a runtime permission
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // Rebinds before scrolling so row 9 is drawn with the package-manager answer set above.
        list.adapter!!.notifyItemChanged(9)
        list.scrollToPosition(9)
        Screens.idle(100)
        val install = list.item(9)
        assertEquals(page.getString(R.string.permission_install_title), install.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
        assertEquals(page.getString(R.string.permission_already_set), install.findViewById<android.widget.TextView>(R.id.btnSet).text.toString())
    }

    @Test
    fun blacklist_removesAUser() {
        signIn()
        val bob = server.state.createAccount(mobile = "13800000002", gender = 2, nickname = "Bob", registered = true)
        // Keyed by the owner's userId; the set holds the blocked users, here only Bob.
        server.state.blacklists[me.userId] = linkedSetOf(bob.userId)
        val page = fromSettings<BlacklistActivity>(R.id.optionBlacklist)
        val row = page.binding.recyclerView.item(0)
        assertEquals("Bob", row.findViewById<android.widget.TextView>(R.id.tvNickname).text.toString())

        // A long press opens the confirm popup for removal.
        row.performLongClick()
        Screens.click(inPopup(com.obreren.common.R.id.btnConfirm))
        // Checks both sides: the server's set is emptied and the list no longer holds the row.
        Screens.await("removed") { server.state.blacklists[me.userId].isNullOrEmpty() && page.binding.recyclerView.adapter!!.itemCount == 0 }
    }

    @Test
    fun chargeSettings_setACallPriceAndTurnVideoOff() {
        signIn(gender = 2)
        val page = fromSettings<ChargeSettingActivity>(R.id.optionCharge)
        // Non-empty tips text marks that the page has loaded its settings from the server.
        Screens.await("settings shown") { page.binding.tvChargeTips.text.isNotEmpty() }
        assertTrue(Screens.texts().contains("免费"))

        Screens.click(page.binding.optionVoiceCallPrice)
        // Confirms the price picker as it opens; the expected result is 50 golds, which both the
        // account field and the shown text "50金币/分钟" must carry.
        Screens.click(inPopup(com.obreren.common.R.id.btnConfirm))
        Screens.await("price set") { me.voiceDeductionGolds == 50L && Screens.texts().contains("50金币/分钟") }

        press(page.binding.checkboxVideoCall)
        // Unchecking the video box sends enableVideo = false; the box stays unchecked after the
        // answer.
        Screens.await("video off") { server.state.chargeSettings[me.userId]?.enableVideo == false }
        assertFalse(page.binding.checkboxVideoCall.isChecked)
    }

    @Test
    fun functionSwitches_showAndSetTheServersState() {
        signIn()
        // Only giftRecord is set; wealth is absent, yet the test expects its box checked, so an
        // absent switch shows as on.
        server.state.features[me.userId] = hashMapOf("giftRecord" to true)
        val page = fromSettings<FunctionActivity>(R.id.optionFunction)
        Screens.await("switches shown") { page.binding.checkboxGiftShow.isChecked }
        assertTrue(page.binding.checkboxWealth.isChecked)

        press(page.binding.checkboxWealth)
        Screens.await("wealth hidden") { server.state.features[me.userId]?.get("wealth") == false }

        // a refused change flips the switch back
        server.state.unmaintained += "user/set_feature"
        press(page.binding.checkboxGiftShow)
        Screens.await("refused") { ShadowToast.getTextOfLatestToast() == "该功能暂未开放" }
        Screens.await("switched back") { page.binding.checkboxGiftShow.isChecked }
        // The server value stays true, so only the screen's switch moved and then came back.
        assertEquals(true, server.state.features[me.userId]?.get("giftRecord"))
    }

    @Test
    fun doNotDisturb_turnsVideoCallsAndPersonalizationOff() {
        signIn()
        mineTab()
        // Do-not-disturb is opened from the mine tab, not from the settings page.
        Screens.click(Screens.find(com.ry.user.R.id.optionNotDisturb)!!)
        val page = Screens.opened<NotDisturbActivity>()
        assertTrue(page.binding.checkboxPersonalized.isChecked)
        // A positive height shows the who-saw-me switch is laid out, not just present.
        assertTrue("the who-saw-me switch has a size", page.binding.checkboxWhoSeeMe.height > 0)

        press(page.binding.checkboxVideoCall)
        press(page.binding.checkboxPersonalized)
        // Both changes must reach the server account before the local values are checked.
        Screens.await("saved") { me.videoCallNotDisturb && me.disablePersonalization }
        assertTrue(MMKVUser.videoCallNotDisturb)
        Screens.await("kept") { MMKVUser.disablePersonalization }
    }

    @Test
    fun quickAccost_addsATextGreeting_refusesAnEmptyOne_andDeletes() {
        signIn()
        // The first limit is the text-greeting maximum, shown as "最多可添加6条文字招呼语".
        server.state.chatUpLimits = Triple(6, 4, 3)
        val page = fromSettings<QuickAccostSettingActivity>(R.id.optionQuickAccost)
        Screens.await("limits shown") { Screens.texts().contains("最多可添加6条文字招呼语") }
        Screens.await("empty list") { Screens.texts().contains(app.getString(R.string.empty_quick_accost)) }
        val add = Screens.find<View>(R.id.btnAdd)!!
        Screens.click(add)
        val input = inPopup<EditText>(R.id.editText)
        // Tapping add with the input still empty; idle(300) gives any request time to arrive
        // before the server is checked.
        Screens.click(popup().findViewById(R.id.btnAdd))
        Screens.idle(300)
        assertTrue("an empty greeting is not sent", server.state.chatUps.isEmpty())

        input.setText("你好，交个朋友吧")
        Screens.click(popup().findViewById(R.id.btnAdd))
        Screens.await("added") { server.state.chatUps.size == 1 && Screens.texts().contains("你好，交个朋友吧") }
        // A typed greeting is stored with type 1.
        assertEquals(1, server.state.chatUps.single().type)

        val list = Screens.find<RecyclerView>(R.id.recyclerView)!!
        Screens.click(list.item(0).findViewById(R.id.btnDelete))
        Screens.click(inPopup(com.obreren.common.R.id.btnConfirm))
        Screens.await("deleted") { server.state.chatUps.isEmpty() && list.adapter!!.itemCount == 0 }
        // Deleting the last greeting leaves the page open.
        assertFalse(page.isFinishing)
    }

    @Test
    fun quickAccost_keepsToTheMaxCount() {
        signIn()
        // A maximum of 1 with one greeting already stored means the add button must show the limit
        // message instead of the input popup.
        server.state.chatUpLimits = Triple(1, 4, 3)
        server.state.chatUps += ChatUp(1, me.userId, 1, "在吗")
        fromSettings<QuickAccostSettingActivity>(R.id.optionQuickAccost)
        Screens.await("listed") { Screens.texts().contains("在吗") }
        Screens.click(Screens.find(R.id.btnAdd)!!)
        Screens.await("limit shown") { Screens.texts().contains(app.getString(R.string.quick_accost_max_count_limit)) }
    }

    @Test
    fun report_aUserWithAReasonAndPictures() {
        signIn()
        val bob = server.state.createAccount(mobile = "13800000002", gender = 2, nickname = "Bob", registered = true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Moves DoubleUtils' static lastClickTime far into the past, so a click check comparing
        // against it sees the next tap as long after the last.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1_000_000L)
        // The report page is opened directly through the router, not from settings.
        RouterTools.Setting.startReportActivity(app, bob.userId, bob.userId, 0)
        val page = Screens.opened<ReportActivity>()

        Screens.click(page.binding.optionReportType)
        Screens.click(inPopup(com.obreren.common.R.id.btnConfirm))
        page.binding.editText.setText("太短了")
        Screens.click(page.binding.btnSubmit)
        // The short description is refused within the click: the error toast is shown and nothing
        // reaches the server.
        assertEquals(page.getString(R.string.error_report_desc), ShadowToast.getTextOfLatestToast())
        assertTrue(server.state.reports.isEmpty())

        page.binding.recyclerView.item(0).findViewById<View>(R.id.ivPhoto).performClick()
        Screens.idle(100)
        // Calls the picture selector's result listener directly with two images, standing in for
        // choosing them in the selector.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(Screens.image("a.jpg"), Screens.image("b.jpg")))
        // Three items for two pictures, so the list keeps one extra cell beside them.
        Screens.await("pictures added") { page.binding.recyclerView.adapter!!.itemCount == 3 }
        page.binding.editText.setText("对方发布虚假资料并索要钱财")
        Screens.click(page.binding.btnSubmit)
        Screens.await("reported") { server.state.reports.isNotEmpty() && page.isFinishing }
        val report = server.state.reports.single()
        assertEquals(bob.userId, report.targetUserId)
        assertEquals(3, report.type)
        assertEquals(1, report.resourceType)
        assertEquals(2, report.resources.size)
        // Each of the two pictures is uploaded as its own object.
        assertEquals(2, server.state.cosObjects.size)
    }

    /** Types [password] into the password popup and confirms. */
    private fun enterPassword(password: String) {
        // Waits for the popup's input, types the password and confirms in the same popup.
        inPopup<EditText>(R.id.editText).setText(password)
        Screens.click(popup().findViewById(R.id.btnConfirm))
    }

    @Test
    fun teenageMode_onAndOff_refusingAWrongPassword() {
        signIn()
        val page = fromSettings<TeenageModeActivity>(R.id.optionTeenageMode)
        assertEquals(page.getString(R.string.teenage_mode_status_close), page.binding.tvStatus.text.toString())

        Screens.click(page.binding.btnSetting)
        enterPassword("1234")
        // The first entry of a new password is followed by a request to type it again.
        Screens.await("asked again") { popup().findViewById<android.widget.TextView>(R.id.tvHint).text == page.getString(R.string.teenage_mode_input_password_again) }
        enterPassword("1234")
        // Turning on must reach both the server's youthMode set and the local flag.
        Screens.await("on") { me.userId in server.state.youthMode && MMKVUser.isTeenageMode }
        assertEquals(page.getString(R.string.teenage_mode_status_open), page.binding.tvStatus.text.toString())

        Screens.click(page.binding.btnSetting)
        enterPassword("4321")
        // A wrong password is refused with a toast and teenage mode stays on.
        Screens.await("refused") { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertTrue(MMKVUser.isTeenageMode)

        Screens.click(page.binding.btnSetting)
        enterPassword("1234")
        // The original password turns the mode off on both sides.
        Screens.await("off") { me.userId !in server.state.youthMode && !MMKVUser.isTeenageMode }
        assertEquals(page.getString(R.string.teenage_mode_status_close), page.binding.tvStatus.text.toString())
    }

    @Test
    fun about_showsTheVersion() {
        signIn()
        val page = fromSettings<AboutAppActivity>(R.id.optionAboutMe)
        // The version label starts with the current-version text and a full-width colon.
        assertTrue(page.binding.tvAppVersion.text.startsWith(page.getString(R.string.current_version) + "："))
    }
}
