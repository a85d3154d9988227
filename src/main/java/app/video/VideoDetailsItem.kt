/*
 * Holds the nullable display values that VideoDetailsAdapter.mapContent extracts from a video for
 * VideoDetailsViewHolder.
 */
package app.video

class VideoDetailsItem(
    val activationDate: String?,
    val obdeTro: String?,
    val formatDuration: String?,
    val channelLogoUrl: String?,
    val genres: List<String>?,
    val title: String?,
    val videoParentTitle: String?,
    val expirationDate: String?,
    val description: String?
)
