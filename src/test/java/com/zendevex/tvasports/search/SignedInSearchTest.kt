package com.zendevex.tvasports.search

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.navigation.findNavController
import com.nurun.tva_sports.R
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.screenTexts
import com.zendevex.tvasports.start.startSignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// Search from the app's own start: a signed-in user on the home tab opens search from the action bar's search
// button, types a query, and sees the replacement server's matching story (and not the feed's other stories).
// Before any query, and again once the query is cleared, the search screen shows the server's search suggestions.
// With more stories found than the results show, the stories' "see all" lists every story found.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInSearchTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun signedInUserSearchesFromHome() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)
        val headline = "Les Harfangs blanchissent les Loups 3 à 0"
        runUntil { headline in screenTexts(main.window.decorView) }

        main.findViewById<View>(R.id.multiContentSearchButton).performClick()
        runUntil { navController.currentDestination?.id == R.id.searchFragment }
        assertEquals(R.id.searchFragment, navController.currentDestination?.id)
        runUntil { main.findViewById<SearchView>(R.id.searchView) != null }
        main.findViewById<SearchView>(R.id.searchView).setQuery("Harfangs", false)
        runUntil { headline in screenTexts(main.window.decorView) }
        assertTrue(headline in screenTexts(main.window.decorView))
        assertFalse("Les Marins remontent au deuxième rang" in screenTexts(main.window.decorView))
    }

    @Test
    fun searchShowsSuggestionsBeforeTyping() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)
        main.findViewById<View>(R.id.multiContentSearchButton).performClick()
        runUntil { navController.currentDestination?.id == R.id.searchFragment }
        runUntil { "Populaires" in screenTexts(main.window.decorView) }
        val texts = screenTexts(main.window.decorView)
        assertTrue("Populaires" in texts)
        assertTrue("Le Vestiaire" in texts)

        // A cleared query brings the suggestions back.
        main.findViewById<SearchView>(R.id.searchView).setQuery("Harfangs", false)
        runUntil { "Populaires" !in screenTexts(main.window.decorView) }
        main.findViewById<SearchView>(R.id.searchView).setQuery("", false)
        runUntil { "Populaires" in screenTexts(main.window.decorView) }
        assertTrue("Populaires" in screenTexts(main.window.decorView))
    }

    @Test
    fun seeAllListsEveryStoryFound() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)
        main.findViewById<View>(R.id.multiContentSearchButton).performClick()
        runUntil { main.findViewById<SearchView>(R.id.searchView) != null }
        main.findViewById<SearchView>(R.id.searchView).setQuery("r", false)
        fun seeAll() = main.findViewById<View>(R.id.searchCategoryHeaderSeeAllTextView)
        runUntil { seeAll()?.isShown == true }
        seeAll().performClick()
        val more = "Les Marins remontent au deuxième rang"
        runUntil { more in screenTexts(main.window.decorView) }
        assertEquals(R.id.searchSeeAllFragment, navController.currentDestination?.id)
        assertTrue(more in screenTexts(main.window.decorView))
    }
}
