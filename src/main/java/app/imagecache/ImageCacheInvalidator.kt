/*
 * Clears Glide's disk cache at most once per remotely configured interval and keeps the next due
 * time in settings.
 */
package app.imagecache

import app.config3.RemoteConfigSource
import app.prefs.SettingsStore
import com.bumptech.glide.Glide
import cache.ImageCache
import java.util.concurrent.TimeUnit
import time.Clock2

class ImageCacheInvalidator(
    private val glideInstance: Glide,
    private val configService: RemoteConfigSource,
    private val propertiesService: SettingsStore,
    private val clock: Clock2
) : ImageCache {

    companion object {
        private const val IMAGE_NEXT_INVALIDATION_TIME_KEY = "IMAGE_NEXT_INVALIDATION_TIME_KEY"
    }

    /**
     * Returns true only when it clears. The stored time defaults to 0, so the first call clears
     * whenever the clock is above zero. With 24 configured hours and a clock of 1,000 ms, the next
     * due time becomes 86,401,000 ms.
     */
    override suspend fun invalidateIfExpired(): Boolean {
        val time = propertiesService.getLong(IMAGE_NEXT_INVALIDATION_TIME_KEY, 0L) ?: 0L
        val myTime = clock.currentTimeMillis()
        if (myTime > time) {
            // Glide requires this call to run off the main thread
            glideInstance.clearDiskCache()
            val hours = configService.appConfig.imageCacheInvalidationDurationHour
            val nextInvalidation = myTime + TimeUnit.HOURS.toMillis(hours.toLong())
            propertiesService.putLong(IMAGE_NEXT_INVALIDATION_TIME_KEY, nextInvalidation)
            return true
        }
        return false
    }

}
