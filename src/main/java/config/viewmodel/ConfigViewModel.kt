/*
 * Returns the current string value of the app configuration read from the remote config source.
 */
package config.viewmodel

import androidx.lifecycle.ViewModel
import app.config3.RemoteConfigSource

class ConfigViewModel(
    private val configService: RemoteConfigSource,
) : ViewModel() {

    fun getConfigurationValue(): String {
        return configService.getAppConfig().value


    }
}
