package com.zendevex.tvasports.player

import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.player.viewmodel.PlayerSharedViewModel
import com.nurun.tva_sports.R
import com.sydarix.qub.toolbox.music.player.FullscreenPlayerFragment
import com.sydarix.qub.toolbox.music.player.MiniPlayerFragment
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.RealTimeAudioTrack
import com.zendevex.tvasports.start.fragments
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.screenTexts
import com.zendevex.tvasports.start.startSignedIn
import com.zendevex.tvasports.start.tapComposeText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// From the signed-in app's video tab, the live radio link plays the server's station (its stream answers before
// the player reports playing); a tap on the mini player opens the full-screen player, which shows the station and
// whose play/pause button pauses and resumes it.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [RealTimeAudioTrack::class])
class SignedInFullscreenPlayerTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun liveRadioLinkPlaysTheStationInTheFullscreenPlayer() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)
        val player = GlobalContext.get().get<PlayerSharedViewModel>()
        main.findViewById<View>(R.id.videoFragment).performClick()
        val station = "Radio Sports en direct"
        fun page() = fragments(main.supportFragmentManager).mapNotNull { it.view?.findViewById<RecyclerView>(R.id.swipeRefreshRecyclerView) }.firstOrNull { it.isShown }
        runUntil { station in screenTexts(main.window.decorView).also { if (station !in it) page()?.scrollBy(0, 600) } }
        tapComposeText(main.window.decorView, station)
        runUntil { player.isPlayingLiveData.value == true }
        assertEquals(true, player.isPlayingLiveData.value)
        assertEquals(station, player.currentTrackLiveData.value?.mediaTitle)

        fragments(main.supportFragmentManager).filterIsInstance<MiniPlayerFragment>().first().requireView().performClick()
        runUntil { navController.currentDestination?.id == R.id.fullscreenPlayerFragment }
        fun screen() = fragments(main.supportFragmentManager).filterIsInstance<FullscreenPlayerFragment>().firstOrNull()?.view
        runUntil { screen()?.let { station in screenTexts(it) } == true }
        assertTrue(station in screenTexts(screen()!!))

        val playPause = screen()!!.findViewById<View>(R.id.fullscreenPlayerPlayPauseImageButton)
        playPause.performClick()
        runUntil { player.isPlayingLiveData.value == false }
        assertEquals(false, player.isPlayingLiveData.value)
        playPause.performClick()
        runUntil { player.isPlayingLiveData.value == true }
        assertEquals(true, player.isPlayingLiveData.value)
        assertTrue(playPause.isSelected)
    }
}
