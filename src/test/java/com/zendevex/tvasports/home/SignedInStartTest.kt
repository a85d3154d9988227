package com.zendevex.tvasports.home

import androidx.navigation.findNavController
import com.nurun.tva_sports.R
import com.zendevex.tvasports.start.BackendRule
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

// Jobs B1 and G1 from the app's own start: a user who signed in earlier opens the launcher activity, the splash
// renews the session and closes, and the shell lands on the home tab filled with the replacement server's feed.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInStartTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun signedInUserLandsOnTheHomeFeed() {
        val main = startSignedIn()

        val navController = main.findNavController(R.id.navHostFragment)
        runUntil { navController.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, navController.currentDestination?.id)
        val headline = "Les Harfangs blanchissent les Loups 3 à 0"
        runUntil { headline in screenTexts(main.window.decorView) }
        assertTrue(headline in screenTexts(main.window.decorView))
    }
}
