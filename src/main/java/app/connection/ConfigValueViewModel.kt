/*
 * Exposes the remote config's help-center URL, read again from the config source on every access.
 */
package app.connection

import androidx.lifecycle.ViewModel
import app.config3.RemoteConfigSource

class ConfigValueViewModel(
    private val configService: RemoteConfigSource
) : ViewModel() {
    val configValue get() = configService.appConfig.helpCenterUrl
}
