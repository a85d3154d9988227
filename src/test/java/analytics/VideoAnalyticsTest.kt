package analytics

import android.os.Looper
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.fetchConfig
import com.zendevex.tvasports.start.runUntil
import jwplayer.BrightcoveAnalyticsTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import video.analytics.base.CatalogViewModel
import video.analytics.base.VideoPlayerParams
import java.time.Duration

// The live player's view model, as the app's Koin gives it, reports one playback (start, a heartbeat and its
// end) to the replacement server's video analytics tracker, each event with the video's fields.
@RunWith(RobolectricTestRunner::class)
class VideoAnalyticsTest {
    @get:Rule
    val backend = BackendRule()

    /** The live player's view model with its params set and its video loaded from the catalog. */
    private fun trackerWithVideo(): BrightcoveAnalyticsTracker {
        val koin = GlobalContext.get()
        koin.fetchConfig()
        val tracker = koin.get<CatalogViewModel>() as BrightcoveAnalyticsTracker
        tracker.setPlayerParams(VideoPlayerParams(referenceId = "SPORTS1", title = "Sports 1 en direct",
            brightcoveAnalyticsConfig = VideoMetadata(account = "acc-42", playerId = "live-player", sourceId = "src-7")))
        tracker.loadVideo()
        runUntil { tracker.video.value != null }
        return tracker
    }

    /** The events the server has received once [count] have come, after a moment for any more to arrive. */
    private fun receivedEvents(count: Int): List<Map<String, Any?>> {
        val deadline = System.currentTimeMillis() + 10_000
        while (synchronized(backend.server.store) { backend.server.store.analyticsEvents.size } < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        Thread.sleep(300)
        return synchronized(backend.server.store) { backend.server.store.analyticsEvents.toList() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.body() = this["body"] as Map<String, Any?>

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.query() = this["query"] as Map<String, String>

    @Test
    fun playbackSendsStartProgressAndEnd() {
        val tracker = trackerWithVideo()

        tracker.onPlaybackStarted()
        tracker.startTimer()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        tracker.pauseTimer()
        tracker.onPlaybackEnded()

        // One progress event per 10-second interval played.
        assertEquals(2, receivedEvents(4).count { it["event"] == "progress" })
        val events = receivedEvents(4).associateBy { it["event"] }
        assertEquals(setOf("start", "progress", "end"), events.keys)
        for (event in events.values) {
            assertEquals("410", event.body()["videoSource"])
            assertEquals("Sports 1 en direct", event.body()["videoTitle"])
            assertEquals("acc-42", event.body()["account"])
            assertEquals("src-7", event.body()["videoId"])
        }
        assertEquals("10", events.getValue("progress").query()["interval"])
        assertTrue(events.getValue("end").query().getValue("duration").toLong() >= 0)
    }

    @Test
    fun startAndEndAreSentOnce() {
        val tracker = trackerWithVideo()

        tracker.onPlaybackStarted()
        tracker.onPlaybackStarted()
        tracker.onPlaybackEnded()
        tracker.onPlaybackEnded()

        assertEquals(listOf("end", "start"), receivedEvents(2).map { it["event"] }.sortedBy { it as String })
    }
}
