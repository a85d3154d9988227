package app.carousel.card

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.nurun.tva_sports.R
import app.ui.utils.withWidthParam

@Composable
fun RoundedImageView(
    model: Any? = null,
    imageUrl: String,
    @DrawableRes placeholderRes: Int,
    width: Int,
    elevated: Boolean?,
    isSelected: Boolean,
    useGradient: Boolean,
    modifier: Modifier = Modifier,
    startColorRes: Int = R.color.rounded_image_gradient_start_color,
    endColorRes: Int = R.color.rounded_image_gradient_end_color,
    borderWidth: Dp = dimensionResource(R.dimen.extra_small_spacing),
    onClick: () -> Unit
) {
    // A null elevated falls back to isSelected; an explicit false disables elevation even for a
    // selected item.
    val isElevated = elevated ?: isSelected
    val startColor = colorResource(startColorRes)
    val endColor = colorResource(endColorRes)
    val transparent = colorResource(R.color.transparent)
    // A caller-supplied model wins, so imageUrl and width only build the request when model is
    // null.
    val finalModel = model ?: imageUrl.withWidthParam(width) // Use provided model or fallback

    // Remembered with no keys, so the brush keeps the colours read on first composition even if
    // startColorRes or endColorRes change later.
    val glassGradientBrush = remember {
        Brush.linearGradient(
            colors = listOf(
                startColor,
                endColor,
            )
        )
    }

    val glassGradientBrushBorder = remember {
        Brush.linearGradient(
            colors = listOf(
                transparent,
                transparent,
            )
        )
    }

    val cardElevation = if (isElevated) {
        CardDefaults.elevatedCardElevation(defaultElevation = dimensionResource(R.dimen.card_elevation))
    } else {
        CardDefaults.elevatedCardElevation(defaultElevation = 0.dp)
    }
    val cardColors = CardDefaults.elevatedCardColors(containerColor = transparent)

    ElevatedCard(
        modifier = (if (useGradient) {
            // Only the gradient border follows the circle; the other branch passes no shape, so
            // its transparent border uses the default rectangle.
            modifier.border(BorderStroke(borderWidth, glassGradientBrush), CircleShape)
        } else {
            modifier.border(BorderStroke(borderWidth, glassGradientBrushBorder))
        }).let { borderedModifier ->
            // Elevated cards get a light ambient shadow, others a flat transparent one
            if (isElevated) {
                borderedModifier.shadow(
                    elevation = dimensionResource(R.dimen.high_elevation),
                    shape = CircleShape,
                    ambientColor = colorResource(R.color.semi_transparent_white)
                )
            } else {
                borderedModifier.shadow(
                    elevation = 0.dp,
                    shape = CircleShape,
                    ambientColor = colorResource(R.color.transparent)
                )
            }
        },
        shape = CircleShape,
        colors = cardColors,
        elevation = cardElevation
    ) {
        // fillMaxSize takes the card's size from the caller's modifier; clipping before clickable
        // keeps the tap ripple inside the circle.
        AsyncImage(
            model = finalModel,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .clickable { onClick() },
            placeholder = painterResource(placeholderRes),
            contentScale = ContentScale.Crop
        )
    }
}
