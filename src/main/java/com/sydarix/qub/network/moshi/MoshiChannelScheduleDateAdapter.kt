/*
 * Converts java.util.Date to and from timestamp strings that end in a literal Z, for Moshi.
 * Writing always uses the form without milliseconds. Reading tries that form first and retries
 * with milliseconds if it fails.
 */
package com.sydarix.qub.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MoshiChannelScheduleDateAdapter : JsonAdapter<Date>() {
    /**
     * Neither formatter has a time zone set, so both read and write in the JVM's default time
     * zone. The trailing Z is matched as plain text, not as an offset.
     */
    private val formatWithoutMillis = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.CANADA_FRENCH)
    private val formatWithMillis = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CANADA_FRENCH)

    @ToJson
    override fun toJson(writer: JsonWriter, date: Date?) {
        date?.let {
            writer.value(formatWithoutMillis.format(it))
        }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): Date? {
        return if (reader.peek() != JsonReader.Token.NULL) {
            val dateAsString = reader.nextString();
            try {
                dateAsString?.let { formatWithoutMillis.parse(it) }
            } catch (e: ParseException) {
                // If this pattern also fails, its ParseException propagates to the caller.
                dateAsString?.let { formatWithMillis.parse(it) }
            }
        } else {
            null
        }
    }
}
