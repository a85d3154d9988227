/*
 * Stateless helpers that style Android views: they map content typologies to color resources, turn
 * hex strings or resources into color ints, build gradient and rounded backgrounds, toggle
 * visibility and load a source logo image. Callers can pick a resource with backgroundColorFor or
 * textColorFor, pass it to resolveColor with an optional hex string, and hand the resulting int to
 * the background, tint or text setters.
 */
package ui.style

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.annotation.ColorRes as ColorResId
import androidx.annotation.DrawableRes as DrawableResId
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.toolbox.loadImageWithDefaults
import com.nurun.tva_sports.R
import java.util.Locale
import app.ui.utils.buildSvgUrl
import app.ui.utils.setMarginsDp
object ViewStyler {

    /**
     * Accepts hex with or without the leading hash, so FF0000 becomes #FF0000; any string that
     * Color.parseColor rejects yields Color.TRANSPARENT instead of throwing.
     */
    private fun parseHexColor(colorHexString: String): Int {
        val colorString = if (!colorHexString.startsWith("#")) {
            "#${colorHexString}"
        } else {
            colorHexString
        }
        var result: Int = Color.TRANSPARENT
        try {
            result = Color.parseColor(colorString)
        } catch (ignored: Exception) {
            // Falls back to transparent
        }
        return result
    }

    /**
     * Replaces the view's background with a two-stop gradient, left to right unless another
     * orientation is given; a cornerRadius of 0 keeps square corners.
     */
    fun setGradientBackground(
        container: View, startColor: Int, endColor: Int,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        cornerRadius: Float = 0f,
    ) {
        val gradient = GradientDrawable(
            orientation,
            listOf(startColor, endColor).toIntArray(),
        ).apply {
            this.cornerRadius = cornerRadius
        }

        container.background = gradient
    }

    fun setImageVisible(visible: Boolean, explicitImage: ImageView) {
        explicitImage.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Visibility is inverted: the exclusivity label shows only when hasPermission is false.
     */
    fun setExclusivityVisible(hasPermission: Boolean, exclusivityTextView: TextView) {
        exclusivityTextView.visibility = if (!hasPermission) View.VISIBLE else View.GONE
    }

    /**
     * A null typology, like any typology not listed, falls through to the default color.
     */
    @ColorResId
    fun backgroundColorFor(typologyEnum: TypologyEnum?) = when (typologyEnum) {
        TypologyEnum.AUDIO, TypologyEnum.AUDIO_SHOW, TypologyEnum.AUDIO_SEASON,
        TypologyEnum.AUDIO_SHOW_RADIO_SCHEDULE, TypologyEnum.AUDIO_STREAM -> {
            R.color.by_content_radio_background_color
        }

        TypologyEnum.BOOK_VARIANT -> {
            R.color.by_content_book_background_color
        }

        TypologyEnum.CHANNEL, TypologyEnum.VIDEO, TypologyEnum.VIDEO_SEASON,
        TypologyEnum.VIDEO_PARENT, TypologyEnum.VIDEO_STREAM -> {
            R.color.by_content_video_background_color
        }

        TypologyEnum.STORY -> {
            R.color.by_content_info_background_color
        }

        else -> {
            R.color.by_content_default_background_color
        }
    }

    /**
     * A non-null colorString wins over colorRes, even when it fails to parse and gives
     * transparent.
     */
    fun resolveColor(container: View, colorRes: Int, colorString: String?) =
        if (colorString != null) {
            parseHexColor(colorString)
        } else {
            ContextCompat.getColor(container.context, colorRes)
        }

    @ColorResId
    fun textColorFor(typologyEnum: TypologyEnum?) = when (typologyEnum) {
        TypologyEnum.AUDIO, TypologyEnum.AUDIO_SHOW, TypologyEnum.AUDIO_SEASON,
        TypologyEnum.AUDIO_SHOW_RADIO_SCHEDULE, TypologyEnum.AUDIO_STREAM -> {
            R.color.by_content_radio_text_color
        }

        TypologyEnum.BOOK_VARIANT -> {
            R.color.by_content_book_text_color
        }

        TypologyEnum.STORY -> {
            R.color.by_content_info_text_color
        }

        TypologyEnum.CHANNEL, TypologyEnum.VIDEO, TypologyEnum.VIDEO_SEASON,
        TypologyEnum.VIDEO_PARENT, TypologyEnum.VIDEO_STREAM -> {
            R.color.by_content_video_text_color
        }

        else -> {
            R.color.by_content_default_text_color
        }
    }

    fun setRoundedBackground(container: View, color: Int, cornerRadius: Float) {
        container.background = GradientDrawable().apply {
            this.cornerRadius = cornerRadius
            setColor(color)
        }
    }

    /**
     * Tints the existing background rather than replacing it, unlike the two background setters.
     */
    fun setBackgroundTint(container: View, color: Int) {
        container.backgroundTintList = ColorStateList.valueOf(color)
    }

    fun setImageMargins(
        start: Int?, top: Int?, end: Int?, bottom: Int?, imageView: ImageView
    ) {
        imageView.setMarginsDp(
            start, top, end, bottom
        )
    }

    fun setTextColor(textView: TextView, color: Int) {
        textView.setTextColor(color)
    }

    fun setCompoundDrawableTint(textView: TextView, color: Int) {
        // Tints only the first non-null relative compound drawable; first throws
        // NoSuchElementException when none is set.
        textView.compoundDrawablesRelative.filterNotNull().first()
            .setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
    }

    fun loadSourceImage(
        sourceBaseUrl: String,
        source: String?,
        pageSource: String?,
        sourceImageView: ImageView,
        iconWidthInDp: Int,
        hideSources: List<String>,
        @DrawableResId placeholder: Int? = null,
        sourceImageFormat: SourceImageFormat = SourceImageFormat.CIRCLE
    ) {
        // The image is hidden when source is null, when it matches an entry of hideSources
        // ignoring case (both sides are lowercased with the Canadian French locale), or when it
        // equals pageSource exactly; for example, source Radio with hideSources [radio] is hidden.
        if (source == null || hideSources.map { it.lowercase(Locale.CANADA_FRENCH) }.contains(
                source.lowercase(Locale.CANADA_FRENCH)
            ) || source == pageSource
        ) {
            sourceImageView.visibility = View.GONE
        } else {
            // Otherwise the logo URL is built from the base URL, source and format, and the view
            // is made visible before loading, with placeholder possibly null.
            val url = buildSvgUrl(sourceBaseUrl, source, sourceImageFormat)

            sourceImageView.apply {
                visibility = View.VISIBLE

                loadImageWithDefaults(
                    this,
                    placeholder,
                    url,
                )
            }
        }
    }

}
