/*
 * Embeds an AutoPlayVideoView in Compose; the factory runs once, so the URL is set only at
 * creation.
 */
package compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import app.carousel.AutoPlayVideoView

@Composable
fun Preview(videoUrl: String) {
    AndroidView({
        val videoView = AutoPlayVideoView(it, null).apply {
            resizeMode = 4
            setVideoUrl(videoUrl)
        }
        videoView
    })
}
