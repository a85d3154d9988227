package contentstyle

import app.config3.RemoteConfigSource
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.StyleDto

/**
 * Reads the styles from the configuration's contentStyles section on every call. Each entry is keyed
 * by "pageSlug:source", the source alone or the page slug alone (most specific first); for the page's
 * first card, a key suffixed with ":first" wins over the same key without it. An entry maps StyleDto
 * field names to their values.
 */
class ContentStyleServiceImpl(private val configService: RemoteConfigSource) : ContentStyleService {

    override fun getContentStyle(pageSlug: String?, source: String?, isFirstCard: Boolean): StyleDto? {
        val styles = configService.brandingConfig.contentStylesMap
        val keys = listOfNotNull(
            if (pageSlug != null && source != null) "$pageSlug:$source" else null,
            source,
            pageSlug
        ).flatMap { if (isFirstCard) listOf("$it:first", it) else listOf(it) }
        val entry = keys.firstNotNullOfOrNull { styles[it] } ?: return null
        return StyleDto(
            isCard2SourceVisible = entry["isCard2SourceVisible"].toBoolean(),
            isCard13SourceInFooterVisible = entry["isCard13SourceInFooterVisible"].toBoolean(),
            logoSourceImageFormatInFooter = entry["logoSourceImageFormatInFooter"]?.let { format ->
                SourceImageFormat.values().firstOrNull { it.caption() == format || it.name == format }
            },
            footerStartGradientBackgroundColor = entry["footerStartGradientBackgroundColor"],
            footerEndGradientBackgroundColor = entry["footerEndGradientBackgroundColor"],
            promotionalContent = entry["promotionalContent"],
        )
    }
}
