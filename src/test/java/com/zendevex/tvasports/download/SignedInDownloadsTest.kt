package com.zendevex.tvasports.download

import android.app.DownloadManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.player.viewmodel.PlayerSharedViewModel
import app.player2.PlaybackController
import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.MediaType
import com.sydarix.qub.toolbox.music.player.MiniPlayerFragment
import com.zendevex.tvasports.MainActivity
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.RealTimeAudioTrack
import com.zendevex.tvasports.start.completeDownloads
import com.zendevex.tvasports.start.fragments
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.screenTexts
import com.zendevex.tvasports.start.scrollToText
import com.zendevex.tvasports.start.startSignedIn
import com.zendevex.tvasports.start.tapComposeText
import kotlinx.coroutines.runBlocking
import media.library2.AudioLibraryApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import usecase.ContentSource
import java.io.File

// Downloads from the signed-in app's full player: its more menu's "Download" queues the playing episode in
// the DownloadManager, which completes it into the app's files, and "Remove from download", once confirmed,
// deletes it; a queued download's "Cancel download", once confirmed, says it is deleted; the downloaded
// episode plays from its file with the server gone; the local library and so the episode's downloaded state
// outlive a restart of the app.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [RealTimeAudioTrack::class])
class SignedInDownloadsTest {
    @get:Rule
    val backend = BackendRule()

    private val episode = "La Ligne bleue, épisode 12"
    private val player get() = GlobalContext.get().get<PlayerSharedViewModel>()
    private val file get() = File(RuntimeEnvironment.getApplication().getExternalFilesDir(MediaType.AUDIO.toString()), "500")

    /** Plays the home feed's episode, opens the full player and downloads the episode from its more menu; unless [complete], it stays queued. */
    private fun downloadEpisode(complete: Boolean = true): MainActivity {
        val main = startSignedIn()
        scrollToText(main.window.decorView, episode)
        tapComposeText(main.window.decorView, episode)
        runUntil { player.isPlayingLiveData.value == true }
        fragments(main.supportFragmentManager).filterIsInstance<MiniPlayerFragment>().first().requireView().performClick()
        runUntil { main.findViewById<View>(R.id.fullscreenPlayerMenuImageButton)?.isShown == true }
        pickInMenu(main, "Download")
        if (!complete) return main
        runUntil { completeDownloads().isNotEmpty() }
        runUntil { file.exists() }
        return main
    }

    /** Opens the full player's more menu and taps its item [item]. */
    private fun pickInMenu(main: MainActivity, item: String) {
        main.findViewById<View>(R.id.fullscreenPlayerMenuImageButton).performClick()
        fun menu() = fragments(main.supportFragmentManager).firstOrNull { it.tag == "bottom_sheet_menu" }?.view
        runUntil { menu()?.let { item in screenTexts(it) } == true }
        fun row(view: View): View? = if (view is TextView && view.text == item) view.parent as View
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { row(group.getChildAt(it)) } }
        row(menu()!!)!!.performClick()
        runUntil { menu() == null }
    }

    /** Taps "Delete" on the confirmation dialog that a removal or cancellation opens. */
    private fun confirmDelete(main: MainActivity) {
        fun dialog() = fragments(main.supportFragmentManager).mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }.firstOrNull()
        runUntil { dialog()?.let { "Delete" in screenTexts(it) } == true }
        tapComposeText(dialog()!!, "Delete")
    }

    @Test
    fun downloadCompletesAndRemoveDeletesItOnceConfirmed() {
        val main = downloadEpisode()
        assertTrue(file.length() > 0)
        pickInMenu(main, "Remove from download")
        confirmDelete(main)
        runUntil { !file.exists() }
        assertFalse(file.exists())
        assertTrue(runBlocking { GlobalContext.get().get<AudioLibraryApi>().listAudio() }.data.orEmpty().isEmpty())
    }

    @Test
    fun cancellingAQueuedDownloadSaysItIsDeleted() {
        val main = downloadEpisode(complete = false)
        runUntil { shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java)).requestCount > 0 }
        pickInMenu(main, "Cancel download")
        confirmDelete(main)
        val deleted = main.getString(R.string.delete_audio_from_downloads_snackbar_message)
        runUntil { deleted in screenTexts(main.window.decorView) }
        assertTrue(deleted in screenTexts(main.window.decorView))
    }

    @Test
    fun downloadedEpisodePlaysFromItsFileOffline() {
        downloadEpisode()
        backend.server.stop()
        player.togglePlayPause()
        runUntil { player.isPlayingLiveData.value == false }
        player.togglePlayPause()
        val local = GlobalContext.get().get<PlaybackController>(named("RADIO_LOCAL_PLAYER_SERVICE")).getPlayer()!!
        runUntil { local.currentMediaItem?.playbackProperties?.uri?.scheme == "file" && player.isPlayingLiveData.value == true }
        assertEquals(file.toURI().path, local.currentMediaItem?.playbackProperties?.uri?.path)
        assertEquals(true, player.isPlayingLiveData.value)
    }

    @Test
    fun downloadedStateOutlivesARestart() {
        downloadEpisode()
        val audio = runBlocking { GlobalContext.get().get<AudioLibraryApi>().listAudio() }.data!!.single()
        // The process ends; the app starts again with what it left in its preferences and files.
        stopKoin()
        RuntimeEnvironment.getApplication().onCreate()
        val library = runBlocking { GlobalContext.get().get<AudioLibraryApi>().listAudio() }.data!!
        assertEquals(listOf(episode), library.map { it.title })
        assertTrue(runBlocking { GlobalContext.get().get<ContentSource>().isDownloaded(library.single() as AudioDto) })
        assertEquals(audio.fileUrl, library.single().fileUrl)
    }
}
