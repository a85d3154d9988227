package com.sydarix.qub.common.media.dto.library

import androidx.annotation.Keep
import app.content3.ExtraData
import app.content3.MapSerializable
import app.download2.DownloadSource
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.InterestsDto
import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto
import org.threeten.bp.OffsetDateTime

/**
 * Base of every content the app shows. The mappers fill the shared fields after construction, and
 * withBase carries them onto a copy, since data-class copy() only keeps constructor properties.
 */
@Keep
abstract class ContentDto : MapSerializable {
    var id: String = ""
    var secondaryId: String = ""
    var slug: String = ""
    open var typology: TypologyEnum = TypologyEnum.UNKNOWN
    open var source: String = ""
    var sourceReference: SourceReferenceDto? = null
    var interests: InterestsDto? = null
    var activationDate: String? = null
    var expirationDate: String? = null
    /**
     * The advertisement's context; its ad_unit_mobile entry is the content's ad unit (adUnit), as the
     * ad request factories read it.
     */
    var adContext: Map<String, String> = emptyMap()
        set(value) {
            field = value
            adUnit = value["ad_unit_mobile"].orEmpty()
        }
    var progress: Double = 0.0
    var permissionId: String? = null
    var permissionGroups: List<String> = emptyList()

    /**
     * Permission details by permission id, then by device type value.
     */
    var permissionInformationMap: Map<String, Map<String, PermissionDetailsDto>>? = null
    var absoluteUrl: String? = null
    var owner: ContentOwnerEnum? = null
    var teaserMode: Boolean = false
    var parentalWarning: Boolean = false
    var sponsors: List<ExternalLinkPresentationDto>? = null
    var label: String? = null
    open var secondaryLabel: String? = null
    var tertiaryLabel: String? = null
    var secondarySlug: String? = null
    open var description: String? = null
    open var mainImages: List<RatioImageDto>? = null
    var subImages: List<RatioImageDto>? = null
    var videoPreviewHorizontal: VideoDto? = null
    var videoPreviewVertical: VideoDto? = null
    var displayableTag: String? = null
    open var extraData: ExtraData? = null

    /**
     * Key of the next page of this content, null on the last page.
     */
    var next: String? = null
    var associatedEntities: List<ContentListDto> = emptyList()
    var containerSlug: String? = null

    /**
     * Ad unit of this content, set with adContext; inline slots append the context's url_sub_path to it.
     */
    var adUnit: String = ""

    /**
     * Holder of the rights the content is shown under, null when not known.
     */
    var licenser: String? = null
    open var parentAlias: String? = null

    open val title: String
        get() = label.orEmpty()

    open val images: List<RatioImageDto>?
        get() = mainImages

    val contentId: String
        get() = id

    /**
     * Slug the content's screen is opened with.
     */
    open val contentSlug: String
        get() = slug

    /**
     * activationDate read back as a date-time, null when absent or not an ISO offset date-time.
     */
    val activationDateTime: OffsetDateTime?
        get() = activationDate?.takeIf { it.isNotEmpty() }?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() }

    open val pfuId: String
        get() = id

    /**
     * The id of this content in the system it comes from, null when it has none.
     */
    open val externalId: String?
        get() = secondaryId.ifEmpty { null }

    open val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.UNKNOWN

    open val sourceCode: String?
        get() = sourceReference?.code

    open val canPlayTrackSample: Boolean
        get() = false

    open val followable: Boolean
        get() = false

    open val listOfDownloadable: List<DownloadSource>?
        get() = null

    /**
     * The lock details of this content's permission for the given device, null when there are none.
     */
    fun currentPermissionDetails(deviceType: DeviceTypeEnum): PermissionDetailsDto? =
        permissionInformationMap?.get(permissionId.orEmpty())?.get(deviceType.value)

    /**
     * Copies every shared field of [base] onto this content and returns it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ContentDto> withBase(base: ContentDto): T {
        id = base.id
        secondaryId = base.secondaryId
        slug = base.slug
        typology = base.typology
        source = base.source
        sourceReference = base.sourceReference
        interests = base.interests
        activationDate = base.activationDate
        expirationDate = base.expirationDate
        adContext = base.adContext
        progress = base.progress
        permissionId = base.permissionId
        permissionGroups = base.permissionGroups
        permissionInformationMap = base.permissionInformationMap
        absoluteUrl = base.absoluteUrl
        owner = base.owner
        teaserMode = base.teaserMode
        parentalWarning = base.parentalWarning
        sponsors = base.sponsors
        label = base.label
        secondaryLabel = base.secondaryLabel
        tertiaryLabel = base.tertiaryLabel
        secondarySlug = base.secondarySlug
        description = base.description
        mainImages = base.mainImages
        subImages = base.subImages
        videoPreviewHorizontal = base.videoPreviewHorizontal
        videoPreviewVertical = base.videoPreviewVertical
        displayableTag = base.displayableTag
        extraData = base.extraData
        next = base.next
        associatedEntities = base.associatedEntities
        containerSlug = base.containerSlug
        adUnit = base.adUnit
        licenser = base.licenser
        parentAlias = base.parentAlias
        return this as T
    }

    override fun toMap(map: MutableMap<Any, Any?>) {
        map["id"] = id
        map["secondaryId"] = secondaryId
        map["slug"] = slug
        map["typology"] = typology.value
        map["source"] = source
        map["sourceReference"] = sourceReference
        map["interests"] = interests
        map["activationDate"] = activationDate
        map["expirationDate"] = expirationDate
        map["adContext"] = adContext
        map["progress"] = progress
        map["permissionId"] = permissionId
        map["permissionGroups"] = permissionGroups
        map["permissionInformationMap"] = permissionInformationMap
        map["absoluteUrl"] = absoluteUrl
        map["owner"] = owner?.value
        map["teaserMode"] = teaserMode
        map["parentalWarning"] = parentalWarning
        map["sponsors"] = sponsors
        map["label"] = label
        map["secondaryLabel"] = secondaryLabel
        map["tertiaryLabel"] = tertiaryLabel
        map["secondarySlug"] = secondarySlug
        map["description"] = description
        map["mainImages"] = mainImages
        map["subImages"] = subImages
        map["videoPreviewHorizontal"] = videoPreviewHorizontal
        map["videoPreviewVertical"] = videoPreviewVertical
        map["displayableTag"] = displayableTag
        map["next"] = next
        map["containerSlug"] = containerSlug
        map["adUnit"] = adUnit
        map["licenser"] = licenser
        map["parentAlias"] = parentAlias
    }

    /**
     * Reads the shared fields into this content. A missing or mistyped entry keeps the field's
     * default; typology and owner are read by their value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromMap(map: Map<Any, Any?>): ContentDto? {
        id = map["id"]?.toString() ?: ""
        secondaryId = map["secondaryId"]?.toString() ?: ""
        slug = map["slug"]?.toString() ?: ""
        typology = TypologyEnum.entries.firstOrNull { it.value == map["typology"]?.toString() } ?: typology
        source = map["source"]?.toString() ?: ""
        sourceReference = map["sourceReference"] as? SourceReferenceDto
        interests = map["interests"] as? InterestsDto
        activationDate = map["activationDate"]?.toString()
        expirationDate = map["expirationDate"]?.toString()
        adContext = map["adContext"] as? Map<String, String> ?: emptyMap()
        progress = (map["progress"] as? Number)?.toDouble() ?: 0.0
        permissionId = map["permissionId"]?.toString()
        permissionGroups = map["permissionGroups"] as? List<String> ?: emptyList()
        permissionInformationMap = map["permissionInformationMap"] as? Map<String, Map<String, PermissionDetailsDto>>
        absoluteUrl = map["absoluteUrl"]?.toString()
        owner = ContentOwnerEnum.entries.firstOrNull { it.value == map["owner"]?.toString() }
        teaserMode = map["teaserMode"] as? Boolean ?: false
        parentalWarning = map["parentalWarning"] as? Boolean ?: false
        sponsors = map["sponsors"] as? List<ExternalLinkPresentationDto>
        label = map["label"]?.toString()
        secondaryLabel = map["secondaryLabel"]?.toString()
        tertiaryLabel = map["tertiaryLabel"]?.toString()
        secondarySlug = map["secondarySlug"]?.toString()
        description = map["description"]?.toString()
        mainImages = map["mainImages"] as? List<RatioImageDto>
        subImages = map["subImages"] as? List<RatioImageDto>
        videoPreviewHorizontal = map["videoPreviewHorizontal"] as? VideoDto
        videoPreviewVertical = map["videoPreviewVertical"] as? VideoDto
        displayableTag = map["displayableTag"]?.toString()
        next = map["next"]?.toString()
        containerSlug = map["containerSlug"]?.toString()
        adUnit = map["adUnit"]?.toString() ?: ""
        licenser = map["licenser"]?.toString()
        parentAlias = map["parentAlias"]?.toString()
        return this
    }
}
