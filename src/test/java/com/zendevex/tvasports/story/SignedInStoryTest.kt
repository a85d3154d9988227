package com.zendevex.tvasports.story

import androidx.navigation.findNavController
import com.nurun.tva_sports.R
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.loadedUrl
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.startSignedIn
import com.zendevex.tvasports.start.tapComposeText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// From the app's own start: a tap on a story's card on the home feed opens the story screen, whose web view is
// told to load the configuration's story page for that story's slug (the replacement server's own), marked as seen by a
// signed-in user.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInStoryTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun storyCardOpensTheStoryPage() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)
        tapComposeText(main.window.decorView, "Les Harfangs blanchissent les Loups 3 à 0")

        runUntil { navController.currentDestination?.id == R.id.drariDorFragment && loadedUrl(main.window.decorView) != null }
        assertEquals(R.id.drariDorFragment, navController.currentDestination?.id)
        assertEquals("${backend.server.url}/web/story/harfangs-blanchissent-loups?connected=true&subscriber=false", loadedUrl(main.window.decorView))
    }
}
