/*
 * Exposes the sponsors title, reading it from remote app configuration on each access.
 */
package sponsors

import androidx.lifecycle.ViewModel
import app.config3.RemoteConfigSource

class SponsorsViewModel(
    private val configService: RemoteConfigSource
) : ViewModel() {
    val title: String get() = configService.appConfig.sponsorsTitle
}
