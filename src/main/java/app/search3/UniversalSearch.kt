/*
 * Treats a universal search response as empty only when it is null or all ten of its result lists
 * are null or empty.
 */
package app.search3

import com.sydarix.qub.common.media.dto.UniversalSearchResponse

interface UniversalSearch: SearchService<UniversalSearchResponse> {
    
    override fun isEmptyResponse(response: UniversalSearchResponse?): Boolean {
        // One non-empty list, such as a single book, makes the response non-empty.
        return response == null || 
            (response.feeds.isNullOrEmpty() && response.stories.isNullOrEmpty() && 
             response.videoParentShows.isNullOrEmpty() && response.videoParentMovies.isNullOrEmpty() && 
             response.videoParentPerformances.isNullOrEmpty() && response.videoParentDocumentaries.isNullOrEmpty() && 
             response.videos.isNullOrEmpty() && response.audios.isNullOrEmpty() && 
             response.audioShows.isNullOrEmpty() && response.books.isNullOrEmpty())
    }
}
