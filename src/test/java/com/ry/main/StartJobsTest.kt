/*
 * Runs the app's start-up path under Robolectric against a local ApiServer that setUp starts and
 * tearDown stops. Tests sign accounts in through Screens, launch the splash as a launcher would,
 * and check which screen it ends on. Each JobService is built, given hand-made JobParameters
 * through onStartJob, and polled through its shadow until it reports jobFinished. The test then
 * checks the reschedule flag, the values the job stored in MMKVDevice and the requests the server
 * state recorded. The standby-host test runs a second server over the same state to show requests
 * moving to it.
 */
package com.ry.main

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.provider.Settings
import com.obreren.common.data.Gender
import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.http.backup.BackupHostUtils
import com.obreren.common.widget.SuperViewFlipper
import com.ry.main.service.AppConfigJobService
import com.ry.main.service.AppStartJobService
import com.ry.main.service.ClientReportJobService
import com.ry.main.ui.activity.MainActivity
import com.ry.main.ui.activity.SplashActivity
import com.ry.mt.Screens
import com.ry.mt.server.Account
import com.ry.mt.server.ApiServer
import com.ry.mt.server.Headline
import org.junit.After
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
import org.robolectric.shadows.ShadowJobService

/** The start-up jobs: splash routing and the three jobs it schedules, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    /**
     * Reassigned by a test that stops and restarts the backend, so tearDown stops whichever
     * instance is current at the end.
     */
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = Screens.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun signIn(account: Account) {
        Screens.signIn(server, account)
        // Set after each sign-in; the splash checks below assume a launch that is not the first.
        MMKVDevice.isFirstLauncher = false
    }

    /** Starts the splash as the launcher does and returns the screen it goes on to (or itself). */
    private fun splash(): Any {
        // ACTION_MAIN on the splash component, the intent a launcher tap sends.
        val launcher = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).setAction(Intent.ACTION_MAIN)
        return Screens.follow(Screens.open(launcher)).javaClass
    }

    @Test
    fun splashSendsASignedInManToTheMainScreenAndAWomanWithoutHerAuthsElsewhere() {
        signIn(server.state.createAccount(mobile = "13800000001", nickname = "Bob"))
        assertEquals(MainActivity::class.java, splash())

        val woman = server.state.createAccount(mobile = "13800000002", gender = Gender.Woman.type, nickname = "Amy")
        signIn(woman)
        // With mobileAuthState set to 2, the woman's account is expected to be routed somewhere
        // other than MainActivity.
        MMKVUser.mobileAuthState = 2
        assertNotEquals(MainActivity::class.java, splash())
    }

    private fun <T : JobService> runJob(cls: Class<T>, jobId: Int): ShadowJobService {
        val service = Robolectric.buildService(cls).create().get()
        // JobParameters offers no public constructor, so the one with the most parameters is used
        // and filled by type. A primitive int or boolean needs a real value, because a null there
        // would make newInstance throw. Every other parameter type gets null.
        val constructor = JobParameters::class.java.declaredConstructors.maxByOrNull { it.parameterCount }!!
        val args = constructor.parameterTypes.map {
            when (it) {
                Int::class.javaPrimitiveType -> if (it == constructor.parameterTypes.first { p -> p == Int::class.javaPrimitiveType }) jobId else 0
                Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        }
        val params = constructor.apply { isAccessible = true }.newInstance(*args.toTypedArray()) as JobParameters
        // Returning true from onStartJob means the job keeps working after the call returns, so
        // its end is awaited below rather than assumed.
        assertTrue(service.onStartJob(params))
        val shadow = shadowOf(service)
        val end = System.currentTimeMillis() + 5000
        // Idles the main looper 50 ms at a time until the job calls jobFinished, giving up after 5
        // s of wall-clock time.
        while (!shadow.isJobFinished && System.currentTimeMillis() < end) Screens.idle(50)
        assertTrue("job did not finish", shadow.isJobFinished)
        return shadow
    }

    @Test
    fun appConfigJobStoresTheConfigAndTheBackupDomains() {
        server.state.app.inReview = true
        server.state.app.activityType = "spring"
        // A successful fetch must not ask for a reschedule, and the flags set on the server state
        // must then appear in the stored config.
        assertFalse(runJob(AppConfigJobService::class.java, 200).isRescheduleNeeded)
        assertTrue(MMKVDevice.appConfigV2.isReview)
        assertEquals("spring", MMKVDevice.appConfigV2.activityType)

        // With the backend down, the same job must ask for a reschedule. A fresh server is started
        // afterwards so tearDown has one to stop.
        server.stop()
        assertTrue("a failed fetch is rescheduled", runJob(AppConfigJobService::class.java, 200).isRescheduleNeeded)
        server = ApiServer().start()
    }

    @Test
    fun theConfigsStandbyHostTakesOverWhenTheHostInUseStopsAnswering() {
        // a second host of the same backend, named in the config as standby, switched to only among standbys
        val standby = ApiServer(server.state).start()
        // Each standby is a pair of service URL and H5 URL; here the H5 URL is the standby's URL
        // with "h5" appended.
        server.state.app.standbyHosts += standby.url to "${standby.url}h5"
        server.state.app.domainSwitchWay = 1
        signIn(server.state.createAccount(mobile = "13800000004", nickname = "Tom"))
        assertEquals(MainActivity::class.java, splash())
        runJob(AppConfigJobService::class.java, 200)
        // After the config job, the standby list holds only the standby, while the host in use is
        // still the first server.
        assertEquals(listOf(standby.url), BackupHostUtils.instance.standbyHostGroupList.map { it.serviceHost })
        assertEquals(server.url, BackupHostUtils.instance.onUseHostGroup.serviceHost)

        // the host in use stops answering: after the app's requests fail it uses the standby
        server.stop()
        // Opening the main screen makes the app send requests to the stopped host. This screen is
        // finished once the switch has been seen.
        val failing = Screens.open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        Screens.await("switched to the standby") { BackupHostUtils.instance.onUseHostGroup.serviceHost == standby.url }
        failing.finish()
        // and the home screen loads from it
        server.state.headlines += Headline(server.state.accounts.values.first().userId, "来自备用域名的头条", 1L)
        val main = Screens.open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        Screens.await("headline") { main.findViewById<SuperViewFlipper>(R.id.viewHeadLine)?.childCount == 1 }
        standby.stop()
    }

    @Test
    fun clientReportJobSendsTheDeviceLabelAndPermissions() {
        val me = server.state.createAccount(mobile = "13800000003")
        signIn(me)
        assertFalse(runJob(ClientReportJobService::class.java, 1000).isRescheduleNeeded)
        assertTrue(MMKVDevice.SMId.isNotEmpty())
        val report = server.state.clientReports[me.userId]!!
        assertTrue(report["riskLabel"].toString().isNotEmpty())
        assertEquals(false, report["floatWindow"])
    }

    @Test
    fun appStartJobReportsTheStartWithTheDeviceIds() {
        // The job is expected to copy this ANDROID_ID into MMKVDevice and record exactly one start
        // on the server.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        runJob(AppStartJobService::class.java, 100)
        assertEquals("a1b2c3", MMKVDevice.androidId)
        assertEquals(1, server.state.appStarts.size)
    }
}
