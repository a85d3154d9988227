package app.search3

import com.sydarix.qub.common.CommonResult

/**
 * Generic search service interface for different types of search operations
 */
interface SearchService<T> {
    /**
     * Performs the search operation with given criteria
     */
    suspend fun search(searchCriteria: String): CommonResult<T>
    
    /**
     * Returns true if the response is considered empty for this search type
     */
    fun isEmptyResponse(response: T?): Boolean
}
