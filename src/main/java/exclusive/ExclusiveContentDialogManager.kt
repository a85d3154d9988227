package exclusive

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dialog3.DialogMessage
import app.dialog3.ExclusiveDialogMessage
import app.dialog3.QubMessage
import exclusivecontent.ExclusiveContentService
import exclusivecontent.ExclusiveMessageMapper
import un.ExclusiveContentDialogListener

/**
 * Shows the dialog messages of the app's message channel: the lock dialog for exclusive content,
 * the message dialog for a plain dialog message. Other messages show nothing.
 */
class ExclusiveContentDialogManager(
    private val exclusiveContentService: ExclusiveContentService,
    private val messageMapper: ExclusiveMessageMapper
) {

    fun showDialog(
        context: Context,
        fragmentManager: FragmentManager,
        listener: ExclusiveContentDialogListener,
        message: QubMessage
    ) {
        val dialog: DialogFragment? = when (message) {
            is ExclusiveDialogMessage -> exclusiveContentService.createDialog(
                context,
                message.contentDto,
                message.shouldBackWhenPermissionDenied,
                listener
            )
            is DialogMessage -> messageMapper.mapMessage(message)
            else -> null
        }
        dialog?.show(fragmentManager, message::class.java.simpleName)
    }
}
