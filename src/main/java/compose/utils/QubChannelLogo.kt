package compose.utils

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource

/**
 * A channel's logo drawn whole in a square of the given dimension; the placeholder shows while
 * the image loads or when it fails. A null URL shows the placeholder only.
 */
@Composable
fun QubChannelLogo(
    imageUrl: String?,
    @DrawableRes placeholderImageResId: Int?,
    @DimenRes sizeResId: Int,
    modifier: Modifier = Modifier,
) {
    QubAsyncImage(
        imageUrl = imageUrl.orEmpty(),
        modifier = modifier.size(dimensionResource(id = sizeResId)),
        errorPlaceHolderResId = placeholderImageResId,
        contentScale = ContentScale.Fit,
    )
}
