package com.sydarix.qub.common

/**
 * Result of a call: its status, the data on success and the exception on error.
 */
data class CommonResult<out T>(
    val status: Status,
    val data: T?,
    val exception: Exception? = null
) {
    companion object {
        fun <T> success(data: T?): CommonResult<T> = CommonResult(Status.SUCCESS, data)

        /**
         * An error result; without an exception, callers only learn that the call failed.
         */
        fun <T> error(ex: Exception? = null, data: T? = null): CommonResult<T> = CommonResult(Status.ERROR, data, ex)

        fun <T> failure(exception: Exception? = null): CommonResult<T> = CommonResult(Status.ERROR, null, exception)

        /**
         * A successful result that carries no data.
         */
        fun <T> empty(): CommonResult<T> = CommonResult(Status.SUCCESS, null)
    }
}
