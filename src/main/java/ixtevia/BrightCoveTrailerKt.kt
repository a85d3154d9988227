/*
 * Hosts one remembered BrightCoveTrailerView in Compose through AndroidView, filling the available
 * space, and sets the given video's trailer on it.
 */
package ixtevia

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.sydarix.qub.common.media.dto.VideoDto
import app.ixtevia.BrightCoveTrailerView

@Composable
fun BrightCoveTrailerComposable(
    video: VideoDto
) {
    val context = LocalContext.current
    val videoView = remember { BrightCoveTrailerView(context) }
    // Keyed on video: a new video first disposes the prior effect, which releases the view, then
    // calls setTrailer again on the same remembered view.
    DisposableEffect(video) {
        videoView.setTrailer(video)
        BrightCoveViewDisposer(videoView)
    }
    AndroidView(factory = { videoView }, modifier = Modifier.fillMaxSize())
}
