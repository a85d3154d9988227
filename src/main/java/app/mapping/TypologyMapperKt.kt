package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Maps EntityTypology to TypologyEnum, or UNKNOWN when no constant matches
 */
fun EntityTypology.toTypologyEnum(): TypologyEnum {
    // Matches on toString(), so the string form must equal a constant name exactly.
    return try {
        TypologyEnum.valueOf(this.toString())
    } catch (e: Exception) {
        TypologyEnum.UNKNOWN
    }
}
