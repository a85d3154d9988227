package com.sydarix.qub.toolbox

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Positive when fromDate is later than toDate.
 */
fun millisDifference(fromDate: Long, toDate: Long): Long = Date(fromDate).time - (Date(toDate).time)

fun hoursBetween(givenDate: Long): Int = (vw.a_2.g((givenDate) / ONE_HOUR_MILLIS)).toInt()

fun minutesBetween(givenDate: Long): Int = (vw.a_2.g((givenDate) / ONE_MINUTE_MILLIS)).toInt()

fun isResolutionDelayPassed(clock: uj.a_2, resolutionDelay: Long, state: rp.f_2): Boolean {
    val now = clock.currentTimeMillis()
    // A non-positive value means no resolution time, so the delay never counts as passed.
    val timeToResolve = state.e().takeIf { it > 0 } ?: return false
    return now - timeToResolve > resolutionDelay
}

fun formatDate(givenDate: Long?, format: String): String? {
    return if (givenDate != null) SimpleDateFormat(
        format,
        Locale.CANADA_FRENCH
    ).format(Date(givenDate)) else null
}
