/*
 * Action codes, each constant's value string matching its own name.
 */
package com.sydarix.qub.common.media.dto

enum class ExceptionActionEnum(val value: String) {
    OK("OK"),
    RETRY("RETRY"),
    CUSTOM("CUSTOM"),
    NONE("NONE")
}
