/*
 * Converts java.util.Date to and from UTC timestamp strings with a trailing Z, for Moshi. It
 * writes without milliseconds and reads with or without them. Every call shares both formatter
 * fields, and SimpleDateFormat keeps mutable state. So toJson and fromJson are synchronized on the
 * adapter instance, which keeps two threads from using a formatter at once.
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
import java.util.TimeZone

class MoshiDateAdapter : JsonAdapter<Date>() {
    /**
     * Because the pattern's Z is quoted text, setting UTC here is what makes the written and
     * parsed times UTC.
     */
    private val formatWithoutMillis = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.CANADA_FRENCH).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val formatWithMillis = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CANADA_FRENCH).apply { timeZone = TimeZone.getTimeZone("UTC") }

    @ToJson
    @Synchronized
    override fun toJson(writer: JsonWriter, date: Date?) {
        date?.let {
            writer.value(formatWithoutMillis.format(it))
        }
    }

    @FromJson
    @Synchronized
    override fun fromJson(reader: JsonReader): Date? {
        return if (reader.peek() != JsonReader.Token.NULL) {
            val dateAsString = reader.nextString();
            // "…T10:15:30Z" parses on this first try. "…T10:15:30.250Z" fails at the dot and is
            // read by formatWithMillis. A string that fails both throws ParseException.
            try {
                formatWithoutMillis.timeZone = TimeZone.getTimeZone("UTC")
                dateAsString?.let { formatWithoutMillis.parse(it) }
            } catch (e: ParseException) {
                formatWithMillis.timeZone = TimeZone.getTimeZone("UTC")
                dateAsString?.let { formatWithMillis.parse(it) }
            }
        } else {
            null
        }
    }
}
