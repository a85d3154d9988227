/*
 * Builds an AlvaRixDto from a presentation entity by mapping the audio and segments, then copying
 * the shared presentation fields.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.AlvaRixPresentationEntity
import com.sydarix.qub.common.media.dto.AlvaRixDto

internal fun AlvaRixPresentationEntity.toAlvaRixDto(): AlvaRixDto {
    return AlvaRixDto(
        uncutAudio = this.uncutAudio?.toAudioDto(),
        segments = this.segments?.toAudioDtos(),
    ).also {
        this.copyPresentationToContent(it)
        // This replaces the plain description copy with a fallback chain: the entity's own
        // description, then the uncut audio's description, then an empty string.
        it.description = this.description ?: (this.uncutAudio?.description ?: "")
    }
}
