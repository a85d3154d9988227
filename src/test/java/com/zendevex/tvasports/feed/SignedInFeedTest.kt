package com.zendevex.tvasports.feed

import androidx.navigation.findNavController
import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.toolbox.FeedNavigationDirections
import com.sydarix.qub.toolbox.NavigationDirections2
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

// Job G6: from the signed-in home tab, a feed opened by its slug (as a feed card, a search result or a deep link
// does) shows its title in the header and the feed's stories from the replacement server.
// Job G5: a page's step opens the page screen with the page's lists from the replacement server.
// Job G7: a section's "see all" opens the list of that section's items.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInFeedTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun openedFeedShowsItsStories() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)

        navController.navigate(
            FeedNavigationDirections.actionToFeed(AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value), "hockey", "Hockey")
        )
        val story = "Échange majeur à Rivière-Grise"
        runUntil { story in screenTexts(main.window.decorView) }
        assertEquals(R.id.feedFragment, navController.currentDestination?.id)
        val texts = screenTexts(main.window.decorView)
        assertTrue("Hockey" in texts)
        assertTrue(story in texts)
    }

    @Test
    fun openedPageShowsItsLists() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)

        val page = PageDto("LATEST_VIDEOS").apply { slug = "videos"; label = "Vidéos" }
        navController.navigate(ContentActionFactory().createContentStep(page).getDestination())
        val show = "Le Vestiaire"
        runUntil { show in screenTexts(main.window.decorView) }
        assertEquals(R.id.pageFragment, navController.currentDestination?.id)
        val texts = screenTexts(main.window.decorView)
        assertTrue("Dernières vidéos" in texts)
        assertTrue(show in texts)
    }

    @Test
    fun sectionSeeAllListsTheSection() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)

        navController.navigate(NavigationDirections2.create("emissions", "Émissions", "TVAS", "VIDEO_PARENT"))
        runUntil { "La Zone payante" in screenTexts(main.window.decorView) }
        assertEquals(R.id.multiContentSeeAllFragment, navController.currentDestination?.id)
        val texts = screenTexts(main.window.decorView)
        assertTrue("Le Vestiaire" in texts)
        assertTrue("La Zone payante" in texts)
    }
}
