package com.ry.mt

import com.ry.main.ui.activity.LoginActivity
import com.ry.mt.server.ApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: the app from its manifest (AppApplication, the launcher SplashActivity) with the server replacement
 * up. Prints the texts of the screen it lands on and writes its screenshot to target/start/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    /**
     * Each test starts its own server and stops it afterwards.
     */
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer().start()
        // Must run before launch, so the first request already goes to the replacement.
        Screens.useServer(server)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun firstStartLandsOnLogin() {
        val screen = Screens.launch()
        println("Screen: ${screen.javaClass.name}")
        Screens.texts().forEach { println("  $it") }
        // Written before the assertion, so a wrong landing still leaves its screenshot.
        Screens.screenshot(screen, File("target/start/screen.png"))
        assertEquals(LoginActivity::class.java, screen.javaClass)
    }
}
