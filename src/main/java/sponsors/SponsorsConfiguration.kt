/*
 * Bundles what the sponsors strip needs: the sponsor items, an optional click handler and a layout
 * flag.
 */
package sponsors

import app.navigation.click.ContentClickListener
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData

data class SponsorsConfiguration(
    val sponsors: List<MultiContentData>?,
    val navigator: ContentClickListener? = null,
    val isDisplayTitleAndSponsorOnTheSameLine: Boolean = false
)
