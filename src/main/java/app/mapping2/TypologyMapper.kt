package app.mapping2

import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.qub.common.media.dto.TypologyEnum

fun EntityTypology.toTypologyEnum(): TypologyEnum {
    return try {
        // Matches by the typology's toString, and any failure gives UNKNOWN.
        TypologyEnum.valueOf(this.toString())
    } catch (e: Exception) {
        TypologyEnum.UNKNOWN
    }
}
