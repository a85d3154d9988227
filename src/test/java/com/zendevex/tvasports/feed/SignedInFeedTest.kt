package com.zendevex.tvasports.feed

import android.view.View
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
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.screenTexts
import com.zendevex.tvasports.start.startSignedIn
import com.zendevex.tvasports.start.tapOnVideoTab
import com.zendevex.tvasports.start.tapViewText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// From the signed-in app's video tab:
// A tap on a feed's card opens the feed screen, with the feed's title in its header and its stories from the
// replacement server.
// A tap on a page's card opens the page screen with the page's lists from the replacement server.
// A tap on a section's title opens the list of all that section's items.
// The feed's region dialog (opened by its region button's handler: the button shows only on regionalized
// feeds, and the feed mapper marks none) lists the regions; the one chosen is kept in the session and on the server.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInFeedTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun feedCardShowsItsStories() {
        val main = tapOnVideoTab("Hockey")
        val story = "Échange majeur à Rivière-Grise"
        runUntil { story in screenTexts(main.window.decorView) }
        assertEquals(R.id.feedFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
        assertTrue(screenTexts(main.window.decorView).containsAll(listOf("Hockey", story)))
    }

    @Test
    fun pageCardShowsItsLists() {
        val main = tapOnVideoTab("Accueil")
        val story = "Les Harfangs blanchissent les Loups 3 à 0"
        runUntil { story in screenTexts(main.window.decorView) }
        assertEquals(R.id.pageFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
        assertTrue(screenTexts(main.window.decorView).containsAll(listOf("À la une", story)))
    }

    @Test
    fun sectionTitleListsTheSection() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)
        main.findViewById<View>(R.id.videoFragment).performClick()
        tapViewText(main.window.decorView, "Émissions")

        runUntil { navController.currentDestination?.id == R.id.multiContentSeeAllFragment && "La Zone payante" in screenTexts(main.window.decorView) }
        assertEquals(R.id.multiContentSeeAllFragment, navController.currentDestination?.id)
        assertTrue(screenTexts(main.window.decorView).containsAll(listOf("Le Vestiaire", "La Zone payante")))
    }

    @Test
    fun regionChosenOnTheFeedIsSaved() {
        val main = tapOnVideoTab("Hockey")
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
