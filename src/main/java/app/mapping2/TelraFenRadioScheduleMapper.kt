/*
 * Maps radio schedule presentation entities to DTOs, one at a time or as a list, with start and
 * end given as epoch milliseconds.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.TelraFenRadioSchedulePresentationEntity
import com.sydarix.qub.common.media.dto.TelraFenRadioScheduleDto

fun toTelraFenRadioScheduleDto(
    entity: TelraFenRadioSchedulePresentationEntity,
    extraData: ExtraData?
): TelraFenRadioScheduleDto {
    // A missing start or end date becomes 0L rather than null.
    val dto = TelraFenRadioScheduleDto(
        startTime = entity.startDate?.toInstant()?.toEpochMilli() ?: 0L,
        endTime = entity.endDate?.toInstant()?.toEpochMilli() ?: 0L
    )
    entity.copyPresentationFields(dto, extraData)
    return dto
}

fun toTelraFenRadioScheduleDtoList(
    entities: List<TelraFenRadioSchedulePresentationEntity>,
    extraData: ExtraData?
): List<TelraFenRadioScheduleDto> {
    // Keeps input order, and every entry gets the same extraData.
    return entities.map { toTelraFenRadioScheduleDto(it, extraData) }
}
