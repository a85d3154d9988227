package app.task

/**
 * Ends the user's profile on this device: logs out every session and stops playback (LogoutTask).
 */
interface DeleteProfileUseCase {
    fun execute()
}
