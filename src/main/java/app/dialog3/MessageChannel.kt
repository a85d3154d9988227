/*
 * Contract for a message stream: a Flow to collect QubMessages and a suspending send.
 */
package app.dialog3

import kotlinx.coroutines.flow.Flow

interface MessageChannel {
    val messages: Flow<QubMessage>

    suspend fun sendMessage(message: QubMessage)

}
