package com.zendevex.tvasports.browse

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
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

// Browse extras from the app's own start.
// Job G16: the video tab's catch-up link card opens the catch-up page with the lists of the server's page for it.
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
        runUntil { "Le Vestiaire" in screenTexts(main.window.decorView) }
        scrollListsToEnd(main.window.decorView)
        runUntil { "Horaire télé" in screenTexts(main.window.decorView) }
        tapComposeText(main.window.decorView, "Rattrapage")

        runUntil { navController.currentDestination?.id == R.id.catchUpFragment && "Zone Soccer" in screenTexts(main.window.decorView) }
        assertEquals(R.id.catchUpFragment, navController.currentDestination?.id)
        assertTrue(screenTexts(main.window.decorView).containsAll(listOf("Dernières vidéos", "Zone Soccer")))
    }
}

/** Scrolls each shown list under [view] to its last item, as a user swiping up would. */
private fun scrollListsToEnd(view: View) {
    if (!view.isShown) return
    if (view is RecyclerView) view.adapter?.let { view.scrollToPosition(it.itemCount - 1) }
    if (view is ViewGroup) (0 until view.childCount).forEach { scrollListsToEnd(view.getChildAt(it)) }
}
