/*
 * Describes a dialog as a QubMessage of type DIALOG with SUCCESS status and no source class:
 * resource ids for the title, both buttons, the image and the text, plus a callback for each
 * button. Each resource id defaults to 0 and each callback to an empty lambda. Equality, hashing
 * and toString use only these seven constructor values, because the base fields are fixed here
 * anyway.
 */
package app.dialog3

import com.sydarix.qub.common.Status
import com.sydarix.qub.common.messaging.QubMessageType

class DialogMessage(
    val titleRes: Int = 0,
    val positiveButtonTextRes: Int = 0,
    val negativeButtonTextRes: Int = 0,
    val imageRes: Int = 0,
    override val messageRes: Int = 0,
    val positiveButtonClick: () -> Unit = {},
    val negativeButtonClick: () -> Unit = {}
) : QubMessage(
    messageType = QubMessageType.DIALOG,
    messageStatus = Status.SUCCESS,
    messageRes = messageRes,
    sourceClass = null
) {

    override fun toString(): String {
        return "QubDialogMessage(titleRes=$titleRes, positiveButtonTextRes=$positiveButtonTextRes, negativeButtonTextRes=$negativeButtonTextRes, imageRes=$imageRes, messageRes=$messageRes, positiveButtonClick=$positiveButtonClick, negativeButtonClick=$negativeButtonClick)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogMessage) return false

        if (titleRes != other.titleRes) return false
        if (positiveButtonTextRes != other.positiveButtonTextRes) return false
        if (negativeButtonTextRes != other.negativeButtonTextRes) return false
        if (imageRes != other.imageRes) return false
        if (messageRes != other.messageRes) return false
        // The handlers are compared with the function objects' own equals, so two messages with
        // the same ids can still be unequal if they hold different handler instances.
        if (positiveButtonClick != other.positiveButtonClick) return false
        if (negativeButtonClick != other.negativeButtonClick) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same seven values that equals compares, in the same order, with multiplier 31,
        // so equal messages hash equally.
        var result = titleRes
        result = 31 * result + positiveButtonTextRes
        result = 31 * result + negativeButtonTextRes
        result = 31 * result + imageRes
        result = 31 * result + messageRes
        result = 31 * result + positiveButtonClick.hashCode()
        result = 31 * result + negativeButtonClick.hashCode()
        return result
    }

}
