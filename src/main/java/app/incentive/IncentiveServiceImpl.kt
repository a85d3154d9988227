/*
 * Decides when the connection incentive is offered. Each emitIfEligible call counts one more
 * opportunity. Once the count reaches the remote limit and the remote cooldown since the last
 * later press has passed, a configuration built from cached remote config is emitted on a shared
 * flow. recordLaterPress resets the count and saves the press time in the settings store. The
 * count lives only in memory, while the press time persists in the settings store.
 */
package app.incentive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.prefs.SettingsStore
import app.config3.RemoteConfigSource
import time.Clock2

class IncentiveServiceImpl(private val propertiesService: SettingsStore,
                           private val configService: RemoteConfigSource,
                           private val clock: Clock2): IncentiveService {

    /**
     * With no replay and no buffer, emit suspends until all current collectors have taken the
     * value, and a value emitted with no collector is lost.
     */
    private val messagesFlow = MutableSharedFlow<IncentiveConfiguration>()
    private val messages: Flow<IncentiveConfiguration> = messagesFlow

    /**
     * Starts at 1 and is reset to 1 by recordLaterPress.
     */
    private var shownCount = 1

    private fun isShowLimitReached() : Boolean {
        val maxShows = configService.cacheConfig.incentiveConnectionNumberOfScreens
        // With a limit of 3, the count goes from 1 to 2 on the first call (not reached) and to 3
        // on the second call (reached).
        return  shownCount >= maxShows
    }

    private fun isCooldownElapsed() : Boolean {
        val cooldown = configService.cacheConfig.incentiveConnectionTimingMs
        // When no press has been stored, the default of 0 makes the elapsed time the full current
        // epoch time, so the cooldown counts as passed.
        val lastPressMillis = propertiesService.getLong(LAST_LATER_PRESS_KEY, 0L) ?: 0L
        return  clock.currentTimeMillis() - lastPressMillis > cooldown
    }

    override fun recordLaterPress() {
        shownCount = 1
        propertiesService.putLong(LAST_LATER_PRESS_KEY, clock.currentTimeMillis())
    }

    // Emits only once the show count is reached and the cooldown since the last "later" press has passed
    override suspend fun emitIfEligible() {
        // The count keeps growing past the limit, so every later call stays over the limit until
        // recordLaterPress resets it.
        shownCount ++
        if (isShowLimitReached() && isCooldownElapsed()) {
            messagesFlow.emit(IncentiveConfiguration(
                configService.cacheConfig.incentiveConnectionTitle,
                configService.cacheConfig.incentiveConnectionMessages)
            )
        }
    }

    override fun getConfigurations(): Flow<IncentiveConfiguration> = messages

    companion object {
        private const val LAST_LATER_PRESS_KEY = "INCENTIVE_CONNECTION_LAST_LATER_PRESS"
    }
}
