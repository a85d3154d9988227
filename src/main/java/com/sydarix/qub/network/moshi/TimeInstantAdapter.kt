/*
 * Reads and writes a threetenbp Instant as ISO-8601 UTC text, and maps a JSON null to null in both
 * directions.
 */
package com.sydarix.qub.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter

class TimeInstantAdapter: JsonAdapter<Instant>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Instant? {
        return if (reader.peek() != JsonReader.Token.NULL) {
            val data = reader.nextString()
            // Instant.parse throws DateTimeParseException on text it cannot read.
            Instant.parse(data)
        } else {
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, instant: Instant?) {
        instant?.let {
            // ISO_INSTANT writes UTC with a Z suffix, the form Instant.parse reads back, so values
            // round-trip.
            writer.value(DateTimeFormatter.ISO_INSTANT.format(it))
        } ?: writer.nullValue()
    }
}
