package review

import app.config3.RemoteConfigSource
import app.prefs.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Counts app openings and prompt views in the settings store against the remote config's app
 * review thresholds. The openings are counted under a key of their own: the main view model
 * resets APP_REVIEW_APP_OPENED_COUNT on every opening, just before it asks isLoaded.
 */
class AppReviewServiceImpl(
    private val settings: SettingsStore,
    private val configService: RemoteConfigSource,
) : AppReviewService {

    private val signal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private var scope: CoroutineScope? = null

    override val appReviewSignal: Flow<Unit> = signal

    override val isLoaded: Boolean
        get() {
            val config = configService.supportConfig
            return !settings.getBoolean(KEY_ANSWERED, false) &&
                (settings.getInt(KEY_OPENED, 0) ?: 0) >= config.minAppOpenedCount &&
                (settings.getInt(KEY_VIEWED, 0) ?: 0) < config.maxViewedCount
        }

    override fun init(scope: CoroutineScope) {
        this.scope = scope
        settings.putInt(KEY_OPENED, (settings.getInt(KEY_OPENED, 0) ?: 0) + 1)
    }

    override fun requestReview() {
        settings.putInt(KEY_VIEWED, (settings.getInt(KEY_VIEWED, 0) ?: 0) + 1)
        val scope = scope
        if (scope != null) scope.launch { signal.emit(Unit) } else signal.tryEmit(Unit)
    }

    private companion object {
        const val KEY_ANSWERED = "APP_REVIEW_USER_HAS_ANSWERED"
        const val KEY_OPENED = "APP_REVIEW_SERVICE_OPENED_COUNT"
        const val KEY_VIEWED = "APP_REVIEW_VIEWED_COUNT"
    }
}
