package com.zendevex.tvasports.player

import android.view.View
import androidx.navigation.findNavController
import app.player.viewmodel.PlayerSharedViewModel
import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.toolbox.music.player.FullscreenPlayerFragment
import com.sydarix.qub.toolbox.music.player.MiniPlayerFragment
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.fragments
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.screenTexts
import com.zendevex.tvasports.start.startSignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// With a live station playing in the signed-in app, a tap on the mini player opens the full-screen player, which
// shows the station's title, and its play/pause button pauses and resumes the player.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInFullscreenPlayerTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun miniPlayerOpensTheFullscreenPlayer() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)
        val player = GlobalContext.get().get<PlayerSharedViewModel>()
        val station = AudioStreamDto(stationName = "Radio Test", broadcasterKey = "test", mount = "TESTFM").apply { label = "Le retour de la Ligue" }
        player.playDeepLinkTracks(listOf(station))
        runUntil { player.isPlayingLiveData.value == true }

        fragments(main.supportFragmentManager).filterIsInstance<MiniPlayerFragment>().first().requireView().performClick()
        runUntil { navController.currentDestination?.id == R.id.fullscreenPlayerFragment }
        assertEquals(R.id.fullscreenPlayerFragment, navController.currentDestination?.id)
        fun screen() = fragments(main.supportFragmentManager).filterIsInstance<FullscreenPlayerFragment>().firstOrNull()?.view
        runUntil { screen()?.let { "Le retour de la Ligue" in screenTexts(it) } == true }
        assertTrue("Le retour de la Ligue" in screenTexts(screen()!!))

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
