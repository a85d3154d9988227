package command.settings

import app.prefs.SettingsStore
import command.Executable
import java.util.UUID

/**
 * Gives this install's anonymous id: made once, kept in the settings store and given again on
 * every later call (comScore's cs_fpid, the ads' publisher-provided id).
 */
class SettingsExecutable(private val settingsStore: SettingsStore) : Executable {
    override fun execute(): String {
        settingsStore.getStringOrNull(KEY_ANONYMOUS_ID, null)?.takeIf { it.isNotBlank() }?.let { return it }
        val anonymousId = UUID.randomUUID().toString()
        settingsStore.putString(KEY_ANONYMOUS_ID, anonymousId)
        return anonymousId
    }

    private companion object {
        const val KEY_ANONYMOUS_ID = "ANONYMOUS_ID"
    }
}
