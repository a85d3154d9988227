/*
 * Turns command outcomes into snackbar messages on a MessageChannel, mapping exceptions to string
 * resources through getErrorStringRes. Both functions suspend, so commands call them from inside
 * their launched coroutines.
 */
package moreMenu.command

import app.dialog3.MessageChannel
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.messaging.QubMessageType
import com.sydarix.qub.toolbox.getErrorStringRes
import kotlin.reflect.KClass

object CommandMessenger {


    /**
     * Sends no source class, unlike sendResult.
     */
    suspend fun sendError(
        messagingService: MessageChannel,
        exception: Exception?
    ) {
        messagingService.sendMessage(
            app.dialog3.QubMessage(
                QubMessageType.SNACKBAR,
                Status.ERROR,
                getErrorStringRes(exception)
            )
        )
    }

    suspend fun <T> sendResult(
        messagingService: MessageChannel,
        successMessageRes: Int,
        result: CommonResult<out T>,
        sourceClass: KClass<out Command>? = null
    ) {
        // Any status other than SUCCESS is reported as an error built from result.exception, which
        // may be null.
        when (result.status) {

            // Uses the caller's message resource and passes sourceClass along, which is null
            // unless given.
            Status.SUCCESS -> messagingService.sendMessage(
                app.dialog3.QubMessage(
                    QubMessageType.SNACKBAR,
                    Status.SUCCESS,
                    successMessageRes,
                    sourceClass
                )
            )
            else -> {
                messagingService.sendMessage(
                    app.dialog3.QubMessage(
                        QubMessageType.SNACKBAR,
                        Status.ERROR,
                        getErrorStringRes(result.exception),
                        sourceClass
                    )
                )
            }
        }
    }
}
