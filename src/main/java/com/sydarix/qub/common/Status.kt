package com.sydarix.qub.common

/**
 * Outcome of a call wrapped in a CommonResult.
 */
enum class Status {
    SUCCESS,
    ERROR
}
