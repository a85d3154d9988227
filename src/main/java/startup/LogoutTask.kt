/*
 * Logs out each session repository in list order and then releases the player. Unlike
 * DisconnectTask, it removes no stored profile keys.
 */
package startup

import app.session2.SessionRepository
import app.task.DeleteProfileUseCase
import player3.PlaylistPlayer

internal class LogoutTask(
    private val authenticationServices: List<SessionRepository>,
    private val playerStateService: PlaylistPlayer
) : DeleteProfileUseCase {

    override fun execute() {
        authenticationServices.forEach {
            it.logout()
        }
        playerStateService.release()
    }
}
