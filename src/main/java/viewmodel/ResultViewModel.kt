package viewmodel

import androidx.lifecycle.ViewModel
import app.config3.RemoteConfigSource

/**
 * The results tab: the results page the configuration names.
 */
class ResultViewModel(
    private val configService: RemoteConfigSource
) : ViewModel() {

    fun resultsUrl(): String = configService.appConfig.resultsUrl
}
