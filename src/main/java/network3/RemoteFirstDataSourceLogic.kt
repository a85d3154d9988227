/*
 * Tries a remote fetch first and falls back to local data only when the remote result has ERROR
 * status and carries a MessageException.
 */
package network3

import app.errors.MessageException
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status

abstract class RemoteFirstDataSourceLogic<Input, Output> {

    suspend fun apply(input: Input? = null): CommonResult<Output?> {
        val networkFetchAttempt = fetchRemote(input)

        // Any other error is returned as is, without a local fallback.
        return if (networkFetchAttempt.status == Status.ERROR && networkFetchAttempt.exception is MessageException) {
            fetchLocal(input)
        } else {
            networkFetchAttempt
        }
    }

    abstract suspend fun fetchRemote(input: Input?): CommonResult<Output?>

    abstract suspend fun fetchLocal(input: Input?): CommonResult<Output?>
}
