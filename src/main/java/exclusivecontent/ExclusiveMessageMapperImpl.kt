package exclusivecontent

import app.dialog3.DialogMessage

class ExclusiveMessageMapperImpl : ExclusiveMessageMapper {
    /**
     * Always returns a dialog. Its buttons call the message's own click callbacks when the
     * fragment reports an action.
     */
    override fun mapMessage(message: DialogMessage): MessageDialogFragment {
        val dialog = MessageDialogFragment.create(
            message_title = message.titleRes,
            message_message = message.messageRes,
            message_positive_button = message.positiveButtonTextRes,
            message_negative_button = message.negativeButtonTextRes,
            message_image_res = message.imageRes
        )

        dialog.listener = object : MessageActionListener {
            override fun onPrimaryAction() {
                message.positiveButtonClick.invoke()
            }

            override fun onSecondaryAction() {
                message.negativeButtonClick.invoke()
            }
        }

        return dialog
    }
}
