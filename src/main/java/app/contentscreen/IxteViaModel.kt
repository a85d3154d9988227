/*
 * Holds the ready-to-display values for one content header: image URLs, texts, optional metadata,
 * sponsor carousel data and an optional trailer.
 */
package app.contentscreen

import com.sydarix.qub.common.media.dto.CastDetailsDto
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import ui.state.CardLayout
import ui.state.UiStateConfiguration

/**
 * backgroundColor is read by HeaderIxteViaViewHolder as a color resource; uiStateConfiguration
 * fulfils the CardLayout contract, and trailer defaults to null.
 */
class IxteViaModel(
    private val images: List<RatioImageDto>?,
    val imageUrl: String,
    val squareImageUrl: String,
    val displayBlurryImage: Boolean,
    val title: String,
    val description: String,
    val obdeTro: String?,
    val channelLogoUrl: String?,
    val releaseYear: String?,
    val formatDuration: String?,
    val genres: List<String>?,
    val castDetailsDto: CastDetailsDto?,
    val placeholderImage: Int,
    val backgroundColor: Int,
    val sponsors: List<MultiContentData>?,
    val libraryButtonVisible: Boolean,
    override val uiStateConfiguration: UiStateConfiguration,
    val trailer: VideoDto? = null
) : CardLayout
