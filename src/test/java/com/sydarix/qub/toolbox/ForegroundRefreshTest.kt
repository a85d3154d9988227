package com.sydarix.qub.toolbox

import android.os.Looper
import androidx.navigation.findNavController
import androidx.startup.InitializationProvider
import com.nurun.tva_sports.R
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.startSignedInShell
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.time.Duration

// When the app comes back to the foreground, the Application's process hook asks for a refresh, and the
// shell's view model answers it by loading the interstitial that the configuration allows (one that the code
// overrides, which the splash skips), which the shell then shows.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class ForegroundRefreshTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun returnToTheForegroundShowsTheInterstitial() {
        @Suppress("UNCHECKED_CAST")
        val mock = ((backend.server.store.data["config"] as Map<String, Any?>)["configurationValues"] as Map<String, Any?>)["mock"]
            as MutableMap<String, Any?>
        mock["ad"] = mapOf(
            "interstitialAdEnabled" to true, "interstitialAdOverriddenByCode" to true, "interstitialAdMinutesRate" to 0,
            "interstitialAdUnitId" to "/1234/sports/return", "interstitialAdFormatId" to "1100", "interstitialAdDisplayTimeInMs" to 60_000,
        )
        // Android runs the manifest's startup provider (which attaches the process lifecycle) as the process starts;
        // Robolectric creates no provider by itself.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val shell = startSignedInShell()
        val navController = shell.get().findNavController(R.id.navHostFragment)
        assertEquals(R.id.homeFragment, navController.currentDestination?.id)

        // The user leaves the app (the process stops a moment after its last activity) and comes back.
        shell.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shell.restart().start().resume()
        runUntil { navController.currentDestination?.id == R.id.interstitialAdFragment }
        assertEquals(R.id.interstitialAdFragment, navController.currentDestination?.id)
    }
}
