/*
 * Builds a message dialog from the resource ids a message carries. The dialog's primary action
 * runs the message's positive click callback, and its secondary action runs the negative one.
 */
package exclusivecontent

import app.dialog3.DialogMessage

class ExclusiveMessageMapperImpl : ExclusiveMessageMapper {
    /**
     * Always returns a dialog, although the interface allows null.
     */
    override fun mapMessage(message: DialogMessage): MessageDialogFragment {
        val dialog = MessageDialogFragment.create(
            titleRes = message.titleRes,
            messageRes = message.messageRes,
            positiveButtonTextRes = message.positiveButtonTextRes,
            negativeButtonTextRes = message.negativeButtonTextRes,
            imageRes = message.imageRes
        )

        dialog.setListener(object : MessageActionListener {
            override fun onPrimaryAction() {
                message.positiveButtonClick.invoke()
            }

            override fun onSecondaryAction() {
                message.negativeButtonClick.invoke()
            }
        })

        return dialog
    }
}
