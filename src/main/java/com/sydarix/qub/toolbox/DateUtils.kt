/*
 * Supplies millisecond arithmetic, rounding to whole hours or minutes, a check on a card's
 * resolution delay and Canadian French date formatting.
 */
package com.sydarix.qub.toolbox

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToLong
import time.Clock2
import ui.state.CardItem

fun millisDifference(fromDate: Long, toDate: Long): Long = Date(fromDate).time - (Date(toDate).time)

fun hoursBetween(givenDate: Long): Int = ((givenDate / ONE_HOUR_MILLIS).roundToLong()).toInt()

fun minutesBetween(givenDate: Long): Int = ((givenDate / ONE_MINUTE_MILLIS).roundToLong()).toInt()

fun isResolutionDelayPassed(clock: Clock2, resolutionDelay: Long, state: CardItem): Boolean {
    val now = clock.currentTimeMillis()
    // A timeToResolve of zero or less counts as unset, so the delay is never reported as passed.
    val timeToResolve = state.timeToResolve.takeIf { it > 0 } ?: return false
    return now - timeToResolve > resolutionDelay
}

/**
 * Null input yields null; otherwise a new formatter in the default time zone is built on each
 * call.
 */
fun formatDate(givenDate: Long?, format: String): String? {
    return if (givenDate != null) SimpleDateFormat(
        format,
        Locale.CANADA_FRENCH
    ).format(Date(givenDate)) else null
}
