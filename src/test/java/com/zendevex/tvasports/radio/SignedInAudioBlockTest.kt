package com.zendevex.tvasports.radio

import androidx.navigation.findNavController
import com.nurun.tva_sports.R
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.screenTexts
import com.zendevex.tvasports.start.startSignedIn
import com.zendevex.tvasports.start.tapComposeText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// On the home feed, an audio block's "Listen segments" opens the audio block page, which shows the block, its
// uncut audio and its segments as the replacement server gives them.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInAudioBlockTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun listenSegmentsOpensTheAudioBlock() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)
        tapComposeText(main.window.decorView, "Listen segments")

        val shown = listOf("Les Partisans du 14 décembre", "Les Partisans du 14 décembre, émission complète",
            "Le tour des matchs du week-end", "Le départ du capitaine des Loups", "Vos appels")
        runUntil { screenTexts(main.window.decorView).containsAll(shown) }
        assertEquals(R.id.alvaRixFragment, navController.currentDestination?.id)
        assertTrue(screenTexts(main.window.decorView).containsAll(shown))
    }
}
