/*
 * Turns a ContainerEntity into a ContentListDto. Contents, list type, flags and format go into the
 * constructor, and identity and ownership fields are set on the result afterwards. Missing flags
 * default to false and missing text to empty strings.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.ContainerEntity
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.pfu.mobile.service.v2.model.PresentationFormatEnum

// Sub types without a matching list type fall back to STANDARD.
private fun ContainerEntity.subTypeName() =
    when (this.subType?.name) {
        // Only these names pass through, and STANDARD comes from the same enum, so valueOf below
        // always finds a match.
        ContentListTypeEnum.HERO.name,
        ContentListTypeEnum.MOSAIC.name,
        ContentListTypeEnum.COMBO.name,
        ContentListTypeEnum.LIST.name,
        ContentListTypeEnum.DYNAMIC_LIST.name -> this.subType.name
        else -> ContentListTypeEnum.STANDARD.name
    }

/**
 * sourceContentId defaults to null, which becomes an empty string in the DTO.
 */
internal fun ContainerEntity.toContentList(sourceContentId: String? = null): ContentListDto {
    // isProgression is false unless the configuration type is exactly PROGRESSION, including when
    // it is null.
    return ContentListDto(
        contents = this.associatedEntities?.toContentDtos(this.slug) ?: emptyList(),
        contentListType = ContentListTypeEnum.valueOf(this.subTypeName()),
        nextContentStreamKey = "",
        sourceContentId = sourceContentId ?: "",
        lazyFetch = this.lazyFetch ?: false,
        useLinkedContentAsSource = this.useLinkedContentAsSource ?: false,
        isProgression = this.mainConfigurationType == ContainerEntity.MainConfigurationTypeEnum.PROGRESSION,
        mosaicRows = this.mosaicRows?.toMosaicRowsDto(),
        presentationFormat = try {
            // The format is matched by name. A name missing from PresentationFormatEnum throws,
            // and the catch below turns that into null.
            this.presentationFormat?.name?.let { PresentationFormatEnum.valueOf(it) }
        } catch (e: IllegalArgumentException) {
            null
        },
        typology = this.typology?.toTypologyEnum() ?: TypologyEnum.UNKNOWN,
        linkedContentDto = this.linkedContentEntity?.toContentDto(),
        description = this.description ?: "",
        useBackground = this.useBackground ?: false,
    ).also {
        it.id = this.id?.toString() ?: ""
        it.label = this.name ?: ""
        it.slug = this.slug ?: ""
        it.next = this.next
        // This is null when the owner's string form has no ContentOwnerEnum entry.
        it.owner = this.owner.toContentOwnerEnum()
        it.isContinuousListeningEnabled = this.isContinuousListeningEnabled
    }
}
