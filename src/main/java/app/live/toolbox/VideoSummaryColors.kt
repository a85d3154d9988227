/*
 * Resolves a stream summary background or text color by building a color resource name from the
 * given source suffix. Either lookup returns null instead of throwing when no matching color
 * resource exists.
 */
package app.live.toolbox

import android.content.Context
import androidx.core.content.ContextCompat

abstract class VideoSummaryColors {
    companion object {
        @JvmStatic
        fun getSummaryBackgroundColor(context: Context, source: String): Int? {
            return try {
                val resources = context.resources
                // For source "x", this looks up stream_video_summary_background_color_x. The
                // lookup gives 0 when the resource is missing, and getColor then throws.
                val identifier = resources.getIdentifier("stream_video_summary_background_color_$source", "color", context.packageName)
                ContextCompat.getColor(context, identifier)
            } catch (ignored: Exception) {
                null
            }

        }

        @JvmStatic
        fun getSummaryTextColor(context: Context, source: String): Int? {
            return try {
                val resources = context.resources
                val identifier = resources.getIdentifier("stream_video_summary_text_color_$source", "color", context.packageName)
                ContextCompat.getColor(context, identifier)
            } catch (ignored: Exception) {
                null
            }

        }
    }
}
