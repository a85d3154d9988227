/*
 * Maps a content typology to the integer the more-menu adapter takes: AUDIO gives 5, VIDEO,
 * AUDIO_SHOW and VIDEO_PARENT give 2, STORY gives 3, and all others give 0.
 */
package app.moremenu

import com.sydarix.qub.common.media.dto.TypologyEnum

object TypologyMapper {
    fun getTypologyCode(typologyEnum: TypologyEnum): Int {
        var typology = 0
        when (typologyEnum) {
            TypologyEnum.AUDIO -> typology = 5
            TypologyEnum.VIDEO, TypologyEnum.AUDIO_SHOW, TypologyEnum.VIDEO_PARENT -> typology = 2
            TypologyEnum.STORY -> typology = 3
            else -> {}
        }
        return typology
    }
}
