/*
 * Base message type holding a kind, a status, an optional text resource and an optional
 * originating class, and compared field by field.
 */
package app.dialog3

import com.sydarix.qub.common.Status
import com.sydarix.qub.common.messaging.QubMessageType
import kotlin.reflect.KClass

open class QubMessage(
    val messageType: QubMessageType,
    val messageStatus: Status,
    open val messageRes : Int? = null,
    val sourceClass: KClass<*>? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QubMessage) return false

        if (messageType != other.messageType) return false
        if (messageStatus != other.messageStatus) return false
        if (messageRes != other.messageRes) return false
        if (sourceClass != other.sourceClass) return false

        return true
    }

    override fun hashCode(): Int {
        var result = messageType.hashCode()
        result = 31 * result + messageStatus.hashCode()
        // A null sourceClass or messageRes is skipped rather than mixed in as 0, so with both null
        // the hash is 31 × type hash + status hash.
        sourceClass?.let {
            result = 31 * result + it.hashCode()
        }
        messageRes?.let {
            result = 31 * result + it
        }
        return result
    }

}
