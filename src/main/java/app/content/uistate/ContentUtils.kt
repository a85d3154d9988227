/*
 * Standalone helpers that turn content DTOs into values the UI state mapping needs: reference
 * objects, ad unit paths, relative update times, source logo URLs and yes/no tests on list type,
 * presentation format and poster content. The restriction checks pair a per-typology
 * DisableTeaserFeature flag with the permission checker. When the flag is on, the content is never
 * restricted. Otherwise it is restricted when the user lacks its permission groups. Poster checks
 * branch on the runtime type of the linked content, so only stories and custom pages can come out
 * restricted.
 */
package app.content.uistate

import android.content.Context
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.pfu.mobile.service.v2.model.PresentationFormatEnum
import com.sydarix.qub.toolbox.formatRelativeTime
import app.content3.AdDto
import app.feature.FeatureChecker
import app.features.DisableTeaserFeature
import app.ui.utils.buildSvgUrl
import java.util.Locale
import permission.PermissionChecker

/**
 * Only the typology is set; every other ReferenceDto field keeps its default.
 */
fun createReference(typologyEnum: TypologyEnum): ReferenceDto {
    return ReferenceDto().also { dto ->
        dto.typology = typologyEnum
    }
}

internal fun buildAdUnitPath(adDto: AdDto): String {
    val url = if (adDto.adUnit.isNotBlank()) {
        // The ad context's url_sub_path entry is appended when present: adUnit "/a/b" with sub
        // path "/c" gives "/a/b/c". A missing context or key appends nothing, and a blank adUnit
        // yields "" even if a sub path exists.
        adDto.adUnit + (adDto.adContext?.get("url_sub_path") ?: "")
    } else ""
    return url
}

fun formattedUpdatedAt(posterDto: PosterDto, context: Context): String {
    return when (val linkedContentDto = posterDto.linkedContentDto) {
        is StoryDto -> {
            // A missing update date falls back to 0L, which is still passed to formatRelativeTime;
            // any non-story linked content, including null, yields "".
            val lastUpdatedAt = linkedContentDto.lastUpdateDate ?: 0L

            formatRelativeTime(
                lastUpdatedAt,
                context
            )
        }
        else -> ""
    }
}

// Empty when the source is hidden or is the page's own source.
internal fun buildSourceImageUrl(
    contentDto: ContentDto,
    hideSources: List<String>,
    sourceBaseUrl: String,
    sourceImageFormat: SourceImageFormat = SourceImageFormat.CIRCLE
): String {
    val source = contentDto.source
    val pageSource = contentDto.extraData?.pageSource
    // The hidden sources and the content source are lowercased with a fixed locale, so matching
    // ignores case and does not change with the device locale; hideSources ["TVA"] hides source
    // "tva".
    val formattedHideSources = hideSources.map { it.lowercase(Locale.CANADA_FRENCH) }
    return when {
        // The "ALL_SOURCES" test below reads the raw list, so unlike the per-source match it is
        // case-sensitive. A null pageSource never equals the source, so the source logo is then
        // kept.
        source.lowercase(Locale.CANADA_FRENCH) in formattedHideSources -> ""
        "ALL_SOURCES" in hideSources -> ""
        (source == pageSource) -> ""
        else -> buildSvgUrl(
            baseUrl = sourceBaseUrl,
            identifier = source,
            format = sourceImageFormat,
        )
    }
}

internal fun is2X3(presentationFormatEnum: PresentationFormatEnum): Boolean =
    presentationFormatEnum == PresentationFormatEnum._2X3

internal fun isHero(contentListTypeEnum: ContentListTypeEnum): Boolean =
    contentListTypeEnum == ContentListTypeEnum.HERO

internal fun isLink(contentListTypeEnum: ContentListTypeEnum): Boolean =
    contentListTypeEnum == ContentListTypeEnum.LINK

/**
 * A DYNAMIC_LIST also counts as a list here.
 */
internal fun isList(contentListTypeEnum: ContentListTypeEnum): Boolean =
    contentListTypeEnum == ContentListTypeEnum.LIST || contentListTypeEnum == ContentListTypeEnum.DYNAMIC_LIST

internal fun isSeeMoreList(contentListDto: ContentListDto): Boolean =
    contentListDto.isSeeMore

internal fun isMosaic(contentListTypeEnum: ContentListTypeEnum): Boolean =
    contentListTypeEnum == ContentListTypeEnum.MOSAIC

internal fun isMultiColumn(contentListTypeEnum: ContentListTypeEnum): Boolean =
    contentListTypeEnum == ContentListTypeEnum.MULTI_COLUMN

internal fun isMulti(presentationFormatEnum: PresentationFormatEnum): Boolean =
    presentationFormatEnum == PresentationFormatEnum.MULTI

internal fun isStandard(contentListTypeEnum: ContentListTypeEnum): Boolean =
    contentListTypeEnum == ContentListTypeEnum.STANDARD

internal fun isCustomPageRestricted(
    customPageDto: CustomPageDto,
    permissionService: PermissionChecker,
    featureFlagService: FeatureChecker,
): Boolean {
    // When this flag is on, the custom page is never restricted, whatever the user's permissions
    // are.
    val isTeaserEnabled = featureFlagService.isFeatureEnabled(DisableTeaserFeature(TypologyEnum.CUSTOM_PAGE))
    return if (isTeaserEnabled) {
        false
    } else {
        // Restricted means the user lacks the page's permission groups.
        !permissionService.hasPermissions(customPageDto.permissionGroups)
    }
}

internal fun isStreamPoster(posterDto: PosterDto): Boolean {
    return posterDto.linkedContentDto is AudioStreamDto || posterDto.linkedContentDto is VideoStreamDto
}

internal fun isDirectLink(linkName: String): Boolean {
    // Exact, case-sensitive match on the two link names; any other value, including a differently
    // cased one, gives false.
    return linkName == "TVA_DIRECT" || linkName == "QUB_RADIO_DIRECT"
}

internal fun isPosterPermissionDenied(posterDto: PosterDto, permissionService: PermissionChecker): Boolean {
    val linkedContentDto = posterDto.linkedContentDto
    // Stories, custom pages and a null link return true without a permission lookup. For any other
    // linked content, the result is whatever hasPermissions returns for its groups.
    return if (linkedContentDto is StoryDto || linkedContentDto is CustomPageDto || linkedContentDto == null) {
        true
    } else permissionService.hasPermissions(linkedContentDto.permissionGroups)
}

internal fun isPosterRestricted(
    posterDto: PosterDto,
    permissionService: PermissionChecker,
    featureFlagService: FeatureChecker,
): Boolean {
    // Streams and every other content type fall to the else branch, so they are never restricted
    // by this check.
    return when (val linkedContentDto = posterDto.linkedContentDto) {
        is StoryDto -> isStoryRestricted(linkedContentDto, permissionService, featureFlagService)
        is CustomPageDto -> isCustomPageRestricted(
            linkedContentDto,
            permissionService,
            featureFlagService
        )
        else -> false
    }
}

internal fun isStoryRestricted(
    storyDto: StoryDto,
    permissionService: PermissionChecker,
    featureFlagService: FeatureChecker,
): Boolean {
    // Same rule as the custom page check, but the flag is looked up for the STORY typology, so
    // each typology can be switched independently.
    val isEnabled = featureFlagService.isFeatureEnabled(DisableTeaserFeature(TypologyEnum.STORY))
    return if (isEnabled) {
        false
    } else {
        !permissionService.hasPermissions(storyDto.permissionGroups)
    }
}
