package app.clicks

interface MultiContentSeeAllListener {
    /**
     * Receives the row's absolute adapter position, which may be NO_POSITION.
     */
    fun onSeeAllClick(position: Int)
    fun onContentClick(
        id: String,
        title: String,
        categoryUrl: String,
        imageUrl: String,
        videoImageUrl: String,
        contentType: String
    )
}
