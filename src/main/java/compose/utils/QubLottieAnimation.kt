/*
 * Plays a Lottie animation from an asset file in an endless loop. The composition is loaded and
 * remembered, an animated progress state is derived from it, and LottieAnimation draws the current
 * frame scaled to fit.
 */
package compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun QubLottieAnimation(
    lottieFileName: String,
    modifier: Modifier = Modifier
) {

    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(lottieFileName))

    // IterateForever restarts the animation each time it ends. It never settles on a final frame.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )
    // Progress is passed as a lambda, so the current value is read when the frame is drawn.
    LottieAnimation(
        modifier = modifier,
        composition = composition,
        progress = { progress },
        contentScale = ContentScale.Fit
    )
}
