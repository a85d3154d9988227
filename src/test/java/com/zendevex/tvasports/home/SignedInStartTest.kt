package com.zendevex.tvasports.home

import android.Manifest
import android.app.Activity
import androidx.navigation.findNavController
import backend.BackendServer
import com.nurun.tva_sports.R
import com.zendevex.tvasports.MainActivity
import com.zendevex.tvasports.splash.SplashActivity
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.screenTexts
import com.zendevex.tvasports.start.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// Jobs B1 and G1 from the app's own start: a user who signed in earlier opens the launcher activity, the splash
// renews the session and closes, and the shell lands on the home tab filled with the replacement server's feed.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInStartTest {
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

    @Test
    fun signedInUserLandsOnTheHomeFeed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splashIntent = shadowOf(main).nextStartedActivity
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup().get()
        runUntil { splash.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(splash).resultCode)
        GlobalContext.get().signIn()
        shadowOf(main).receiveResult(splashIntent, Activity.RESULT_OK, null)

        val navController = main.findNavController(R.id.navHostFragment)
        runUntil { navController.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, navController.currentDestination?.id)
        val headline = "Les Harfangs blanchissent les Loups 3 à 0"
        runUntil { headline in screenTexts(main.window.decorView) }
        assertTrue(headline in screenTexts(main.window.decorView))
    }
}
