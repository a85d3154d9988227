/*
 * Loads one story by slug, holds it in LiveData and supplies what a web view needs to show it:
 * URL, credentials, user agent and font settings. Hosts come from remote config, the story URL
 * with primary credentials and the test URL with secondary ones, and selectHost picks which pair
 * the URL and credentials use. loadStory fetches through the entity details source, toggles
 * progress, then posts the story and sends a screen event, or emits the failure as a navigation
 * event. buildStoryUrl reads the loaded story, so it returns the immersive URL only after
 * loadStory has succeeded.
 */
package draridor

import network.UserAgentBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.StorySubTypologyEnum
import com.sydarix.qub.toolbox.Event2
import helpers.ComposeUtils
import app.ui.utils.ContentRepository
import app.prefs.SettingsStore
import exclusivecontent.ExclusiveContentService
import com.sydarix.qub.toolbox.BaseViewModel
import kotlinx.coroutines.launch
import qh.ComscoreAnalyticsProvider
import app.content.api2.EntityDetailsSource
import app.session2.SessionRepository
import app.config3.RemoteConfigSource

class DrariDorViewModel(
    private val configService: RemoteConfigSource,
    private val getEntityDetailsUseCase: EntityDetailsSource,
    private val comscoreAnalyticsProvider: ComscoreAnalyticsProvider,
    private val webviewUtils: ContentRepository,
    private val propertiesService: SettingsStore,
    exclusiveContentDialogService: ExclusiveContentService,
    userAgentBuilder: UserAgentBuilder,
    private val qubAuthenticationService: SessionRepository
    ) : BaseViewModel(exclusiveContentDialogService) {

    private val storyLiveData = MutableLiveData<StoryDto>()

    private val hosts = listOf(
        WebHostInfo(
            host = configService.appConfig.storyUrl,
            credentials = webviewUtils.primaryCredentials
        ),
        WebHostInfo(
            host = configService.appConfig.storyTestUrl,
            credentials = webviewUtils.secondaryCredentials
        )
    )

    private val userAgent = userAgentBuilder.build()

    /**
     * Starts on the primary host; selectHost replaces it, and both the built URL and
     * getCredentials follow the choice.
     */
    private var selectedHost = hosts.first()

    fun getHostList() = hosts.map { it.host }

    fun getFontSize(): Int {
        // The elvis covers a null from the store, so the result is 100 whenever no value is saved.
        return propertiesService.getInt(
            "FONT_SIZE",
            100
        ) ?: 100
    }

    fun getApiBaseUrl() = configService.analyticsConfig.baseUrl

    fun getStoryLiveData(): LiveData<StoryDto> = storyLiveData

    fun buildStoryUrl(slug: String, bypassEmbargo: String?): String {
        // Combines the content URL with query parameters built from the embargo-bypass value.
        return ComposeUtils.concatStrings(resolveContentUrl(slug), webviewUtils.buildQueryParameters(bypassEmbargo))
    }

    private fun resolveContentUrl(slug: String): String {
        // Immersive stories open their own absolute URL. Before any story is loaded the value is
        // null, the test is false, and the selected host is combined with the slug.
        return if (storyLiveData.value?.subTypology == StorySubTypologyEnum.IMMERSIVE_STORY) {
            storyLiveData.value?.absoluteUrl.toString()
        } else {
            ComposeUtils.concatStrings(selectedHost.host,slug)
        }
    }

    fun loadStory(slug: String, bypassEmbargo: String?) {
        // Once a story is held, later calls return at once, so the fetch and its screen event
        // happen only once per view model.
        if (storyLiveData.value != null) {
            return
        }
        progressVisible.value = true
        viewModelScope.launch {
            val commonResult = fetchStory(slug, bypassEmbargo)
            // Progress is hidden before the result is checked, so it goes away on success and on
            // failure alike.
            progressVisible.value = false
            // A null result or any non-success status takes the else branch; a success whose data
            // is null does nothing.
            if (commonResult?.status == Status.SUCCESS) {
                commonResult.data?.let { story ->
                    storyLiveData.postValue(story)
                    comscoreAnalyticsProvider.trackEvent(
                        EventType.SCREEN,
                        "",
                        buildTrackingProperties(story)
                    )
                }
            } else {
                // The exception, which may be null, is wrapped in an event for the observer to
                // handle.
                navigationTarget.value = Event2(commonResult?.exception)
            }
        }
    }

    private suspend fun fetchStory(slug: String, bypassEmbargo: String?) =
        getEntityDetailsUseCase.getEntityDetails<StoryDto>(
            EntityDetailsParams(
                slug,
                bypassEmbargo = bypassEmbargo
            )
        )

    /**
     * A missing owner becomes an empty string, so every map value is non-null.
     */
    private fun buildTrackingProperties(story: StoryDto): Map<String, String> = mapOf(
        TrackingProperties.SLUG.value to story.slug,
        TrackingProperties.SOURCE.value to story.source,
        TrackingProperties.OWNER.value to (story.owner?.value ?: "")
    )

    /**
     * Records the story's screen, named by its slug, each time the story is shown.
     */
    fun trackStory(story: StoryDto) {
        comscoreAnalyticsProvider.trackScreen(story.slug, buildTrackingProperties(story))
    }

    /**
     * Fires on each change of the login state, so the page is loaded again for the new session.
     */
    fun reloadLiveData(): LiveData<Boolean> = qubAuthenticationService.getLoginState().asLiveData()

    fun isDefaultFontSizeEnabled() =
        propertiesService.getBoolean("DEFAULT_FONT_SIZE_ENABLED", false)

    fun hasSubscriptionCode(): Boolean {
        // True whenever a test story URL is configured, that is, whenever the second host is
        // usable.
        return configService.appConfig.storyTestUrl.isNotBlank()
    }

    fun getCredentials(): Pair<String, String>? = selectedHost.credentials

    fun getUserAgent(): String = userAgent

    fun selectHost(host: String) {
        // An unknown host name falls back to the first, primary, host rather than keeping the old
        // choice.
        selectedHost = hosts.firstOrNull { it.host == host } ?: hosts.first()
    }

    companion object
}
