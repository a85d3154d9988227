/*
 * Single-constant enum whose value string equals its name, EXPLORE.
 */
package com.sydarix.qub.common.media.dto

enum class ModeEnum(val value: String) {
    EXPLORE("EXPLORE")
}
