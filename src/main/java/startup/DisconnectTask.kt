/*
 * Disconnects each session repository in list order, releases the player, and then removes the
 * stored account profile id, image path and name.
 */
package startup

import app.prefs.SettingsStore
import app.session2.SessionRepository
import app.task.TaskAction
import player3.PlaylistPlayer

internal class DisconnectTask(
    private val authenticationServices: List<SessionRepository>,
    private val playerStateService: PlaylistPlayer,
    private val propertiesService: SettingsStore
) : TaskAction {

    override fun execute() {
        authenticationServices.forEach {
            it.disconnect()
        }

        playerStateService.release()
        // Only these three profile keys are removed, so other settings, such as the font size
        // entries, remain after a disconnect.
        propertiesService.remove("ACCOUNT_PROFILE_ID")
        propertiesService.remove("ACCOUNT_PROFILE_IMAGE_PATH")
        propertiesService.remove("ACCOUNT_PROFILE_NAME")
    }
}
