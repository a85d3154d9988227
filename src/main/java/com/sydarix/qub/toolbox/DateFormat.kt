/*
 * Turns epoch-millisecond timestamps into display strings. Relative ages pick a bracket from the
 * gap to the current time, then use localized string resources or a full date. Fixed patterns go
 * through formatDate.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import com.nurun.tva_sports.R
import java.util.Date

fun formatFullDate(givenDate: Long): String {
    return formatDate(
        givenDate,
        "dd MMMM \u00e0 HH'h'mm"
    ).toString()
}

fun formatRelativeTime(givenDate: Long, context: Context): String {
    val dateNow = Date().time
    val dif =
        millisDifference(dateNow, givenDate)


    // Order matters here. dif is now minus givenDate, so a future timestamp is negative and falls
    // into the now branch. A stamp 100 minutes old reaches the hours branch and, after rounding,
    // shows 2 hours.
    return when {
        dif >= ONE_DAY_MILLIS -> formatFullDate(givenDate)
        dif >= ONE_HOUR_MILLIS -> formatHoursAgo(context, dif)
        dif <= ONE_MINUTE_MILLIS -> context.getString(R.string.date_now)
        else -> formatMinutesAgo(context, dif)
    }
}

fun formatHoursAgo(context: Context, delta: Long): String =
    context.resources.getQuantityString(
        R.plurals.date_in_hours,
        hoursBetween(delta),
        hoursBetween(delta)
    )

fun formatMinutesAgo(context: Context, delta: Long): String =
    context.resources.getQuantityString(
        R.plurals.date_in_minutes,
        minutesBetween(delta),
        minutesBetween(delta)
    )

fun formatTimeRange(startDate: Date?, endDate: Date?): String {
    return if (startDate != null && endDate != null) {
        formatDate(startDate.time, "HH 'h' mm") + " - " + formatDate(endDate.time, "HH 'h' mm")
    } else ""
}
