package com.zendevex.tvasports.telrafen

import androidx.navigation.findNavController
import com.nurun.tva_sports.R
import com.sydarix.qub.toolbox.audio.show.TelraFenFragment
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.fragments
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.screenTexts
import com.zendevex.tvasports.start.tapOnVideoTab
import content.BaseSeasonDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// From the signed-in app's video tab, a tap on an audio show's card opens the audio show screen, which shows the
// replacement server's title, description and season of that show, with the season's episodes.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInAudioShowTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun showCardOpensItsDetails() {
        val main = tapOnVideoTab("La Zone payante")
        val navController = main.findNavController(R.id.navHostFragment)

        runUntil { navController.currentDestination?.id == R.id.telraFenFragment }
        assertEquals(R.id.telraFenFragment, navController.currentDestination?.id)
        fun details() = fragments(main.supportFragmentManager).filterIsInstance<TelraFenFragment>().firstOrNull()
        fun detailsTexts() = details()?.view?.let { screenTexts(it) }.orEmpty()
        val description = "Le balado des partisans : chaque lundi, on refait le week-end de la Ligue des Glaces au micro."
        runUntil { description in detailsTexts() }
        assertTrue(detailsTexts().containsAll(listOf("La Zone payante", description, "Saison 1")))
        // The episodes of the season shown, as the screen's episode list gets them.
        val details = details()!!
        val season = details.viewModel.mediaLiveData.value?.seasons?.contents?.firstOrNull() as BaseSeasonDto
        assertEquals(listOf("La Zone payante, épisode 2", "La Zone payante, épisode 1"),
            season.episodesLists.flatMap { list -> list.contents.map { it.label } })
        assertEquals(2, details.viewModel.getSeasonEpisodes(0).size)
    }
}
