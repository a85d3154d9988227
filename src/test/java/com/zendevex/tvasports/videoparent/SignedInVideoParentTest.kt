package com.zendevex.tvasports.videoparent

import androidx.navigation.findNavController
import com.nurun.tva_sports.R
import com.sydarix.qub.toolbox.video.videoParent.VideoParentFragment
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.fragments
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

// From the signed-in app's video tab, a tap on a show's card opens the video parent screen, which shows the
// replacement server's title, description and episodes of that show.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInVideoParentTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun showCardOpensItsDetails() {
        val main = tapOnVideoTab("Le Vestiaire")
        val navController = main.findNavController(R.id.navHostFragment)

        runUntil { navController.currentDestination?.id == R.id.videoParentFragment }
        assertEquals(R.id.videoParentFragment, navController.currentDestination?.id)
        fun detailsTexts() = fragments(main.supportFragmentManager).filterIsInstance<VideoParentFragment>()
            .firstOrNull()?.view?.let { screenTexts(it) }.orEmpty()
        val description = "Chaque semaine, trois anciens joueurs refont les matchs de la Ligue des Glaces."
        runUntil { description in detailsTexts() }
        assertTrue(detailsTexts().containsAll(listOf("Le Vestiaire", description, "Episode 11: Le Vestiaire, épisode 11")))
    }
}
