/*
 * Loads one story by slug through the entity details source and exposes it as LiveData.
 * loadTelneVex shows progress and runs the request in viewModelScope. It then hides progress and
 * either publishes the story or sends the exception as a navigation event. The running job is kept
 * so onCleared can cancel it.
 */
package app.telnevex.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config3.RemoteConfigSource
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.TelneVexDto
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.Event2
import exclusivecontent.ExclusiveContentService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.content.api2.EntityDetailsSource

class TelneVexViewModel(
    private val getEntityDetailsUseCase: EntityDetailsSource,
    private val configService: RemoteConfigSource,
    exclusiveContentDialogService: ExclusiveContentService
) : BaseViewModel(exclusiveContentDialogService) {

    /**
     * Cancels an unfinished fetch so it cannot update the LiveData once the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        fetchJob?.cancel()
    }

    private var fetchJob: Job? = null
    private val storyLiveData = MutableLiveData<TelneVexDto>()

    fun loadTelneVex(slug: String) {
        // Once a story has been published, later calls return without fetching.
        if(storyLiveData.value == null) {
            progressVisible.value = true
            fetchJob = viewModelScope.launch {
                val result = requestEntityDetails(slug)
                progressVisible.value = false
                // A null result counts as a failure and posts a null exception. A success with
                // null data leaves the story unset.
                if (result?.status == Status.SUCCESS) {
                    result.data?.let { storyLiveData.value = it }
                } else {
                    navigationTarget.value = Event2(result?.exception)
                }
            }
        }
    }

    fun getStoryLiveData(): LiveData<TelneVexDto> {
        return storyLiveData
    }

    fun getConfigValue(): String {
        // Returns the analytics base URL from remote config, not a story value.
        return configService.analyticsConfig.baseUrl
    }

    private suspend fun requestEntityDetails(slug: String): CommonResult<TelneVexDto>? {
        val contentId = EntityDetailsParams(slug)
        return getEntityDetailsUseCase.getEntityDetails(contentId)
    }
}
