package exclusive

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.dialog3.DialogMessage
import app.dialog3.ExclusiveDialogMessage
import app.dialog3.QubMessage
import exclusivecontent.ExclusiveContentService
import exclusivecontent.ExclusiveMessageMapper
import un.ExclusiveContentDialogListener

/**
 * Shows the dialog that a DIALOG message asks for: the lock dialog of an exclusive content, or the
 * message dialog of a plain dialog message. Other messages show nothing.
 */
class ExclusiveContentDialogManager(
    private val exclusiveContentService: ExclusiveContentService,
    private val messageMapper: ExclusiveMessageMapper,
) {

    fun showDialog(
        context: Context,
        fragmentManager: FragmentManager,
        listener: ExclusiveContentDialogListener,
        message: QubMessage,
    ) {
        when (message) {
            is ExclusiveDialogMessage ->
                exclusiveContentService
                    .createDialog(context, message.contentDto, message.shouldBackWhenPermissionDenied, listener)
                    ?.show(fragmentManager, "ExclusiveContentDialog")

            is DialogMessage ->
                messageMapper.mapMessage(message)?.show(fragmentManager, "ComposeDialogFragment")
        }
    }
}
