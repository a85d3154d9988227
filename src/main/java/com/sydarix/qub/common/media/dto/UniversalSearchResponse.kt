package com.sydarix.qub.common.media.dto

/**
 * Results of a search across every kind of content, one list per kind; video groups are split
 * by their sub-typology.
 */
data class UniversalSearchResponse(
    val feeds: List<FeedDto> = emptyList(),
    val items: List<StoryDto> = emptyList(),
    val channels: List<ChannelDto> = emptyList(),
    val series: List<VideoParentDto> = emptyList(),
    val movies: List<VideoParentDto> = emptyList(),
    val documentaries: List<VideoParentDto> = emptyList(),
    val performances: List<VideoParentDto> = emptyList(),
    val videos: List<VideoDto> = emptyList(),
    val audios: List<AudioDto> = emptyList(),
    val audioShows: List<TelraFenDto> = emptyList(),
    val books: List<BookDto> = emptyList()
) {
    val stories: List<StoryDto>
        get() = items

    val videoParentShows: List<VideoParentDto>
        get() = series

    val videoParentMovies: List<VideoParentDto>
        get() = movies

    val videoParentDocumentaries: List<VideoParentDto>
        get() = documentaries

    val videoParentPerformances: List<VideoParentDto>
        get() = performances
}
