package com.zendevex.tvasports.channel

import androidx.navigation.findNavController
import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.ChannelDto
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.screenTexts
import com.zendevex.tvasports.start.startSignedIn
import navigation.ContentActionFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// Job G8: from the signed-in home tab, a channel's step (as its card in the live carousel gives) opens the channel
// screen, which shows the replacement server's details of that channel.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInChannelTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun channelStepOpensItsDetails() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)

        val channel = ChannelDto().apply { slug = "sports-2"; label = "Sports 2" }
        navController.navigate(ContentActionFactory().createContentStep(channel).getDestination())
        val description = "Soccer, course à pied et sports d'hiver."
        runUntil { description in screenTexts(main.window.decorView) }
        assertEquals(R.id.channelDetailsFragment, navController.currentDestination?.id)
        assertTrue(description in screenTexts(main.window.decorView))
    }
}
