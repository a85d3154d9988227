package cache

/**
 * The app's image cache, cleared once its configured lifetime has passed.
 */
interface ImageCache {
    /** Clears the cache when it has expired; answers whether it did. */
    suspend fun invalidateIfExpired(): Boolean
}
