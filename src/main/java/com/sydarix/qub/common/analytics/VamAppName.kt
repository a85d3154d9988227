package com.sydarix.qub.common.analytics

/**
 * Name of this app in the analytics it sends.
 */
enum class VamAppName(val value: String) {
    TVAS("TVAS")
}
