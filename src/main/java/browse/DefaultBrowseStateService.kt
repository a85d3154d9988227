package browse

import app.prefs.SettingsStore
import com.sydarix.qub.common.home.BrowseState
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import time.Clock2

/**
 * The times are kept in the settings store, so they outlive the process; a family is keyed by its
 * value, as the screens compare it.
 */
class DefaultBrowseStateService(
    private val settingsStore: SettingsStore,
    private val clock: Clock2
) : BrowseStateService {

    private val browseStates = MutableSharedFlow<BrowseState>()

    override val stateFlow: Flow<BrowseState> = browseStates

    override suspend fun loadBrowseState(familyType: FamilyTypeEnum) = loadBrowseState(familyType.value)

    override suspend fun loadBrowseState(browseKey: String) {
        val lastSavedTime = clock.currentTimeMillis()
        settingsStore.putLong(BROWSE_STATE_KEY_PREFIX + browseKey, lastSavedTime)
        browseStates.emit(BrowseState(browseKey, lastSavedTime))
    }

    override fun getTime(familyType: FamilyTypeEnum): Long = getTime(familyType.value)

    override fun getTime(browseKey: String): Long =
        settingsStore.getLong(BROWSE_STATE_KEY_PREFIX + browseKey, 0L) ?: 0L

    private companion object {
        const val BROWSE_STATE_KEY_PREFIX = "browse_state_"
    }
}
