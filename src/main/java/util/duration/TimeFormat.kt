/*
 * Provides two duration formatters. formatDuration fills HH/MM/mm/SS/ss placeholders in a pattern,
 * and formatElapsed builds a coarse "sec", "min" or "h min" label from milliseconds.
 */
package util.duration

import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.roundToInt

fun formatDuration(
    duration: Long,
    format: String,
    timeUnit: TimeUnit = TimeUnit.SECONDS
): String {
    val durationInSeconds = timeUnit.toSeconds(duration)
    val hours = durationInSeconds / 3600
    val minutes = (durationInSeconds - (hours * 3600)) / 60
    val seconds = durationInSeconds % 60

    // Without hours, everything before the minutes placeholder is dropped
    val withHours = if (hours >= 1) format.replace("HH", hours.toString())
    else if (format.contains("MM")) "MM" + format.substringAfter("MM")
    else "mm" + format.substringAfter("mm")

    // Uppercase tokens are zero-padded and lowercase ones are not; for example, 3725 s with
    // "HH:MM:SS" gives "1:02:05", while 125 s gives "02:05".
    return withHours
        .replace("MM", String.format("%02d", minutes))
        .replace("mm", minutes.toString())
        .replace("SS", String.format("%02d", seconds))
        .replace("ss", seconds.toString())
}


fun formatElapsed(timeInMilliseconds: Long): String {
    val totalSeconds = timeInMilliseconds / 1000f
    val rounded = totalSeconds.roundToInt()

    val totalMinutes = TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds)
    // Minutes round up, so 61 s becomes "2 min" and 3601 s becomes "1 h 1 min"; anything under one
    // whole minute shows rounded seconds instead.
    val rawMinutes = ceil((totalSeconds / TimeUnit.MINUTES.toSeconds(1)).toDouble()).toInt()
    val hours = TimeUnit.MINUTES.toHours(rawMinutes.toLong())
    val minutes = rawMinutes - TimeUnit.HOURS.toMinutes(hours)

    return if (totalMinutes == 0L) "$rounded sec"
    else if (hours == 0L) "$rawMinutes min"
    else if (minutes > 0L) "$hours h $minutes min"
    else "$hours h"
}
