/*
 * Plain holder for the four nullable values that one stream summary row displays.
 */
package app.video

class VideoStreamSummaryItem(
    val title: String?,
    val caption: String?,
    val logoUrl: String?,
    val channelSource: String?
)
