/*
 * Loads a remote image with Coil's AsyncImage. The URL can get a width parameter, SVG URLs get an
 * SVG decoder, and an optional blur transformation and a color tint from resources can be applied.
 * One drawable resource serves as both the placeholder and the error image.
 */
package compose.utils

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.cards2.BlurTransformation
import app.ui.utils.isSvgUrl
import app.ui.utils.withWidthParam
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

@Composable
fun QubAsyncImage(
    imageUrl: String,
    modifier: Modifier = Modifier,
    @DrawableRes errorPlaceHolderResId: Int? = null,
    preferredWidth: Int = 0,
    showBlurred: Boolean = false,
    blurTransformation: BlurTransformation = BlurTransformation(),
    @ColorRes tintResId: Int? = null,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // Resolved once and used for both placeholder and error. A null id means neither is shown.
    val errorPlaceHolder = errorPlaceHolderResId?.let { painterResource(id = it) }

    // A preferredWidth of 0 leaves the URL as given. Any other value goes through withWidthParam.
    val url = if (preferredWidth != 0) imageUrl.withWidthParam(preferredWidth) else imageUrl

    // The tint color is resolved from resources on every composition. With no tintResId there is
    // no color filter. contentDescription is null, so accessibility services skip the image.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .apply {
                // The SVG check runs on the final URL, after any width parameter is added.
                if (url.isSvgUrl()) {
                    decoderFactory(SvgDecoder.Factory())
                }
                if (showBlurred) {
                    // Replaces any transformations on the request with the single blur
                    // transformation.
                    transformations(listOf(blurTransformation))
                }
            }
            .build(),
        contentDescription = null,
        error = errorPlaceHolder,
        placeholder = errorPlaceHolder,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = if (tintResId != null) ColorFilter.tint(
            colorResource(
                id = tintResId
            )
        ) else null
    )
}
