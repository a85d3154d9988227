package com.zendevex.tvasports.ads

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.brightcove.BrightcoveVideoPlayerFragment
import app.player.viewmodel.PlayerSharedViewModel
import com.brightcove.player.view.BaseVideoView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.nurun.tva_sports.R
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

// With the server's advertisements: the home feed shows the inline slot that its video's advertisement
// places after it, and its audio episode plays after the pre-roll of the video ad dialog; the video's details play
// the in-player ad that the Brightcove player asks IMA for, and pausing the video later shows the pause ad.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInAdsTest {
    @get:Rule
    val backend = BackendRule()

    private fun imaLog() = ShadowLog.getLogsForTag("IMASDK").map { it.msg }

    private fun <T : View> all(type: Class<T>, view: View): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { all(type, view.getChildAt(it)) } else emptyList()

    @Test
    fun homeFeedShowsItsSlotAndPlaysTheAudioAfterItsPreRoll() {
        val main = startSignedIn()
        val feed = main.findViewById<RecyclerView>(R.id.swipeRefreshRecyclerView)
        fun slot() = all(AdManagerAdView::class.java, feed).firstOrNull { it.isShown }
        runUntil { (feed.adapter?.itemCount ?: 0) > 9 }
        // The slot follows the feed's video, the third item; the audio episode is the eighth.
        feed.scrollToPosition(3)
        runUntil { slot() != null }
        assertEquals("/6000/sports_app/hockey", slot()!!.adUnitId)

        feed.scrollToPosition(7)
        tapComposeText(main.window.decorView, "La Ligne bleue, épisode 12")
        val player = GlobalContext.get().get<PlayerSharedViewModel>()
        runUntil { player.currentTrackLiveData.value?.mediaTitle == "La Ligne bleue, épisode 12" }
        assertEquals("La Ligne bleue, épisode 12", player.currentTrackLiveData.value?.mediaTitle)
        val request = imaLog().single { it.startsWith("Ads requested: ") }
        assertTrue(request, request.contains("iu=/6000/sports_app/balados/&url=${backend.server.url}/balados/balado-la-ligne-bleue-12&"))
        assertTrue(imaLog().contains("Ad event: ALL_ADS_COMPLETED"))
    }

    @Test
    fun videoPlaysItsInPlayerAdAndShowsThePauseAd() {
        val main = startSignedIn()
        tapComposeText(main.window.decorView, "Episode 12: Faits saillants : Harfangs contre Loups")
        fun videoView() = fragments(main.supportFragmentManager).filterIsInstance<BrightcoveVideoPlayerFragment>()
            .firstOrNull()?.view?.let { all(BaseVideoView::class.java, it).firstOrNull() }
        runUntil { imaLog().contains("Ad event: ALL_ADS_COMPLETED") && videoView()?.isPlaying == true }
        val request = imaLog().single { it.startsWith("Ads requested: ") }
        assertTrue(request, request.startsWith("Ads requested: ${backend.server.url}/ads/vast?iu=/6000/sports_app/hockey&"))
        assertTrue(imaLog().containsAll(listOf("Ad event: STARTED", "Ad event: CONTENT_RESUME_REQUESTED")))
        assertEquals("Faits saillants : Harfangs contre Loups", videoView()!!.currentVideo.name)

        runUntil { videoView()!!.currentPosition > 6000 }
        videoView()!!.pause()
        runUntil { all(AdManagerAdView::class.java, videoView()!!).any { it.isShown } }
        assertEquals("/6000/sports_app/videos/le-vestiaire", all(AdManagerAdView::class.java, videoView()!!).single().adUnitId)
    }
}
