package com.zendevex.tvasports.analytics

import android.util.Log
import android.view.View
import androidx.appcompat.widget.SearchView
import com.nurun.tva_sports.R
import com.segment.analytics.Analytics
import com.sydarix.qub.toolbox.video.VideoDetailsFragment
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.fragments
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.startSignedIn
import com.zendevex.tvasports.start.tapComposeText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLog
import targeting.CustomTargetingService

// Jobs O1–O4: the screen trackers follow the screens shown in the signed-in app, and the search's see-all screen
// reaches Segment (whose batches the replacement server receives), Firebase Analytics and comScore. Job O6: an
// episode's details read the identity service's targeting of the signed-in user. Job O7: the app's LoggerService
// writes to Android's log.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInAnalyticsTest {
    @get:Rule
    val backend = BackendRule()

    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun screenViewReachesEachProvider() {
        val main = startSignedIn()
        main.findViewById<View>(R.id.multiContentSearchButton).performClick()
        runUntil { main.findViewById<SearchView>(R.id.searchView) != null }
        main.findViewById<SearchView>(R.id.searchView).setQuery("r", false)
        fun seeAll() = main.findViewById<View>(R.id.searchCategoryHeaderSeeAllTextView)
        runUntil { seeAll()?.isShown == true }
        seeAll().performClick()

        runUntil { logged("comScore").any { "name=see_all" in it } }
        assertTrue(logged("comScore").any { "name=see_all" in it && "ns_type=view" in it })
        assertTrue(logged("FA").any { "event_name=see_all" in it && "user_id=u-1001" in it })
        // Segment sends its queue in batches; a flush sends it now.
        Analytics.with(main).flush()
        fun segmentMessages() = backend.server.store.analyticsEvents.filter { it["event"] == "segment" }
            .flatMap { ((it["body"] as Map<*, *>)["batch"] as List<*>) }.map { it as Map<*, *> }
        runUntil { segmentMessages().any { it["type"] == "screen" && it["name"] == "see_all" } }
        assertTrue(segmentMessages().any { it["type"] == "screen" && it["name"] == "see_all" })
    }

    @Test
    fun episodeDetailsReadTheUsersTargeting() {
        val main = startSignedIn()
        main.findViewById<View>(R.id.videoFragment).performClick()
        tapComposeText(main.window.decorView, "Le Vestiaire")
        tapComposeText(main.window.decorView, "Episode 11: Le Vestiaire, épisode 11")
        runUntil { fragments(main.supportFragmentManager).filterIsInstance<VideoDetailsFragment>().any { it.view != null } }

        val targeting = mapOf("abonne" to "oui", "sport" to "hockey")
        runUntil { GlobalContext.get().get<CustomTargetingService>().targeting == targeting }
        assertEquals(targeting, GlobalContext.get().get<CustomTargetingService>().targeting)
        assertTrue(backend.server.store.analyticsEvents.any { it["event"] == "targeting" })
    }

    @Test
    fun loggerServiceWritesToTheLog() {
        // With the socket's token path unknown to the server, the token provider's failure goes to LoggerService.
        @Suppress("UNCHECKED_CAST")
        val mock = ((backend.server.store.data["config"] as Map<String, Any?>)["configurationValues"] as Map<String, Any?>)["mock"]
        @Suppress("UNCHECKED_CAST")
        ((mock as Map<String, Any?>)["socket"] as MutableMap<String, Any?>)["tokenPath"] = "/socket/no-token"
        startSignedIn()
        fun errors() = ShadowLog.getLogsForTag("SocketTokenProvider").filter { it.type == Log.ERROR }
        runUntil { errors().isNotEmpty() }
        assertTrue(errors().any { "org.json.JSONException" in it.msg })
    }
}
