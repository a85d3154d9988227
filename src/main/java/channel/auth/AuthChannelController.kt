package channel.auth

import app.config3.RemoteConfigSource
import app.content4.BaseSocketService
import app.playback.LibraryRefresher
import app.session2.SessionRepository
import channel.ChannelClient

/**
 * The socket service of the signed-in user: it listens on the app channels of the socket config
 * and sends the video start to the user's own channel, so the user's other devices stop.
 */
class AuthChannelController(
    socketService: ChannelClient,
    socketTokenProvider: LibraryRefresher,
    private val authenticationService: SessionRepository,
    private val configService: RemoteConfigSource
) : BaseSocketService(socketService, socketTokenProvider, authenticationService) {

    // The same key the socket client subscribes its channels under.
    override val payloadKey: String = "channels"

    override val channels: Array<String>
        get() = configService.socketConfig.appChannels.values.toTypedArray()

    // With no session there is no user channel, and the id is empty.
    override val ownerId: String
        get() = authenticationService.getUserSession()?.uuid.orEmpty()
}
