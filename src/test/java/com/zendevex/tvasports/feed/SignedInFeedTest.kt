package com.zendevex.tvasports.feed

import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.region.RegionDialogFragment
import app.session2.SessionRepository
import com.sydarix.qub.toolbox.feed.FeedFragment
import com.zendevex.tvasports.start.fragments
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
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
// Job E3: the feed's region dialog (opened by its region button's handler: the button shows only on regionalized
// feeds, and the feed mapper marks none) lists the regions; the one chosen is kept in the session and on the server.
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

    @Test
    fun regionChosenOnTheFeedIsSaved() {
        val main = startSignedIn()
        main.findNavController(R.id.navHostFragment).navigate(
            FeedNavigationDirections.actionToFeed(AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value), "hockey", "Hockey")
        )
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        runUntil { (host.childFragmentManager.primaryNavigationFragment as? FeedFragment)?.view != null }
        (host.childFragmentManager.primaryNavigationFragment as FeedFragment).onRegionButtonClick(null)

        fun dialog() = fragments(main.supportFragmentManager).filterIsInstance<RegionDialogFragment>().firstOrNull()
        runUntil { dialog()?.dialog?.isShowing == true }
        val list = dialog()!!.dialog!!.findViewById<RecyclerView>(R.id.layoutRecyclerView)
        runUntil { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("Montréal", "Québec"), screenTexts(list))
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val session = GlobalContext.get().get<SessionRepository>(named("QUB_CONNECT_AUTH_SERVICE"))
        runUntil { session.getUserSession()?.userRegion == 2 }
        assertEquals(2, session.getUserSession()?.userRegion)
        assertEquals(2, backend.server.store.region("u-1001"))
    }
}
