package tvas

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.telnevex.ui.getDarkTextColor
import com.sydarix.qub.common.configuration.ConfigAppName
import com.sydarix.qub.common.media.dto.StoryDto
import contentstyle.ContentStyleService
import draridor.StoryFooterStyler
import draridor.StoryViewListener
import ui.style.ViewStyler

/**
 * The story screen's hooks for this app: the action bar takes the configured style of the story's
 * source as its background, its icons the source's text colour and its image the source's logo.
 */
class TvasConfigImpl(
    private val context: Context,
    appName: ConfigAppName,
    private val contentStyleService: ContentStyleService
) : StoryViewListener {

    /**
     * A story is read full screen in landscape, where the page's videos turn the screen.
     */
    override fun isFullscreen(): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * The icon is tinted with the text colour of the source the story screen passes.
     */
    override fun loadImage(imageView: ImageView, url: String) {
        imageView.setColorFilter(ContextCompat.getColor(context, getDarkTextColor(url)))
    }

    /**
     * The source's logo, from the logo base URL; hidden when there is no source.
     */
    override fun loadImageWithPlaceholder(imageView: ImageView, url: String, placeholderUrl: String) {
        ViewStyler.loadSourceImage(url, placeholderUrl.ifBlank { null }, null, imageView, LOGO_WIDTH_DP, emptyList())
    }

    /**
     * The background takes the source's gradient; the border under it the source's text colour.
     */
    override fun applyStoryStyle(backgroundView: View, headerView: View?, story: StoryDto) {
        StoryFooterStyler.applyFooterGradient(backgroundView, story, contentStyleService)
        headerView?.setBackgroundColor(ContextCompat.getColor(context, getDarkTextColor(story.source)))
    }

    private companion object {
        const val LOGO_WIDTH_DP = 100
    }
}
