package com.zendevex.tvasports.splash

import android.app.Activity
import android.view.View
import android.widget.Button
import backend.BackendServer
import com.nurun.tva_sports.R
import com.facebook.FacebookSdk
import com.sydarix.qub.toolbox.ad.interstitial.InterstitialAdFragment
import com.zendevex.tvasports.start.runUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.net.ServerSocket

// The splash and config bootstrap, from the app's own Application: with the server down the config fetch fails
// and the splash offers its retry button; once the server answers, retry loads the config and the splash closes.
// When the configuration turns the interstitial on, the splash shows the ad that the ad loader answers with
// and closes once the ad's display time is over.
// Once the configuration is there, the splash sets the Facebook app id that it names (and starts comScore).
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SplashActivityTest {
    private val port = ServerSocket(0).use { it.localPort }
    private var server: BackendServer? = null

    init {
        System.setProperty("backend.url", "http://127.0.0.1:$port")
    }

    @After
    fun tearDown() {
        server?.stop()
        stopKoin()
        System.clearProperty("backend.url")
    }

    @Test
    fun configErrorShowsRetryAndRetryRecovers() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val retry = splash.findViewById<Button>(R.id.reloadConfigButton)
        val error = splash.findViewById<View>(R.id.splashErrorGroup)

        runUntil { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)
        assertTrue(retry.isEnabled)
        assertFalse(splash.isFinishing)

        server = BackendServer.start(port)
        retry.performClick()
        assertFalse(retry.isEnabled)
        runUntil { splash.isFinishing }
        assertTrue(splash.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(splash).resultCode)
    }

    @Test
    fun configuredInterstitialIsShownOverTheSplashUntilItsTimeIsOver() {
        server = BackendServer.start(port)
        @Suppress("UNCHECKED_CAST")
        val mock = ((server!!.store.data["config"] as Map<String, Any?>)["configurationValues"] as Map<String, Any?>)["mock"]
            as MutableMap<String, Any?>
        mock["ad"] = mapOf(
            "interstitialAdEnabled" to true, "interstitialAdUnitId" to "/1234/sports/splash", "interstitialAdFormatId" to "1100",
            "interstitialAdMinutesRate" to 0, "interstitialAdDisplayTimeInMs" to 2000, "interstitialAdTimeoutInMs" to 10000,
        )
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        fun ad() = splash.supportFragmentManager.fragments.filterIsInstance<InterstitialAdFragment>().singleOrNull()

        runUntil { ad()?.view?.isShown == true }
        assertTrue(ad()!!.view!!.isShown)
        assertFalse(splash.isFinishing)
        runUntil { splash.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(splash).resultCode)
    }

    @Test
    fun configuredAnalyticsAreSetUpOnTheSplash() {
        server = BackendServer.start(port)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        runUntil { splash.isFinishing }
        // Read past the SDK's "initialised" check: the app only sets the id, it never initialises the SDK.
        val facebookAppId = FacebookSdk::class.java.getDeclaredField("applicationId").apply { isAccessible = true }.get(null)
        assertEquals("100000000000001", facebookAppId)
    }
}
