/*
 * Tests the app's HTTP path against a local ApiServer. Requests go through a Retrofit service
 * built on a RepositoryManager's client, then through the httpCoroutine runner, called from a
 * small MviViewModel that records which callback fired and every BaseIntent emitted. Setup starts
 * a fresh server, points the host group at it, zeroes the global error counter by reflection and
 * clears the stored user, so each test starts from the same state. The tests cover result routing,
 * the token header, and the switch to the standby host group.
 */
package com.obreren.common.http

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.obreren.common.BusinessApplication
import com.obreren.common.base.MviViewModel
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.data.entity.UserBasic
import com.obreren.common.http.backup.BackupHostUtils
import com.obreren.common.http.backup.ErrorCountUtils
import com.obreren.mvi.base.BaseIntent
import com.obreren.mvi.http.BaseApiManager
import com.ry.mt.server.Account
import com.ry.mt.server.ApiServer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = BusinessApplication::class)
class HttpJobsTest {

    /** The app's way to a service: a RepositoryManager subclass, as its *ApiManager classes are. */
    object Api : RepositoryManager() {
        /**
         * Built on the client inherited from RepositoryManager, so requests carry the signed-in
         * token the second test checks.
         */
        val service: BaseService = BaseApiManager.getRetrofit(httpClient).build().create(BaseService::class.java)
    }

    class VM : MviViewModel<String>() {
        var success: BaseResponse<*>? = null
        var failed: BaseResponse<*>? = null
        var error: Throwable? = null
        var complete: Pair<Boolean, String>? = null
        val intents = mutableListOf<BaseIntent>()

        init {
            // Collecting baseIntent in viewModelScope puts intents the runner emits, such as
            // ShowRemindDialog, into `intents`.
            viewModelScope.launch { baseIntent.collect { intents += it } }
        }

        fun <T> call(request: BaseService.() -> Flow<BaseResponse<T>>) {
            // All four results are cleared first, so awaitComplete and the asserts see only this
            // request, never the previous call's.
            success = null; failed = null; error = null; complete = null
            Api.service.request().httpCoroutine(
                onFail = { failed = it },
                onError = { error = it },
                onComplete = { ok, msg -> complete = ok to msg },
                onSuccess = { success = it },
            )
        }
    }

    private lateinit var server: ApiServer

    /**
     * The service host is the url itself; the other two hosts get suffixes.
     */
    private fun group(url: String) = BackupHostUtils.HostGroup(url, "$url#h5", "$url#img")

    /**
     * Binds a free port and closes it again, leaving a URL nothing listens on, so connecting fails
     * with ConnectException.
     */
    private fun closedPortUrl(): String = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" }

    /**
     * The server issues the token, and the same token and imSign are stored locally for the client
     * to send.
     */
    private fun login(account: Account) {
        server.state.issueToken(account)
        MMKVUser.token = account.token
        MMKVUser.imSign = account.imSign
    }

    /** Runs the main looper until [vm]'s request has completed (at most 5 s). */
    private fun awaitComplete(vm: VM): Pair<Boolean, String> {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns as soon as onComplete has fired, whatever the outcome.
            vm.complete?.let { return it }
            if (System.currentTimeMillis() > end) fail("request did not complete")
            Thread.sleep(10)
        }
    }

    @Before
    fun setUp() {
        server = ApiServer().start()
        BackupHostUtils.instance.switchUseHostGroup(group(server.url))
        // the error count is global: start each test from none
        ErrorCountUtils::class.java.getDeclaredField("errorCount").apply { isAccessible = true }.setInt(ErrorCountUtils, 0)
        MMKVUser.clear()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun httpRunnerHandlesSuccessFailureLogoutMaintenanceAndNetworkError() {
        val me = server.state.createAccount(mobile = "13800000001", nickname = "Ann")
        login(me)
        val vm = VM()

        // success: the signed-in user's UserBasic
        vm.call { userBasic() }
        assertTrue(awaitComplete(vm).first)
        val basic = vm.success!!.data as UserBasic
        assertEquals(me.userId, basic.userId)
        assertEquals("Ann", basic.nickname)
        assertNull(vm.failed)

        // a failing code with showTips: onFail, onComplete(false, message) and a toast
        server.state.signIns[me.userId] = linkedSetOf(LocalDate.now())
        vm.call { signIn() }
        // onComplete carries the server's message, and the same text appears as a toast.
        assertEquals(false to "今日已签到", awaitComplete(vm))
        assertEquals(1030, vm.failed!!.code)
        assertNull(vm.success)
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast())

        // maintenance: ShowRemindDialog(1110)
        server.state.unmaintained += "user/home_me"
        vm.call { userBasic() }
        assertFalse(awaitComplete(vm).first)
        // An extra idle lets the intent collector run before `intents` is inspected.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.intents.toString(), BaseIntent.ShowRemindDialog(1110) in vm.intents)
        assertEquals(me.token, MMKVUser.token)
        // Cleared so the following requests reach the endpoint normally.
        server.state.unmaintained.clear()

        // unknown token: 401 logs out
        server.state.signOut(me)
        vm.call { userBasic() }
        assertFalse(awaitComplete(vm).first)
        assertEquals(401, vm.failed!!.code)
        assertEquals("", MMKVUser.token)
        assertFalse(MMKVUser.isAutoLogin())

        // network error: onError and onComplete(false, …)
        BackupHostUtils.instance.switchUseHostGroup(group(closedPortUrl()))
        vm.call { userBasic() }
        val (ok, msg) = awaitComplete(vm)
        assertFalse(ok)
        assertTrue(msg, msg.isNotEmpty())
        // A transport failure goes to onError only; success and failed stay null.
        assertTrue(vm.error.toString(), vm.error is java.net.ConnectException)
        assertNull(vm.success)
        assertNull(vm.failed)
    }

    @Test
    fun tokenHeaderNamesTheSignedInAccount() {
        val ann = server.state.createAccount(nickname = "Ann")
        val bob = server.state.createAccount(nickname = "Bob")
        // Both accounts hold server tokens, so each answer shows the header names the locally
        // stored account rather than any valid one.
        server.state.issueToken(ann)
        login(bob)
        val vm = VM()
        vm.call { userBasic() }
        assertTrue(awaitComplete(vm).first)
        assertEquals(bob.userId, (vm.success!!.data as UserBasic).userId)

        login(ann)
        vm.call { userBasic() }
        assertTrue(awaitComplete(vm).first)
        assertEquals(ann.userId, (vm.success!!.data as UserBasic).userId)

        // signed out: no token header, the server answers 401
        MMKVUser.clear()
        vm.call { userBasic() }
        assertFalse(awaitComplete(vm).first)
        assertEquals(401, vm.failed!!.code)
    }

    @Test
    fun repeatedErrorsSwitchToTheStandbyHostGroup() {
        val base = group(closedPortUrl())
        val standby = group(server.url)
        BackupHostUtils.instance.initHostGroup(base, standby)
        // The base group is chosen explicitly, so the errors below count against it.
        BackupHostUtils.instance.switchBaseHostGroup()

        // Errors one to four return false and leave the base group in use. The fifth returns true
        // and switches to standby.
        repeat(4) { assertFalse(ErrorCountUtils.addError("java.net.ConnectException")) }
        assertEquals(base.serviceHost, BackupHostUtils.instance.onUseHostGroup.serviceHost)
        assertTrue(ErrorCountUtils.addError("java.net.ConnectException"))
        assertEquals(standby.serviceHost, BackupHostUtils.instance.onUseHostGroup.serviceHost)
        // the count starts again on the new host
        assertFalse(ErrorCountUtils.addError("java.net.ConnectException"))

        // requests now reach the standby host
        login(server.state.createAccount(nickname = "Cy"))
        val vm = VM()
        // A real request now reaches the standby group, which points at the live server.
        vm.call { userBasic() }
        assertTrue(awaitComplete(vm).first)
        assertEquals("Cy", (vm.success!!.data as UserBasic).nickname)
    }
}
