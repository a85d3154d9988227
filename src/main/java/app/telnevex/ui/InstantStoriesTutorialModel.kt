/*
 * Keeps in the settings store whether the instant stories tutorial should still be shown. The flag
 * reads as true until markTutorialSeen stores false.
 */
package app.telnevex.ui

import app.prefs.SettingsStore
import com.sydarix.qub.toolbox.BaseViewModel
import exclusivecontent.ExclusiveContentService

class InstantStoriesTutorialModel(
    exclusiveContentDialogService: ExclusiveContentService,
    private val propertiesService : SettingsStore
) : BaseViewModel(exclusiveContentDialogService) {

    fun shouldDisplayTutorial() = propertiesService.getBoolean("TUTORIAL_INSTANT_STORIES_SHOULD_BE_DISPLAYED", true)

    fun markTutorialSeen() {
        propertiesService.putBoolean("TUTORIAL_INSTANT_STORIES_SHOULD_BE_DISPLAYED", false)
    }

}
