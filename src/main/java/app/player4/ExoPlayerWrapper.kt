/*
 * Adapts a wrapped ExoPlayer to the playback controller interface. setUri or setSourceUrl builds a
 * progressive media source and stores it, and prepare later hands that source to the player. While
 * mediaSource is null, prepare does nothing.
 */
package app.player4

import android.net.Uri
import app.player2.AudioFocusController
import app.player2.PlaybackController
import app.player2.WrappedExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

class ExoPlayerWrapper(
    private val dataSourceFactory: DefaultDataSourceFactory,
    private var mediaSource: MediaSource?,
    private val player: WrappedExoPlayer
) : PlaybackController {
    override fun prepare() {
        mediaSource?.let {
            // The current position is passed as the start position, so a seekTo made just before
            // prepare decides where the new source starts.
            player.setMediaSource(it, player.currentPosition)
            player.prepare()
        }
    }

    override fun seekTo(windowIndex: Int, positionMs: Long) =
        player.seekTo(windowIndex, positionMs)

    override fun stop() {
        player.stop()
        // After clearing, the player has no media until prepare sets the source again.
        player.clearMediaItems()
    }

    override val currentPosition: Long
        get() = player.currentPosition

    override val currentWindowIndex: Int
        get() = player.currentWindowIndex

    override fun getPlayer(): Player = player

    override fun setUri(uri: Uri?) {
        // A null uri leaves the previous source in place.
        uri?.let {
            mediaSource =
                ProgressiveMediaSource.Factory { dataSourceFactory.createDataSource() }
                    .createMediaSource(MediaItem.fromUri(uri))
        }
    }

    override fun setSourceUrl(url: String) {
        mediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
    }

    override fun attach(
        listener: AudioFocusController.BecomingNoisyListener,
        playbackStateListener: Player.Listener
    ) {
        player.setBecomingNoisyListener(listener)
        player.addListener(playbackStateListener)
    }

    override fun getDuration(): Long = player.duration
}
