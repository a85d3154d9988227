package compose.utils

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.nurun.tva_sports.R

/**
 * The round logo of a content's source, of the given diameter (the carousel cards' source logo
 * size by default); a click runs onClick.
 */
@Composable
fun QubSourceImage(
    imageUrl: String,
    @DrawableRes placeholderRes: Int,
    modifier: Modifier = Modifier,
    @DimenRes diameter: Int = R.dimen.card_seventeen_card_source_image_diameter,
    onClick: () -> Unit
) {
    val placeholder = painterResource(id = placeholderRes)
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        placeholder = placeholder,
        error = placeholder,
        contentScale = ContentScale.Crop,
        modifier = modifier
            .size(dimensionResource(id = diameter))
            .clip(CircleShape)
            .clickable(onClick = onClick)
    )
}
