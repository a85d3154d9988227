package com.zendevex.tvasports.videodetails

import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import app.player.brightcove.BrightcoveVideoPlayerFragment
import com.brightcove.player.view.BaseVideoView
import com.jwplayer.pub.view.JWPlayerView
import com.nurun.tva_sports.R
import com.sydarix.qub.toolbox.video.VideoDetailsFragment
import com.sydarix.videoplayer.VideoPlayerType
import com.zendevex.tvasports.MainActivity
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.fragments
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.startSignedIn
import com.zendevex.tvasports.start.tapComposeText
import jwplayer.JwVideoPlayerFragment
import media.MediaItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import player.events.PlayerBridge
import video.analytics.base.PlayerFragmentFactory

// From a show's page, a tap on an episode opens its details, whose player area holds the player that the app's
// factory gives for the video's type, fed with the episode's video from the player catalog (the replacement server).
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInVideoDetailsTest {
    @get:Rule
    val backend = BackendRule()

    private fun openEpisodeDetails(): Pair<MainActivity, VideoDetailsFragment> {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)
        main.findViewById<View>(R.id.videoFragment).performClick()
        tapComposeText(main.window.decorView, "Le Vestiaire")
        tapComposeText(main.window.decorView, "Episode 11: Le Vestiaire, épisode 11")
        fun details() = fragments(main.supportFragmentManager).filterIsInstance<VideoDetailsFragment>().singleOrNull()
        runUntil { details()?.view != null }
        return main to details()!!
    }

    private fun <T : View> find(type: Class<T>, view: View?): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(type, view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun onDemandEpisodePlaysInTheBrightcovePlayer() {
        val (main, _) = openEpisodeDetails()
        fun videoView() = fragments(main.supportFragmentManager).filterIsInstance<BrightcoveVideoPlayerFragment>()
            .firstOrNull()?.view?.let { find(BaseVideoView::class.java, it) }
        runUntil { videoView()?.currentVideo != null }

        assertEquals("Le Vestiaire, épisode 11", videoView()!!.currentVideo.name)
        assertTrue(videoView()!!.isPlaying)
    }

    @Test
    fun livePlayerIsSetUpWithTheEpisodeStream() {
        val (main, details) = openEpisodeDetails()
        // The details first attach their own player (on demand here); the live one takes its place afterwards.
        runUntil { details.childFragmentManager.findFragmentById(R.id.videoFragmentContainer)?.view != null }
        val live = GlobalContext.get().get<PlayerFragmentFactory>().createFragment(VideoPlayerType.LIVE) as JwVideoPlayerFragment
        details.childFragmentManager.beginTransaction().replace(R.id.videoFragmentContainer, live).commit()
        fun bridge() = find(JWPlayerView::class.java, live.view)?.player as? PlayerBridge
        fun items() = bridge()?.playerState?.playerSettings?.playlist.orEmpty().filterIsInstance<MediaItemData>()
        var given = emptyList<MediaItemData>()
        // The JW player core loads its classes and web player on first use, which can take a while in real time.
        val deadline = System.currentTimeMillis() + 60_000
        while (given.isEmpty() && System.currentTimeMillis() < deadline) {
            runUntil { items().also { if (it.isNotEmpty()) given = it }.isNotEmpty() }
        }

        // The JW player (its own player core, through the app's player controller) is given the episode's MP4 stream.
        assertEquals("${backend.server.url}/media/video-202.mp4", given.single().file)
        assertEquals("Le Vestiaire, épisode 11", given.single().title)
        assertTrue(main.findViewById<View>(R.id.videoFragmentContainer).isShown)
    }
}
