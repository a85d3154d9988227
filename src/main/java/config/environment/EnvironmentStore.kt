package config.environment

import app.config3.ConfigEnvironmentSource
import app.prefs.SettingsStore
import com.sydarix.qub.common.configuration.Environment
import network2.QubRetrofitBuilder

/**
 * The chosen environment, kept in the settings store by name. Until one is chosen it is MOCK
 * when the app is pointed at the replacement server, PROD otherwise.
 */
class EnvironmentStore(private val settings: SettingsStore) : ConfigEnvironmentSource {
    override var environment: Environment
        get() = settings.getString(KEY_ENVIRONMENT, null)
            ?.let { name -> Environment.values().firstOrNull { it.name == name } }
            ?: if (QubRetrofitBuilder.replacementServerUrl != null) Environment.MOCK else Environment.PROD
        set(value) = settings.putString(KEY_ENVIRONMENT, value.name)

    private companion object {
        const val KEY_ENVIRONMENT = "SELECTED_ENVIRONMENT"
    }
}
