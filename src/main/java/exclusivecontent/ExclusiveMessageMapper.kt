/*
 * Turns a generic dialog message into a message dialog fragment.
 */
package exclusivecontent

import app.dialog3.DialogMessage

interface ExclusiveMessageMapper {
    fun mapMessage(message: DialogMessage): MessageDialogFragment?
}
