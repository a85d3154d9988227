/*
 * Turns a ContainerEntity into a ContentListDto. It first picks the ExtraData for the child
 * contents. When the container uses linked content as its source, that is the linked content's
 * source code. Otherwise, if no page source is set yet, it is the container's own source and slug.
 * The children are mapped with that data, and the list type comes from the subtype or from whether
 * any associated entity is a link.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.ContainerEntity
import com.sydarix.pfu.mobile.service.v2.model.LinkPresentationEntity
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.pfu.mobile.service.v2.model.PresentationFormatEnum

// region Container
private fun hasLinkEntity(containerEntity: ContainerEntity): Boolean {
	return containerEntity.associatedEntities.any { it is LinkPresentationEntity }
}

/**
 * HERO, MOSAIC, LIST, DYNAMIC_LIST and COMBO pass through by name, and any other or null subtype
 * gives LINK when a link entity is associated, else STANDARD. For example, a null subtype with one
 * LinkPresentationEntity yields LINK.
 */
private fun resolveListType(containerEntity: ContainerEntity): String {
	return when (containerEntity.subType?.name) {
		ContentListTypeEnum.HERO.name,
		ContentListTypeEnum.MOSAIC.name,
		ContentListTypeEnum.LIST.name,
		ContentListTypeEnum.DYNAMIC_LIST.name,
		ContentListTypeEnum.COMBO.name -> containerEntity.subType.name

		else -> if (hasLinkEntity(containerEntity)) {
			ContentListTypeEnum.LINK.name
		} else {
			ContentListTypeEnum.STANDARD.name
		}
	}
}

fun ContainerEntity.toContentListDto(
	sourceContentId: String? = null,
	extraData: ExtraData
): ContentListDto {
	val resultExtraData: ExtraData = if (useLinkedContentAsSource == true) {
		val linkedContentDto = linkedContentEntity?.toContentDto(extraData)
		extraData.copy(pageSource = linkedContentDto?.sourceCode)
	} else if (extraData.pageSource == null) {
		extraData.copy(pageSource = source, pageSlug = slug)
	} else {
		extraData
	}

	val contentsDto: List<ContentDto> = associatedEntities?.toContentDtos(resultExtraData, slug) ?: emptyList()

	// linkedContentDto and extraData use the incoming ExtraData, not resultExtraData, and the
	// linked content is converted a second time here.
	return ContentListDto(
		contents = contentsDto,
		contentListType = ContentListTypeEnum.valueOf(resolveListType(this)),
		nextContentStreamKey = "",
		sourceContentId = sourceContentId ?: "",
		lazyFetch = lazyFetch ?: false,
		useLinkedContentAsSource = useLinkedContentAsSource ?: false,
		isProgression = mainConfigurationType == ContainerEntity.MainConfigurationTypeEnum.PROGRESSION,
		mosaicRows = mosaicRows?.toMosaicRowsDto(),
		presentationFormat = presentationFormat?.name?.runCatching { enumValueOf<PresentationFormatEnum>(this) }?.getOrNull(),
		typology = typology?.toTypologyEnum() ?: TypologyEnum.UNKNOWN,
		linkedContentDto = linkedContentEntity?.toContentDto(extraData),
		description = description ?: "",
		extraData = extraData
	).apply {
		id = this@toContentListDto.id?.toString() ?: ""
		label = this@toContentListDto.name ?: ""
		slug = this@toContentListDto.slug ?: ""
		next = this@toContentListDto.next
		isContinuousListeningEnabled = this@toContentListDto.isContinuousListeningEnabled
	}
}
// endregion
