/*
 * Turns an ISO-style UTC timestamp string into a Canadian French display date, for example day,
 * full month name and year. The function tries three input patterns, from minutes only to
 * milliseconds, and returns an empty string for empty input or when none of them match.
 */
package com.sydarix.qub.toolbox

import logging.LoggerService
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

fun formatGmtDate(gmtDate: String, loggerService: LoggerService? = null): String {
    return if (gmtDate.isEmpty()) {
        ""
    } else {
        val formatStrings = listOf(
            "yyyy-MM-dd'T'HH:mm'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        )
        val format = SimpleDateFormat("d MMMM yyyy", Locale.CANADA_FRENCH)
        var result = ""
        // The first input pattern that parses successfully wins.
        for (formatString in formatStrings) {
            try {
                if (result.isEmpty()) {
                    // If the input has seconds, the minutes-only pattern fails on the ':' where it
                    // expects 'Z'. That failure is logged, even though a later pattern then
                    // succeeds.
                    val df = SimpleDateFormat(formatString)
                    df.timeZone = TimeZone.getTimeZone("UTC")
                    val parsedDate = df.parse(gmtDate)
                    // Only the parser is set to UTC, so the output date follows the device's
                    // default time zone.
                    result = format.format(parsedDate)
                }
            } catch (e : Exception) {
                loggerService?.logError(e)
            }
        }
        return result
    }
}
