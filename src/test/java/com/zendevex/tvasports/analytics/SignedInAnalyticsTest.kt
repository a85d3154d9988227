package com.zendevex.tvasports.analytics

import android.app.Activity
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.widget.SearchView
import backend.BackendStore
import com.nurun.tva_sports.R
import com.segment.analytics.Analytics
import com.sydarix.qub.toolbox.video.VideoDetailsFragment
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.RealTimeAudioTrack
import com.zendevex.tvasports.start.fragments
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.scrollToText
import com.zendevex.tvasports.start.startSignedIn
import com.zendevex.tvasports.start.tapComposeText
import com.zendevex.tvasports.start.tapOnVideoTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLog
import targeting.CustomTargetingService
import java.time.Duration

// The screen trackers follow the screens shown in the signed-in app, and the search's see-all screen
// reaches Segment (whose batches the replacement server receives), Firebase Analytics and comScore. So do the
// players' playing and percent-played events, of a video episode and of a podcast episode. An
// episode's details read the identity service's targeting of the signed-in user. The app's LoggerService
// writes to Android's log.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInAnalyticsTest {
    @get:Rule
    val backend = BackendRule()

    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    private fun segmentMessages() = backend.server.store.analyticsEvents.filter { it["event"] == "segment" }
        .flatMap { ((it["body"] as Map<*, *>)["batch"] as List<*>) }.map { it as Map<*, *> }

    private fun assertPlayerEventReachesEachProvider(main: Activity, event: String) {
        assertTrue(logged("comScore").any { "name=$event," in it })
        assertTrue(logged("FA").any { "event_name=$event," in it })
        Analytics.with(main).flush()
        runUntil { segmentMessages().any { it["event"] == event } }
        assertTrue(segmentMessages().any { it["type"] == "track" && it["event"] == event })
    }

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
        runUntil { segmentMessages().any { it["type"] == "screen" && it["name"] == "see_all" } }
        assertTrue(segmentMessages().any { it["type"] == "screen" && it["name"] == "see_all" })
    }

    @Test
    fun videoEpisodeSendsPlayingAndPercentPlayed() {
        val main = tapOnVideoTab("Le Vestiaire")
        tapComposeText(main.window.decorView, "Episode 11: Le Vestiaire, épisode 11")
        runUntil { logged("FA").any { "event_name=track_player_playing," in it } }
        assertPlayerEventReachesEachProvider(main, "track_player_playing")
        // The 25-minute episode plays on; the video tracker sends the percent played at 95%.
        repeat(30) { if (logged("FA").none { "event_name=track_player_percent_played," in it }) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1)) }
        assertPlayerEventReachesEachProvider(main, "track_player_percent_played")
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [RealTimeAudioTrack::class])
    fun podcastEpisodeHeardNearlyToItsEndSendsThePercentPlayed() {
        // A 20-second episode, played at its pace: the audio tracker sends the percent played at 90% heard.
        @Suppress("UNCHECKED_CAST")
        (backend.server.store.data["entities"] as List<MutableMap<String, Any?>>).first { BackendStore.key(it["id"]) == "500" }["durationMillis"] = 20_000
        val main = startSignedIn()
        scrollToText(main.window.decorView, "La Ligne bleue, épisode 12")
        tapComposeText(main.window.decorView, "La Ligne bleue, épisode 12")
        // A loaded machine may feed the player slower than the clock runs: it gets up to three waits.
        repeat(3) { runUntil { logged("FA").any { "event_name=track_player_percent_played," in it } } }
        assertTrue(logged("FA").any { "event_name=track_player_percent_played," in it && "percentage_key=90" in it })
        assertPlayerEventReachesEachProvider(main, "track_player_percent_played")
    }

    @Test
    fun episodeDetailsReadTheUsersTargeting() {
        val main = tapOnVideoTab("Le Vestiaire")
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
