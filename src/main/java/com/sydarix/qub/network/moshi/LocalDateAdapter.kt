/*
 * Reads and writes a threetenbp LocalDate as an ISO yyyy-MM-dd string and returns null for a JSON
 * null.
 */
package com.sydarix.qub.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class LocalDateAdapter : JsonAdapter<LocalDate>() {

    @FromJson
    override fun fromJson(reader: JsonReader): LocalDate? {
        return if (reader.peek() != JsonReader.Token.NULL) {
            val data = reader.nextString()
            // Text in any other shape, such as one with a time part, throws
            // DateTimeParseException.
            LocalDate.parse(data, DateTimeFormatter.ISO_LOCAL_DATE)
        } else {
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, date: LocalDate?) {
        date?.let {
            // LocalDate.toString gives the same ISO form that fromJson parses, so written dates
            // read back unchanged.
            writer.value(it.toString())
        }
    }
}
