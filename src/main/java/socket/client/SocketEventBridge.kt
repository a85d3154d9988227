/*
 * Bridges a socket.io client to the ChannelClient interface. Outgoing events are emitted with an
 * acknowledgement, and incoming events for registered names are flattened to JSON and handed to
 * one listener. Each sendEvent stores its event, payload and channels as pending; an empty ack
 * clears them and a non-empty ack reports a close. clear() closes and reopens the socket and, on
 * the manager's next open, emits a subscribe event carrying the session token and every channel
 * added through subscribe. The ack to that subscribe resends the pending event.
 */
package socket.client

import app.session2.SessionRepository
import channel.ChannelClient
import io.socket.client.Ack
import io.socket.client.Socket
import logging.LoggerService
import media.callbacks.JsonDataListener
import org.json.JSONArray
import org.json.JSONObject

class SocketEventBridge(
    private val socket: Socket,
    private val socketAuthenticationService: SessionRepository,
    private val loggerService: LoggerService
) : ChannelClient {

    private var socketListener: JsonDataListener? = null
    private var pendingEvent: String? = null
    private var pendingPayload: JSONObject? = null
    private var pendingChannels: List<JSONObject>? = null
    /**
     * Channel names only grow through subscribe, and as a set each name is kept once.
     */
    private var subscribedChannels = HashSet<String>()

    // An empty acknowledgement means the event was delivered.
    private val connectListener = Ack { args ->
        if (hasNoArguments(args)) {
            clearPending()
        } else {
            // Any argument in the ack counts as failure and is reported as a close; the pending
            // data stays for the resend after resubscription.
            socketListener?.onClose()
        }
    }

    // Once the channels are subscribed, the pending event is sent again.
    private val subscribeAckListener = Ack {
        val event = pendingEvent ?: return@Ack
        val payload = pendingPayload ?: return@Ack
        // A send made with a null channel list stores null here, so that event is not resent.
        val channels = pendingChannels ?: return@Ack
        sendEvent(event, payload, channels)
        // sendEvent stores these values again before emitting, and this call then drops them.
        clearPending()
    }

    private fun hasNoArguments(args: Array<Any>): Boolean = (args.isEmpty())

    private fun clearPending() {
        pendingEvent = null
        pendingPayload = null
        pendingChannels = null
    }

    private fun storePending(
        event: String,
        payload: JSONObject,
        channels: List<JSONObject>?
    ) {
        pendingEvent = event
        pendingPayload = payload
        pendingChannels = channels
    }

    private fun forwardEvent(event: String, args: Array<Any?>) {
        val map = EventArgsMapper.toMap(args, loggerService)
        // All arguments are merged into one JSONObject, and with no listener set the event is
        // dropped.
        socketListener?.onJsonData(event, JSONObject(map))
    }

    private fun registerOpenListener() {
        // once runs the callback on the next open only, so each clear registers a fresh one-shot
        // subscription.
        socket.io().once("open") {
            subscribeChannels()
        }
    }

    private fun subscribeChannels() {
        socket.emit(
            SUBSCRIBE_EVENT,
            buildSubscribePayload(subscribedChannels),
            subscribeAckListener
        )
    }

    override fun sendEvent(
        action: String,
        channels: JSONObject,
        list: List<JSONObject>?
    ) {
        val safeList = list.orEmpty()
        // The raw list, possibly null, is kept as pending, while a null list is sent as no extra
        // arguments.
        storePending(action, channels, list)

        if (socket.connected()) {
            // Channel objects are spread as extra arguments after the payload, with the ack last
            // so socket.io uses it as the callback.
            socket.emit(action, channels, *safeList.toTypedArray(), connectListener)
        } else {
            // While disconnected the event is not emitted; it stays pending for a later subscribe
            // ack.
            socket.close()
            socketListener?.onClose()
        }
    }

    override fun clear() {
        socket.close()
        // Reopens the connection, and the open listener registered next triggers resubscription.
        socket.open()
        registerOpenListener()
    }

    override fun subscribe(vararg channelsToAdd: String) {
        subscribedChannels.addAll(channelsToAdd)
    }

    override fun listenTo(event: String) {
        // Each call adds another handler, so listening to the same event twice forwards it twice.
        socket.on(event) { args -> forwardEvent(event, args) }
    }

    override fun setEventListener(socketListener: JsonDataListener) {
        this.socketListener = socketListener
    }

    private fun buildSubscribePayload(channels: Set<String>) = JSONObject().apply {
        // The token is read at subscribe time, and with no session org.json drops the key because
        // the value is null.
        put("socketToken", socketAuthenticationService.getUserSession()?.accessToken)
        put("channels", JSONArray(channels))
    }

    companion object {
        private const val SUBSCRIBE_EVENT = "subscribe"
    }
}
