/*
 * Drives the login screens end to end under Robolectric against a local API server, whose
 * in-memory state (accounts, SMS codes, passwords, login device headers) is used both to seed each
 * case and to check results afterwards. Each test builds an activity, types into its binding and
 * clicks. It then runs the main looper and polls with await until a toast, a finishing activity, a
 * started intent or a server-side change appears. setUp starts a fresh server and resets the
 * device flags, and tearDown stops that server. A second tap on the same button goes through
 * clickAgain, which first sleeps past the button's debounce window.
 */
package com.ry.main

import android.content.Intent
import android.os.Looper
import android.view.View
import com.obreren.common.BusinessApplication
import com.obreren.common.data.LoginType
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.tencentcos.TencentCosTools
import com.obreren.common.tools.EmuCheckTools
import com.obreren.common.tools.MD5Tools
import com.obreren.mvi.tools.SHOW_LOG
import com.ry.main.ui.activity.CompleteInfoActivity
import com.ry.main.ui.activity.CompleteInfoActivityOpenGalleryClosure1x1
import com.ry.main.ui.activity.LoginActivity
import com.ry.main.ui.activity.MobileLoginActivity
import com.ry.main.ui.activity.PasswordSetActivity
import com.ry.mt.server.ApiServer
import org.junit.After
import com.ry.main.ui.activity.MainActivity
import com.ry.mt.Screens
import com.ry.mt.Screens.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = BusinessApplication::class)
class LoginJobsTest {

    private lateinit var server: ApiServer
    /**
     * A getter rather than a stored value, so every use reads the application Robolectric created
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = Screens.startServer()
        MMKVDevice.isRelease = true // the environment the host-group setting points at (a test may switch it)
        // Gives every test the same launch state; the login tests later assert that
        // recentLoginType moved from Unknown to the method that was used.
        MMKVDevice.isFirstLauncher = false
        MMKVDevice.recentLoginType = LoginType.Unknown.type
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Runs every task already queued on the main looper, so work posted by a click handler has run
     * before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * The description is built when the wait starts, so it records the toast that was showing
     * before waiting, not the one seen at the end.
     */
    private fun awaitToast(text: String) = await("toast '$text' (last: ${toast()})") { toast() == text }

    private fun View.click() {
        performClick()
        idle()
    }

    /** A second tap on a button, past its shake-proof window (at most 600 ms). */
    private fun View.clickAgain() {
        // 650 ms clears the 600 ms window with a 50 ms margin; without the sleep the second tap
        // would fall inside the window.
        Thread.sleep(650)
        click()
    }

    /**
     * Robolectric hands out each started intent once, so a second call moves on to the next intent
     * or returns null.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun smsLoginWithAWrongThenTheRightCodeSignsIn() {
        // The account exists before login, so the SMS login signs into it and does not create a
        // new one, unlike newUserCompletesTheProfileAndIsRegistered.
        val ann = server.state.createAccount(mobile = "13800000001", nickname = "Ann")
        SHOW_LOG = true // the analytics events are logs
        val activity = Robolectric.buildActivity(MobileLoginActivity::class.java).setup().get()
        val binding = activity.binding

        // the code is sent to a valid number only
        binding.editMobile.setText("1380000")
        // A 7-digit number must produce the error_mobile toast rather than a code.
        binding.tvGetCode.click()
        awaitToast(app.getString(R.string.error_mobile))
        binding.editMobile.setText("13800000001")
        // clickAgain because tvGetCode was tapped just before; a plain click would fall inside the
        // debounce window.
        binding.tvGetCode.clickAgain()
        // The server keeps the issued code per number, which lets the test read the real code
        // back.
        await("the SMS code") { server.state.smsCodes["13800000001"] != null }
        val code = server.state.smsCodes.getValue("13800000001").code
        // The app also shows the issued code as a toast, and the test waits for it before going
        // on.
        awaitToast(code)

        // a wrong code: the server's message, no session
        binding.editSMS.setText(if (code == "000000") "111111" else "000000")
        binding.btnMobileLogin.click()
        awaitToast("验证码错误")
        // An empty token means that no session was stored after the rejected code.
        assertEquals("", MMKVUser.token)
        assertFalse(activity.isFinishing)

        // the right code: the account is signed in and the screen closes (on to the main screen)
        ShadowBuild.setFingerprint("generic/sdk_gphone/emu:11/test-keys")
        binding.editSMS.setText(code)
        binding.btnMobileLogin.clickAgain()
        await("the login") { activity.isFinishing }
        // The intent started by the login, opened through Screens.open, must give a MainActivity.
        assertEquals(MainActivity::class.java, Screens.open(nextStarted()!!).javaClass)
        assertEquals(ann.token, MMKVUser.token)
        assertEquals(ann.userId, MMKVUser.userId)
        assertEquals("Ann", MMKVUser.nickname)
        assertEquals(LoginType.SMSCode.type, MMKVDevice.recentLoginType)
        // the risk headers go out under their own names (only the device check says "emulator" here)
        assertTrue(EmuCheckTools.checkDeviceEmulator())
        // loginDevices maps a user id to the header names and values received at login; this line
        // checks the one flag the fingerprint turned on.
        assertEquals("true", server.state.loginDevices[ann.userId]!!["hasDeviceEmulator"])
        // The whole map must match exactly, so a renamed, missing or extra header fails. Each
        // expected value is Boolean.toString of the same check run locally.
        assertEquals(
            mapOf(
                "hasSystemEmulator" to EmuCheckTools.checkSystemEmulator().toString(),
                "hasDeviceEmulator" to EmuCheckTools.checkDeviceEmulator().toString(),
                "isIntelOrAmdCpu" to EmuCheckTools.isIntelOrAmdCpu().toString(),
                "hasLightSensor" to EmuCheckTools.isHasLightSensorManager(app).toString(),
                "hasProximitySensor" to EmuCheckTools.isHasProximitySensorManager(app).toString(),
                "hasSetCounterSensor" to EmuCheckTools.isHasSetCounterSensorManager(app).toString(),
            ),
            server.state.loginDevices[ann.userId]
        )

        // a code is used once
        assertTrue(server.state.smsCodes.isEmpty())
        // the analytics name the SMS login as such
        val events = ShadowLog.getLogsForTag("UMeng").map { it.msg }
        // The event list is the failure message, so a miss shows which events were actually
        // logged.
        assertTrue(events.toString(), "login_event type=SMSCode action=getSMSSuccess user=null" in events)
        assertTrue(events.toString(), "login_event type=SMSCode action=clickLogin user=null" in events)
    }

    @Test
    fun newUserCompletesTheProfileAndIsRegistered() {
        // Initialises the COS helper with a bucket and a region so that the avatar upload further
        // down has a destination; the server records uploaded objects in cosObjects.
        TencentCosTools.getInstance().init(app, "mt-1250000000", "ap-guangzhou")
        // SMS login of a new number: its account is made, not registered yet, so the profile screen opens
        val login = Robolectric.buildActivity(MobileLoginActivity::class.java).setup().get()
        login.binding.editMobile.setText("13900000002")
        login.binding.tvGetCode.click()
        await("the SMS code") { server.state.smsCodes["13900000002"] != null }
        login.binding.editSMS.setText(server.state.smsCodes.getValue("13900000002").code)
        login.binding.btnMobileLogin.click()
        // nextStarted consumes the intent, so the poll saves it in started during the same check
        // that finds it.
        var started: Intent? = null
        await("the profile screen") { nextStarted()?.also { started = it } != null }
        // single throws unless exactly one account has this number, which proves that the login
        // created it.
        val account = server.state.accounts.values.single { it.mobile == "13900000002" }
        assertEquals(CompleteInfoActivity::class.java.name, started!!.component!!.className)
        assertEquals(account.userId.toString(), started!!.getStringExtra("userId"))
        assertFalse(account.registered)
        assertEquals("", MMKVUser.token)

        // Built from the captured intent so the screen receives the userId extra asserted above.
        val activity = Robolectric.buildActivity(CompleteInfoActivity::class.java, started).setup().get()
        val binding = activity.binding
        // The random nickname arrives asynchronously, so the test waits until the field is filled.
        await("a random nickname") { binding.editNickname.text.toString().isNotEmpty() }
        assertEquals(activity.mRandomNicknameRsp!!.nickname, binding.editNickname.text.toString())

        // no avatar yet
        binding.btnRegister.click()
        awaitToast(app.getString(R.string.error_avatar))

        // a woman gets a default avatar once she confirms, and the random (man's) nickname is cleared
        binding.rBtnWoman.click()
        // Confirms the dialog that the woman button opened; the default avatar is applied only
        // after this confirmation.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(com.obreren.common.R.id.btnConfirm)!!.click()
        assertTrue(activity.avatar, activity.avatar.contains("/default_woman/"))
        assertEquals("", binding.editNickname.text.toString())
        // back to man: no woman's avatar
        binding.rBtnMan.click()
        assertEquals("", activity.avatar)

        // the chosen photo is uploaded
        val photo = File(app.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        // Invokes the gallery callback directly with the file path, which starts the upload
        // without a picker.
        CompleteInfoActivityOpenGalleryClosure1x1(activity).invoke(listOf(photo.path))
        await("the avatar upload") { activity.avatar.isNotEmpty() }
        // Only the key's ending is checked; any prefix before /avatar/me.jpg is accepted.
        assertTrue(server.state.cosObjects.keys.toString(), server.state.cosObjects.keys.any { it.endsWith("/avatar/me.jpg") })

        binding.editNickname.setText("Bob")
        binding.editInviteCode.setText("INV42")
        // clickAgain because btnRegister was tapped earlier for the missing-avatar case.
        binding.btnRegister.clickAgain()
        await("the registration") { activity.isFinishing }
        assertTrue(account.registered)
        assertEquals("Bob", account.nickname)
        // Gender 1 matches the switch back to rBtnMan.
        assertEquals(1, account.gender)
        assertEquals(activity.avatar, account.avatar)
        assertEquals(activity.birthday, account.birthday)
        assertEquals(18, account.age)
        assertEquals("INV42", account.bindInviteCode)
        assertEquals(account.token, MMKVUser.token)
        assertEquals("Bob", MMKVUser.nickname)
        // The first completed registration leaves isFirstLogin set.
        assertTrue(MMKVUser.isFirstLogin)
        assertEquals(LoginType.SMSCode.type, MMKVDevice.recentLoginType)
    }

    @Test
    fun passwordSetThenPasswordLogin() {
        val cy = server.state.createAccount(mobile = "13700000003", nickname = "Cy")
        // Issues a token and stores it locally, so PasswordSetActivity runs as a signed-in user.
        server.state.issueToken(cy)
        MMKVUser.token = cy.token
        MMKVUser.imSign = cy.imSign

        val set = Robolectric.buildActivity(PasswordSetActivity::class.java).setup().get()
        set.binding.editPassword.setText("abc123")
        // Differs from the password only in the last character, which must trigger the
        // confirm-password error.
        set.binding.editPasswordConfirm.setText("abc124")
        set.binding.btnComplete.click()
        awaitToast(app.getString(R.string.error_confirm_password))
        set.binding.editPasswordConfirm.setText("abc123")
        set.binding.btnComplete.clickAgain()
        await("the password change") { set.isFinishing }
        // The server stores the MD5 of the password, so the expected value is computed with the
        // same MD5Tools call on the plain text.
        assertEquals(MD5Tools.getMD5String("abc123"), server.state.passwords[cy.userId])

        // Clears the session so the login starts signed out; the empty token checked after the
        // wrong password depends on this.
        MMKVUser.clear()
        val login = Robolectric.buildActivity(MobileLoginActivity::class.java).setup().get()
        val binding = login.binding
        // the (hidden) switch to the password form; the hint is the phone input's
        binding.btnSwitchLoginMethod.click()
        // Child 1 of the view switcher is the password form.
        assertEquals(1, binding.viewSwitcher.displayedChild)
        assertEquals(app.getString(R.string.hint_mobile_or_id), binding.editMobile.hint.toString())
        binding.editMobile.setText("13700000003")
        binding.editPassword.setText("abc999")
        binding.btnMobileLogin.click()
        awaitToast("账号或密码错误")
        assertEquals("", MMKVUser.token)

        binding.editPassword.setText("abc123")
        binding.btnMobileLogin.clickAgain()
        await("the login") { login.isFinishing }
        // Checks that the login issued a real token, not an empty one, before comparing it with
        // the stored copy.
        assertNotEquals("", cy.token)
        assertEquals(cy.token, MMKVUser.token)
        assertEquals(LoginType.Password.type, MMKVDevice.recentLoginType)
    }

    @Test
    fun quickTapsOnThePhoneLoginTitleOpenTheEnvironmentSwitch() {
        val title = Robolectric.buildActivity(MobileLoginActivity::class.java).setup().visible().get().binding.tvTitle
        // The popup showing before the taps is kept so the test can tell whether the taps opened a
        // new one.
        val before = shadowOf(app).latestPopupWindow
        // Four quick taps, a pause of 1100 ms and then a fifth tap: the pause breaks the series,
        // so no popup opens.
        repeat(4) { title.click() }
        Thread.sleep(1100)
        title.click()
        assertEquals("taps apart are not quick taps", before, shadowOf(app).latestPopupWindow)

        fun openSwitch(): View {
            // Five taps with no pause open the environment switch.
            repeat(5) { title.click() }
            return shadowOf(app).latestPopupWindow.contentView
        }
        val popup = openSwitch()
        // The release button is coloured colorPrimary because setUp made release the current
        // environment.
        assertEquals(app.getColor(com.obreren.commonres.R.color.colorPrimary), popup.findViewById<android.widget.TextView>(com.ry.main.R.id.btnReleaseEnv).currentTextColor)
        popup.findViewById<View>(com.ry.main.R.id.btnReleaseEnv).click()
        // Choosing the environment that is already current only shows a toast and leaves isRelease
        // true.
        awaitToast("当前环境为正式环境，无需切换")
        assertTrue(MMKVDevice.isRelease)

        // A fresh switch popup is opened, and choosing debug turns isRelease off before the logout
        // toast appears.
        openSwitch().findViewById<View>(com.ry.main.R.id.btnDebugEnv).click()
        assertFalse(MMKVDevice.isRelease)
        awaitToast("切换环境会退出登录，返回到登录页后，请重启App")
    }

    @Test
    fun oneKeyLoginUnavailableLandsOnPhoneLogin() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = activity.binding
        // Lets the token request that the screen makes at start finish before the checks.
        idle()
        // the silent token request at start fails without leaving the screen
        assertEquals(null, nextStarted())

        // the agreement is not ticked yet: the reminder asks first, agreeing ticks it and goes on
        assertFalse(binding.checkboxPrivacy.isChecked)
        binding.btnOneKeyLogin.click()
        // Nothing starts while the agreement checkbox is unticked; the reminder popup comes first.
        assertEquals(null, nextStarted())
        // Confirming the reminder ticks the checkbox and continues the one-key login.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(com.obreren.common.R.id.btnConfirm)!!.click()
        assertTrue(binding.checkboxPrivacy.isChecked)

        // no SIM card with mobile data here: a hint, then the phone login screen
        var started: Intent? = null
        // The one-key login fails here, so the next started screen is the phone login, captured in
        // the same poll that consumes it.
        await("the phone login screen") { nextStarted()?.also { started = it } != null }
        assertEquals(MobileLoginActivity::class.java.name, started!!.component!!.className)
        assertEquals("建议在支持SIM卡的且数据网络访问正常的移动设备上重试", toast())
        // The login screen stays open under the phone login screen.
        assertFalse(activity.isFinishing)
    }
}
