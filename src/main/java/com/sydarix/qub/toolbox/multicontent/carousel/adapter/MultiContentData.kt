/*
 * Holds one carousel item, mostly mutable, wrapping an optional ContentDto. Derived properties
 * read from that DTO and fall back to empty or UNKNOWN values when it or its fields are null, and
 * nested items are built on demand.
 */
package com.sydarix.qub.toolbox.multicontent.carousel.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.navigation.ItemType
import com.nurun.tva_sports.R
import helpers.ComposeUtils
import app.page.content.toMultiContentData
import app.multicontent.toMultiContentData
import app.content3.BackgroundImageSelector

@Keep
data class MultiContentData(
    val contentDto: ContentDto? = null,
    var id: String,
    var idQobuz: String,
    var slug: String,
    var headerTitle: String? = null,
    var title: String,
    var subTitle: String? = null,
    var thirdLine: String? = null,
    var cta: String? = null,
    var images: List<RatioImageDto>? = listOf(),
    var showcaseImages: List<RatioImageDto>? = listOf(),
    var sourceContentId: String? = null,
    var extra: Any? = null,
    @DrawableRes val placeholderImage: Int = R.drawable.placeholder_app,
    var progress: Double? = null,
    var itemType: ItemType? = null,
    var source: String? = null,
    var videoPreviewHorizontal: String? = null,
    var videoPreviewVertical: String? = null,
    var shouldDisplayVideoAd: Boolean? = false,
    var isGranted: Boolean = false,
    val parentalWarning: Boolean = false,
    val typologyOfAssociatedContentDto: TypologyEnum? = null,
    var addToPlaylistId: String? = null,
) {
    val imageUrlWithSize: String?
        get() {
            // Picks the LARGE aspect-ratio entry from images as the base URL.
            val baseUrl = BackgroundImageSelector.select(images, AspectRatioIdentifier.LARGE)
            // Appends the fixed size query to the chosen URL.
            return ComposeUtils.concatStrings(
                baseUrl, "?size=500"
            )
        }

    /**
     * Empty string when there is no contentDto or it has no adUnit.
     */
    val adUnit: String
        get() = contentDto?.adUnit ?: ""

    /**
     * UNKNOWN when contentDto or its typology is null.
     */
    val typology: TypologyEnum
        get() = contentDto?.typology ?: TypologyEnum.UNKNOWN

    val permissionGroups: List<String>
        get() = contentDto?.permissionGroups ?: emptyList()

    /**
     * False both for a null list and for an empty one.
     */
    val isShowCaseImageAvailable: Boolean
        get() = showcaseImages?.isNotEmpty() ?: false

    /**
     * Built fresh on each read from the DTO's sourceReference, passing the parent's pfuId. Null if
     * either the DTO or the reference is missing.
     */
    val sourceReferenceMultiContentData: MultiContentData?
        get() = contentDto?.let { dto ->
            dto.sourceReference?.let { it.toMultiContentData(dto.pfuId) }
        }

    val displayableTag: String?
        get() = contentDto?.displayableTag

    /**
     * Only the first primary interest is converted; getOrNull yields null instead of throwing on
     * an empty list.
     */
    val primaryInterestMultiContentData: MultiContentData?
        get() = contentDto?.let { dto ->
            dto.interests?.primaries?.getOrNull(0)?.let { primaryInterestDto ->
                primaryInterestDto.toMultiContentData(dto.pfuId)
            }
        }
}
