/*
 * A dialog message that carries optional content and a flag for going back when a permission is
 * refused. It always reports type DIALOG, status SUCCESS and messageRes 0, and only its two own
 * fields take part in equality and hashing.
 */
package app.dialog3

import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.messaging.QubMessageType

class ExclusiveDialogMessage(
    val contentDto: ContentDto?,
    val shouldBackWhenPermissionDenied: Boolean
) : QubMessage(
    messageType = QubMessageType.DIALOG,
    messageStatus = Status.SUCCESS,
    messageRes = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExclusiveDialogMessage) return false

        if (contentDto != other.contentDto) return false
        if (shouldBackWhenPermissionDenied != other.shouldBackWhenPermissionDenied) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so null content with the flag
        // set to true hashes to 0 × 31 + 1 = 1.
        var result = contentDto.hashCode()
        result = 31 * result + (if (shouldBackWhenPermissionDenied) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "QubExclusiveDialogMessage(contentDto=$contentDto, shouldBackWhenPermissionDenied=$shouldBackWhenPermissionDenied)"
    }


}
