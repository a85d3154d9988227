/*
 * Decides whether an offline cooldown has elapsed. Each execute first refreshes the library cache.
 * When connected, it records the current clock time under LAST_CONNECTION_DATE and returns false.
 * Otherwise it returns true once the current time is after that stored time plus the
 * remote-configured offlineDisconnectionDelayDays.
 */
package connection

import app.library2.ContentLibrary
import app.prefs.SettingsStore
import app.config3.RemoteConfigSource
import network.NetworkState
import task.Task2
import time.Clock2

import java.util.Calendar
import java.util.Date

class SyncCooldownCheck(
    private val propertiesService: SettingsStore,
    private val connectivityService: NetworkState,
    private val clock: Clock2,
    private val configService: RemoteConfigSource,
    private val libraryDataCache: ContentLibrary
) :
    Task2 {

    companion object {
        private const val LAST_CONNECTION_DATE = "LAST_CONNECTION_DATE"
    }

    private fun clearLibraryCache() {
        libraryDataCache.refresh()
    }

    private fun getLastConnectionDate(): Date? {
        // If getLong yields its 0L default, the base is the epoch, so the deadline is the epoch
        // plus the delay.
        return propertiesService.getLong(LAST_CONNECTION_DATE, 0L)?.let {
            val calendar = Calendar.getInstance()
            val lastConnectionDate = Date(it)
            calendar.time = lastConnectionDate
            // Calendar day arithmetic is used here; for example, a connection stored at noon on
            // day 1 with a delay of 3 gives a deadline of noon on day 4.
            calendar.add(Calendar.DAY_OF_MONTH, configService.cacheConfig.offlineDisconnectionDelayDays)
            calendar.time
        }
    }

    private fun isAfterCooldown(currentDate: Date) = currentDate.after(getLastConnectionDate())

    private fun saveConnectionDate() = propertiesService.putLong(
        LAST_CONNECTION_DATE,
        clock.currentTimeMillis()
    )

    override fun execute(): Boolean {
        clearLibraryCache()
        return if (connectivityService.isConnected()) {
            saveConnectionDate()
            false
        } else isCooldownElapsed()
    }

    private fun isCooldownElapsed(): Boolean = isAfterCooldown(Date(clock.currentTimeMillis()))

}
