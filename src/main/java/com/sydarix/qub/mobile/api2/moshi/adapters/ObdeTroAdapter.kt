/*
 * Reads ObdeTro values from JSON strings for Moshi and writes nothing back. fromJson passes the
 * raw string to parseObdeTro, which maps each known label, such as "13+VH", to its constant and
 * sends anything else to PG.
 */
package com.sydarix.qub.mobile.api2.moshi.adapters

import com.sydarix.pfu.mobile.service.v2.model.ObdeTro
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class ObdeTroAdapter: JsonAdapter<ObdeTro>() {

    /**
     * Labels must match exactly, so "13+vh" or "13+ VH" both fall to PG. "PG" has no branch of its
     * own but still reaches PG through else.
     */
    private fun parseObdeTro(obdeTro: String): ObdeTro {
        return when (obdeTro) {
            "E" -> ObdeTro.E
            "G" -> ObdeTro.G
            "8+" -> ObdeTro._8_
            "13+" -> ObdeTro._13_
            "16+" -> ObdeTro._16_
            "13+E" -> ObdeTro._13_E
            "13+H" -> ObdeTro._13_H
            "13+L" -> ObdeTro._13_L
            "13+V" -> ObdeTro._13_V
            "16+V" -> ObdeTro._16_V
            "13+EL" -> ObdeTro._13_EL
            "13+VH" -> ObdeTro._13_VH
            "13+VL" -> ObdeTro._13_VL
            "G-Dec" -> ObdeTro.G_DEC
            "G2021" -> ObdeTro.G2021
            else -> ObdeTro.PG
        }
    }

    /**
     * Every value read goes through parseObdeTro, so the returned rating is never null.
     */
    @FromJson
    override fun fromJson(reader: JsonReader): ObdeTro? {
        // No peek comes first, so a JSON null here makes nextString throw JsonDataException to the
        // caller.
        val data = reader.nextString()
        return parseObdeTro(data)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, rating: ObdeTro?) {
        // Serialization is not supported; nothing is written.
    }
}
