/*
 * Reads and writes a threetenbp OffsetDateTime as ISO-8601 text with an offset, and maps a JSON
 * null to null in both directions.
 */
package com.sydarix.qub.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class OffsetDateTimeAdapter : JsonAdapter<OffsetDateTime>() {

    @FromJson
    override fun fromJson(reader: JsonReader): OffsetDateTime? {
        return if (reader.peek() != JsonReader.Token.NULL) {
            val data = reader.nextString()
            // The text must carry an offset such as +01:00 or Z; one without an offset throws
            // DateTimeParseException.
            OffsetDateTime.parse(data, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        } else {
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, dateTime: OffsetDateTime?) {
        dateTime?.let {
            // OffsetDateTime.toString gives ISO-8601 text that ISO_OFFSET_DATE_TIME parses back.
            writer.value(it.toString())
        } ?: writer.nullValue()
    }
}
