package com.zendevex.tvasports.connection

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import backend.BackendServer
import com.nurun.tva_sports.R
import com.zendevex.tvasports.MainActivity
import com.zendevex.tvasports.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.time.Duration

// Jobs B1, B3, B4 and D4 from the app's own start: a new user opens the launcher activity, the splash loads the
// configuration from the replacement server and closes, and the shell lands on the connection screen.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class NewUserStartTest {
    private val server = BackendServer.start()

    init {
        System.setProperty("backend.url", server.url)
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
        System.clearProperty("backend.url")
    }

    private fun runUntil(condition: () -> Boolean) {
        repeat(160) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(20)
        }
    }

    @Test
    fun newUserLandsOnTheConnectionScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val splashIntent = shadowOf(main).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splashIntent.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup().get()
        runUntil { splash.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(splash).resultCode)
        shadowOf(main).receiveResult(splashIntent, Activity.RESULT_OK, null)

        val navController = main.findNavController(R.id.navHostFragment)
        runUntil { navController.currentDestination?.id == R.id.connectionFragment }
        assertEquals(R.id.connectionFragment, navController.currentDestination?.id)
        runUntil { main.findViewById<View>(R.id.connectionPrimaryButton)?.isShown == true }
        assertTrue(main.findViewById<View>(R.id.connectionPrimaryButton).isShown)
    }
}
