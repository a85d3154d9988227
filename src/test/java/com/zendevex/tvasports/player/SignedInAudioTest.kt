package com.zendevex.tvasports.player

import android.Manifest
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.player.viewmodel.PlayerSharedViewModel
import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.music.player.MiniPlayerFragment
import com.sydarix.qub.toolbox.music.player.notification.PlayerNotificationForegroundService
import com.zendevex.tvasports.MainActivity
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.composeNodes
import com.zendevex.tvasports.start.RealTimeAudioTrack
import com.zendevex.tvasports.start.fragments
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.screenTexts
import com.zendevex.tvasports.start.scrollToText
import com.zendevex.tvasports.start.startSignedIn
import com.zendevex.tvasports.start.tapComposeText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import player3.ContentSelector
import player3.TrackPlayer

// The signed-in app plays the home feed's podcast episode, tapped on its card, through its ExoPlayer from the
// replacement server's audio file; the mini player, the full player, the media notification, the queue screen and
// the speaker picker follow it.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [RealTimeAudioTrack::class])
class SignedInAudioTest {
    @get:Rule
    val backend = BackendRule()

    private val episode = "La Ligne bleue, épisode 12"
    private val player get() = GlobalContext.get().get<PlayerSharedViewModel>()

    /** Scrolls the home feed to the episode's card, taps it and waits until the episode plays. */
    private fun playEpisode(main: MainActivity) {
        scrollToText(main.window.decorView, episode)
        tapComposeText(main.window.decorView, episode)
        runUntil { player.isPlayingLiveData.value == true }
        assertEquals(true, player.isPlayingLiveData.value)
    }

    private fun miniPlayer(main: MainActivity) = fragments(main.supportFragmentManager).filterIsInstance<MiniPlayerFragment>().first().requireView()

    @Test
    fun episodePlaysAndTheShowsNextEpisodeIsQueued() {
        val main = startSignedIn()
        playEpisode(main)
        runUntil { player.progressTimeLiveData.value == "0:03" }
        assertEquals("0:03", player.progressTimeLiveData.value)
        assertEquals("40:00", player.durationLiveData.value)
        assertEquals(listOf(episode, "La Ligne bleue, épisode 13"), GlobalContext.get().get<TrackPlayer>().getTracks()?.map { it.mediaTitle })
    }

    @Test
    fun miniPlayerOpensTheFullPlayerWhichSeeks() {
        val main = startSignedIn()
        playEpisode(main)
        assertTrue(episode in screenTexts(miniPlayer(main)))
        miniPlayer(main).performClick()
        runUntil { main.findViewById<View>(R.id.fullscreenPlayerProgressSeekBar)?.isShown == true }
        assertEquals(R.id.fullscreenPlayerFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
        val seekBar = main.findViewById<SeekBar>(R.id.fullscreenPlayerProgressSeekBar)
        val listener = shadowOf(seekBar).onSeekBarChangeListener
        listener.onStartTrackingTouch(seekBar)
        seekBar.progress = 50
        listener.onProgressChanged(seekBar, 50, true)
        listener.onStopTrackingTouch(seekBar)
        runUntil { player.progressTimeLiveData.value == "20:01" }
        assertTrue("20:01" in screenTexts(main.window.decorView))
    }

    @Test
    fun playingPostsTheMediaNotificationWhosePauseActsOnThePlayer() {
        val main = startSignedIn()
        playEpisode(main)
        // Android starts the service and hands it each intent the app sent.
        val app = RuntimeEnvironment.getApplication()
        val intents = generateSequence { shadowOf(app).nextStartedService }.toList()
        assertEquals("com.sydarix.qub.musique.player.action.PLAY", intents.last().action)
        val service = Robolectric.buildService(PlayerNotificationForegroundService::class.java, intents.first()).create().get()
        intents.forEachIndexed { start, intent -> service.onStartCommand(intent, 0, start) }
        runUntil { shadowOf(service).lastForegroundNotificationId == 1234 }
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(episode, notification.extras.getCharSequence("android.title"))
        val keys = notification.actions.map { shadowOf(it.actionIntent).savedIntent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)?.keyCode }
        assertTrue(KeyEvent.KEYCODE_MEDIA_PAUSE in keys)
        // Android hands the pause key to the service's media session, whose callback is the service's transportControls.
        service.transportControls.onPause()
        runUntil { player.isPlayingLiveData.value == false }
        assertEquals(false, player.isPlayingLiveData.value)
    }

    @Test
    fun aSecondPauseFromTheMediaSessionKeepsThePlayerPaused() {
        val main = startSignedIn()
        playEpisode(main)
        val controls = GlobalContext.get().get<MediaSessionCompat.Callback>()
        controls.onPause()
        runUntil { player.isPlayingLiveData.value == false }
        // A repeated headset or notification pause must not resume the episode.
        controls.onPause()
        runUntil { player.isPlayingLiveData.value == true }
        assertEquals(false, player.isPlayingLiveData.value)
    }

    @Test
    fun theEpisodeCountsAsPlayingOnlyWhileItPlays() {
        val main = startSignedIn()
        // What the mixed-content cards ask to highlight the playing episode's title.
        val playingState = GlobalContext.get().get<ContentSelector>()
        playingState.addObserver(main)
        playEpisode(main)
        val episodeDto = player.getCurrentTrack() as ContentDto
        runUntil { playingState.canPlay(episodeDto) }
        assertTrue(playingState.canPlay(episodeDto))
        player.togglePlayPause()
        runUntil { player.isPlayingLiveData.value == false && !playingState.canPlay(episodeDto) }
        assertFalse(playingState.canPlay(episodeDto))
    }

    @Test
    fun queueScreenListsTheQueue() {
        val main = startSignedIn()
        playEpisode(main)
        miniPlayer(main).performClick()
        runUntil { main.findViewById<View>(R.id.fullscreenNextTrackView)?.isShown == true }
        main.findViewById<View>(R.id.fullscreenNextTrackView).performClick()
        fun rows() = main.findViewById<RecyclerView>(R.id.queueRecyclerview)?.let { list -> (0 until list.childCount).flatMap { screenTexts(list.getChildAt(it)) } }.orEmpty()
        runUntil { "La Ligne bleue, épisode 13" in rows() }
        assertTrue(rows().containsAll(listOf(episode, "La Ligne bleue, épisode 13")))
    }

    @Test
    fun moreMenuPlacesTracksAsNamed() {
        val main = startSignedIn()
        playEpisode(main)
        val other = "Coup de sifflet, épisode 5"
        main.findViewById<View>(R.id.videoFragment).performClick()
        fun page() = fragments(main.supportFragmentManager).mapNotNull { it.view?.findViewById<RecyclerView>(R.id.swipeRefreshRecyclerView) }.firstOrNull { it.isShown }
        runUntil { other in screenTexts(main.window.decorView).also { if (other !in it) page()?.scrollBy(0, 600) } }
        val queue = GlobalContext.get().get<TrackPlayer>()
        fun titles() = queue.getTracks()?.map { it.mediaTitle }
        fun choose(item: String) {
            // The card's last clickable part is its more-menu button.
            fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
            val card = composeNodes(main.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == other } == true }
            all(card).last { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
            fun menu() = fragments(main.supportFragmentManager).firstOrNull { it.tag == "bottom_sheet_menu" }?.view
            runUntil { menu()?.let { item in screenTexts(it) } == true }
            fun row(view: View): View? = if (view is TextView && view.text == item) view.parent as View
                else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { row(group.getChildAt(it)) } }
            row(menu()!!)!!.performClick()
            runUntil { menu() == null }
        }
        choose("Add to queue")
        runUntil { titles()?.size == 3 }
        assertEquals(listOf(episode, "La Ligne bleue, épisode 13", other), titles())
        choose("Add next listen")
        runUntil { titles()?.size == 4 }
        assertEquals(listOf(episode, other, "La Ligne bleue, épisode 13", other), titles())
    }

    @Test
    fun speakerPickerListsThePhone() {
        val main = startSignedIn()
        playEpisode(main)
        // The user allows the Bluetooth permission that the mini player asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        main.findViewById<View>(R.id.miniPlayerSpeakerButton).performClick()
        fun picker() = main.supportFragmentManager.findFragmentByTag("bottom_sheet_speaker") as DialogFragment?
        runUntil { picker()?.view?.let { "This device" in screenTexts(it) } == true }
        assertTrue("This device" in screenTexts(picker()!!.requireView()))
    }

    @Test
    fun closingSavesTheProgressThatTheNextPlayReads() {
        val main = startSignedIn()
        playEpisode(main)
        runUntil { player.progressTimeLiveData.value == "0:05" }
        main.findViewById<View>(R.id.miniPlayerCloseImageButton).performClick()
        runUntil { backend.server.store.progressOf("u-1001", "500") != null }
        val saved = backend.server.store.progressOf("u-1001", "500")!!["progress"].toString().toDouble()
        assertTrue(saved >= 5)
        tapComposeText(main.window.decorView, episode)
        runUntil { (player.currentTrackLiveData.value as? ContentDto)?.progress == saved }
        assertEquals(saved, (player.currentTrackLiveData.value as ContentDto).progress, 0.0)
    }
}
