package radio

import android.app.Application
import android.os.Looper
import app.content4.CallerTaggedLogger
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.PlayerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player2.LiveRadioPlayer
import player2.TritonAudioPlayer
import player3.PlayerListener

// The live-radio job: a station is loaded into the app's live radio player (over the Triton player), played, paused
// and stopped, and the player's listener hears each state with the station.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveRadioPlayerTest {
    @Test
    fun playsPausesAndStopsALiveStation() {
        val player = LiveRadioPlayer(TritonAudioPlayer(RuntimeEnvironment.getApplication()), CallerTaggedLogger())
        val heard = mutableListOf<Pair<PlayerState, MediaItem2?>>()
        player.addListener(object : PlayerListener {
            override fun onStateChanged(state: PlayerState, mediaTrack: MediaItem2?) {
                heard.add(state to mediaTrack)
            }
        })
        val station = AudioStreamDto(stationName = "Radio Test", broadcasterKey = "test", mount = "TESTFM")

        player.setMediaTrack(station)
        player.play()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player.isPlaying())
        assertEquals(listOf(PlayerState.CONFIGURED_NEW_MEDIA, PlayerState.CONNECTING, PlayerState.PLAYING), heard.map { it.first })
        assertTrue(heard.all { it.second === station })

        heard.clear()
        player.pause()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.isPlaying())
        assertEquals(listOf(PlayerState.PAUSED), heard.map { it.first })

        heard.clear()
        player.stop(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.isPlaying())
        assertEquals(listOf(PlayerState.STOPPED), heard.map { it.first })
    }
}
