package com.ry.mt

import android.app.Application
import com.ry.mt.server.ApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.RuntimeEnvironment

/**
 * A screen test against the server replacement: before each test the app's uncaught errors are caught and a server
 * is started (the app pointed at it); after it the server stops and the test fails on any error caught.
 */
abstract class ServerScreenTest {
    protected lateinit var server: ApiServer
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var crashes: List<Throwable>

    @Before
    fun startServerCatchingCrashes() {
        // Crashes are caught from before the server starts, so errors raised while it starts are
        // collected too.
        crashes = Screens.catchCrashes()
        server = Screens.startServer()
    }

    @After
    fun stopServerWithNoCrash() {
        // The server stops before the crash check, so a failing assertion still leaves no server
        // running into the next test.
        server.stop()
        assertEquals("uncaught errors", emptyList<Throwable>(), crashes)
    }
}
