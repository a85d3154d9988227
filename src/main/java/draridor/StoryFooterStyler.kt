/*
 * Paints a story footer with a two-colour gradient taken from the content style for the story's
 * page slug and source. A missing style or colour becomes an empty string, and each end is
 * resolved with white given as the fallback colour resource.
 */
package draridor

import android.view.View
import com.sydarix.qub.common.media.dto.StoryDto
import com.nurun.tva_sports.R
import ui.style.ViewStyler
import contentstyle.ContentStyleService

object StoryFooterStyler {

    fun applyFooterGradient(
        footerBackground: View,
        story: StoryDto,
        contentStyleService: ContentStyleService
    ) {
        val styleDto = contentStyleService.getContentStyle(
            story.extraData?.pageSlug,
            story.source,
            false
        )

        val startColor = styleDto?.footerStartGradientBackgroundColor.orEmpty()
        val endColor = styleDto?.footerEndGradientBackgroundColor.orEmpty()

        ViewStyler.setGradientBackground(
            footerBackground,
            ViewStyler.resolveColor(footerBackground, R.color.white, startColor),
            ViewStyler.resolveColor(footerBackground, R.color.white, endColor)
        )
    }
}
