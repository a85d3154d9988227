package com.zendevex.tvasports.videodetails

import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import app.player.brightcove.BrightcoveVideoPlayerFragment
import com.brightcove.player.view.BaseVideoView
import com.nurun.tva_sports.R
import com.sydarix.qub.toolbox.video.VideoDetailsFragment
import com.zendevex.tvasports.MainActivity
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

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
}
