/*
 * Maps format strings such as "4x3" or "HERO" from JSON to PresentationFormatEnum for Moshi and
 * only reads. fromJson hands the string to parsePresentationFormat, and any unknown value becomes
 * _16X9.
 */
package com.sydarix.qub.mobile.api2.moshi.adapters

import com.sydarix.pfu.mobile.service.v2.model.PresentationFormatEnum
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class PresentationFormatAdapter : JsonAdapter<PresentationFormatEnum>() {

    /**
     * The "x" must be lowercase. "4X3" misses its branch and becomes _16X9 through else, not _4X3.
     */
    private fun parsePresentationFormat(presentationFormatEnum: String): PresentationFormatEnum {
        return when (presentationFormatEnum) {
            "1x1" -> PresentationFormatEnum._1X1
            "2x3" -> PresentationFormatEnum._2X3
            "4x3" -> PresentationFormatEnum._4X3
            "16x9" -> PresentationFormatEnum._16X9
            "HERO" -> PresentationFormatEnum.HERO
            "MULTI" -> PresentationFormatEnum.MULTI
            else -> PresentationFormatEnum._16X9
        }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): PresentationFormatEnum? {
        // With no peek before it, a JSON null token makes nextString throw instead of yielding
        // null.
        val data = reader.nextString()
        return parsePresentationFormat(data)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, pfe: PresentationFormatEnum?) {
        // Serialization is not supported; nothing is written.
    }
}
