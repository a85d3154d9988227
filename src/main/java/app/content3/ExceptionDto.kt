/*
 * Bundles a caught exception with its error code, message resource and dialog behavior.
 */
package app.content3

import com.sydarix.qub.common.media.dto.ExceptionActionEnum

data class ExceptionDto(
    val cause: Exception,
    val errorCode: Int,
    val errorMessageResId: Int,
    val dialogAction : ExceptionActionEnum,
    val shouldDisplayDialog : Boolean
)
