/*
 * Returns null when durationMillis is zero or less. Otherwise the elapsed text is wrapped in a
 * string resource only when releaseYear is non-empty and the context is non-null.
 */
package app.ixtevia

import android.content.Context
import app.content3.IxteViaDto
import com.nurun.tva_sports.R
import util.duration.formatElapsed

fun IxteViaDto.formatDuration(context: Context?): String? =
    if (durationMillis > 0) {
        formatElapsed(durationMillis).let { duration ->
            if (!releaseYear.isNullOrEmpty() && context != null) {
                context.getString(R.string.video_detail_formatted_duration, duration)
            } else {
                duration
            }
        }
    } else {
        null
    }
