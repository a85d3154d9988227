/*
 * Callbacks for see-all taps by position and for content taps with their metadata.
 */
package app.clicks

interface MultiContentSeeAllListener {
    fun onSeeAllClick(position: Int)
    fun onContentClick(
        contentAlias: String,
        parentAlias: String,
        contentTitle: String,
        slug: String,
        owner: String,
        mediaListType: String
    )
}
