/*
 * Passes QubMessage values to every current collector of messages through one in-memory shared
 * flow.
 */
package app.messaging2

import app.dialog3.MessageChannel
import app.dialog3.QubMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MessageBus : MessageChannel {
    /**
     * With default settings there is no replay or buffer, so emit waits for collectors, and a
     * message sent with none is lost.
     */
    private val mutableMessages = MutableSharedFlow<QubMessage>()
    private val flow = mutableMessages.asSharedFlow()
    override val messages: SharedFlow<QubMessage>
        get() = flow

    override suspend fun sendMessage(message: QubMessage) {
        mutableMessages.emit(message)
    }
}
