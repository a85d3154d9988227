package com.zendevex.tvasports.browse

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.moremenu.MoreMenuFragment2
import com.nurun.tva_sports.R
import com.zendevex.tvasports.MainActivity
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.fragments
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.screenTexts
import com.zendevex.tvasports.start.startSignedIn
import com.zendevex.tvasports.start.tapComposeText
import exclusivecontent.ExclusiveContentDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// Browse extras from the app's own start.
// The video tab's catch-up link card opens the catch-up page with the lists of the server's page for it.
// A show that the server marks as sponsored shows the configuration's sponsors title and its sponsors' logos.
// An instant story card at the end of the home feed opens the swipeable pages, with their tutorial overlay.
// A tap on an audio locked to subscribers shows the lock dialog with the server's lock title.
// The story screen's more menu adds the story to the library, removes it and follows its source,
// each command running to its end after the sheet has closed and showing its result message; its share item shares
// the story's address.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInBrowseExtrasTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun catchUpLinkOpensTheCatchUpPage() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)
        main.findViewById<View>(R.id.videoFragment).performClick()
        scrollTo(main, "Rattrapage")
        tapComposeText(main.window.decorView, "Rattrapage")

        val firstCard = "Les trois buts et les meilleurs arrêts du match de mardi."
        runUntil { navController.currentDestination?.id == R.id.catchUpFragment && firstCard in screenTexts(main.window.decorView) }
        assertEquals(R.id.catchUpFragment, navController.currentDestination?.id)
        assertTrue(screenTexts(main.window.decorView).toString(), screenTexts(main.window.decorView).containsAll(listOf("Dernières vidéos", firstCard)))
    }

    @Test
    fun sponsoredShowShowsItsSponsors() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)
        main.findViewById<View>(R.id.videoFragment).performClick()
        tapComposeText(main.window.decorView, "Zone Soccer")

        fun sponsors() = main.window.decorView.findViewById<ViewGroup>(R.id.sponsorsFlexboxLayout)
        runUntil { navController.currentDestination?.id == R.id.videoParentFragment && sponsors()?.isShown == true }
        assertTrue("Présenté par" in screenTexts(main.window.decorView))
        assertEquals(2, sponsors().childCount)
    }

    @Test
    fun instantStoryCardOpensItsPages() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)
        scrollTo(main, "En bref : hockey")
        tapComposeText(main.window.decorView, "En bref : hockey")

        val firstPage = "Les Harfangs blanchissent les Loups 3 à 0"
        runUntil { navController.currentDestination?.id == R.id.instantStoriesFragment && firstPage in screenTexts(main.window.decorView) }
        assertTrue(firstPage in screenTexts(main.window.decorView))
        assertTrue(main.findViewById<View>(R.id.tutorialInstantStories).isShown)
    }

    @Test
    fun lockedAudioShowsTheLockDialog() {
        val main = startSignedIn()
        scrollTo(main, "Coup de sifflet, épisode 6")
        tapComposeText(main.window.decorView, "Coup de sifflet, épisode 6")

        fun dialog() = fragments(main.supportFragmentManager).filterIsInstance<ExclusiveContentDialog>().firstOrNull()?.view
        runUntil { dialog()?.let { "Réservé aux abonnés" in screenTexts(it) } == true }
        assertTrue("Réservé aux abonnés" in screenTexts(dialog()!!))
    }

    @Test
    fun storyMoreMenuCommandsShowTheirResults() {
        val main = startSignedIn()
        scrollTo(main, "Les Marins remontent au deuxième rang")
        tapComposeText(main.window.decorView, "Les Marins remontent au deuxième rang")
        runUntil { main.findNavController(R.id.navHostFragment).currentDestination?.id == R.id.drariDorFragment }

        pickInMoreMenu(main, "Add to library")
        runUntil { "Snackbar success add story to library" in screenTexts(main.window.decorView) }
        assertTrue("Snackbar success add story to library" in screenTexts(main.window.decorView))
        pickInMoreMenu(main, "Remove from library")
        runUntil { "Snackbar success remove story from library" in screenTexts(main.window.decorView) }
        assertTrue("Snackbar success remove story from library" in screenTexts(main.window.decorView))
        pickInMoreMenu(main, "Add source to library")
        runUntil { "Snackbar success add feed to library" in screenTexts(main.window.decorView) }
        assertTrue("Snackbar success add feed to library" in screenTexts(main.window.decorView))
        pickInMoreMenu(main, "Share")
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("${backend.server.url}/web/story/marins-remontent-au-deuxieme-rang", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** Opens the story screen's more menu from its action bar (once the story has loaded) and taps its item [text]. */
    private fun pickInMoreMenu(main: MainActivity, text: String) {
        fun sheet() = fragments(main.supportFragmentManager).filterIsInstance<MoreMenuFragment2>().firstOrNull()?.view
        runUntil { sheet() != null || main.findViewById<View>(R.id.actionBarImage)?.performClick().let { false } }
        fun item(view: View): View? = when {
            view is TextView && view.text.toString() == text -> generateSequence(view as View) { it.parent as? View }.first { it.isClickable }
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { item(view.getChildAt(it)) }
            else -> null
        }
        runUntil { sheet()?.let { item(it) } != null }
        item(sheet()!!)!!.performClick()
        runUntil { fragments(main.supportFragmentManager).none { it is DialogFragment } }
    }

    /** Scrolls the shown lists down, an item at a time as a user swiping up would, until [text] is on screen. */
    private fun scrollTo(main: MainActivity, text: String) {
        fun scrollDown(view: View) {
            if (!view.isShown) return
            if (view is RecyclerView && view.layoutManager?.canScrollVertically() == true && view.childCount > 0) {
                view.scrollToPosition(minOf(view.getChildAdapterPosition(view.getChildAt(view.childCount - 1)) + 1, view.adapter!!.itemCount - 1))
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { scrollDown(view.getChildAt(it)) }
        }
        runUntil { (text in screenTexts(main.window.decorView)).also { if (!it) scrollDown(main.window.decorView) } }
    }
}
