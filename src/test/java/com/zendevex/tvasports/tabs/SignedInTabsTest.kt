package com.zendevex.tvasports.tabs

import android.view.View
import androidx.navigation.findNavController
import com.nurun.tva_sports.R
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.loadedUrl
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.screenTexts
import com.zendevex.tvasports.start.startSignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// From the app's own start: the bottom bar's sport tab shows the configured sport's feed from the
// replacement server, and its results tab opens the configuration's results page in its web view.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInTabsTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun sportTabShowsTheSportFeed() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)
        main.findViewById<View>(R.id.sportFragment).performClick()
        val story = "Échange majeur à Rivière-Grise"
        runUntil { story in screenTexts(main.window.decorView) }
        assertEquals(R.id.sportFragment, navController.currentDestination?.id)
        assertTrue(story in screenTexts(main.window.decorView))
    }

    @Test
    fun resultsTabOpensTheResultsPage() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)
        main.findViewById<View>(R.id.resultFragment).performClick()
        runUntil { navController.currentDestination?.id == R.id.resultFragment && loadedUrl(main.window.decorView) != null }
        assertEquals("${backend.server.url}/web/results?native=true", loadedUrl(main.window.decorView))
    }
}
