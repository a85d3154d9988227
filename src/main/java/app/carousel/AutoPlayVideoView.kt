/*
 * A PlayerView that shows a placeholder image and, each time its window becomes visible, builds a
 * new muted ExoPlayer that loops a progressive stream from the stored URL. The view registers
 * itself as the player's listener. When playback first reaches READY it hides the placeholder, and
 * any playback error hides the whole view. When the window stops being visible, the player is
 * detached, stopped, released and cleared. setVideoUrl must be called before the window becomes
 * visible, because the URL is read only when a player is built.
 */
package app.carousel

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.ui.binding.ImageRootBinding
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.nurun.tva_sports.R
import util.ViewFinder

class AutoPlayVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        PlayerView(
                context,
                attrs
        ),
        Player.Listener {

    /**
     * Read only when createPlayer builds a media source, so changing it later does not affect a
     * player that is already running.
     */
    private var videoUrl: String = ""

    private val binding: ImageRootBinding

    private fun createPlayer(): SimpleExoPlayer {
        return SimpleExoPlayer.Builder(context).build().apply {
            // Each access to mediaSource builds a new source from the current videoUrl.
            setMediaSource(mediaSource)
            prepare()
            // Muted, starts as soon as it is prepared, and repeats the whole item without end.
            volume = 0f
            playWhenReady = true
            repeatMode = Player.REPEAT_MODE_ALL
        }
    }

    private fun disableController() {
        useController = false
    }

    fun setVideoUrl(videoUrl: String) {
        this.videoUrl = videoUrl
    }

    private val mediaSource: ProgressiveMediaSource
        get() {
            val dataSourceFactory =
                    DefaultDataSourceFactory(
                            context,
                            Util.getUserAgent(context, "RecyclerView VideoPlayer")
                    )
            val videoSource =
                    ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)))
            return videoSource
        }

    fun setPlaceholderImage(resId: Int) {
        binding.imageView.setImageResource(resId)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // The placeholder covers the view until frames can be shown; a later READY only sets GONE
        // again.
        if (playbackState == Player.STATE_READY) {
            binding.imageView.visibility = View.GONE
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        // Hides the entire view, not just the placeholder; nothing in this class makes it visible
        // again.
        visibility = View.GONE
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Returns early in the layout editor so no player is built there.
        if (isInEditMode) {
            return
        }

        if (visibility == View.VISIBLE) {
            // Restores the placeholder so it covers the view until the new player reports READY.
            binding.imageView.visibility = View.VISIBLE
            player = createPlayer()
            player?.addListener(this)
            disableController()
        } else {
            // The listener is removed first so callbacks caused by stopping and releasing do not
            // reach this view.
            player?.removeListener(this)
            player?.stop()
            player?.release()
            // Clearing the field lets the next visible transition build a fresh player, and turns
            // the null-safe calls above into no-ops.
            player = null
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.preview_video_view, this)

        // Fails at construction with the resource name if the inflated layout lacks the
        // placeholder, rather than failing later through the binding.
        val placeholder = ViewFinder.findChildViewById(R.id.videoPreviewPlaceholder, this) as ImageView?
        if (placeholder == null) {
            val resourceName = resources.getResourceName(R.id.videoPreviewPlaceholder)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding =
                ImageRootBinding(
                        this,
                        placeholder
                )
    }
}
