package com.zendevex.tvasports.channel

import androidx.navigation.findNavController
import com.nurun.tva_sports.R
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.screenTexts
import com.zendevex.tvasports.start.tapOnVideoTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// On the signed-in app's video tab, a tap on a channel's card opens the channel screen, which shows the
// replacement server's details of that channel.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInChannelTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun channelCardOpensItsDetails() {
        val main = tapOnVideoTab("Sports 1")
        val navController = main.findNavController(R.id.navHostFragment)

        val description = "Hockey, baseball et grands événements, en direct."
        runUntil { description in screenTexts(main.window.decorView) }
        assertEquals(R.id.channelDetailsFragment, navController.currentDestination?.id)
        assertTrue(description in screenTexts(main.window.decorView))
    }
}
