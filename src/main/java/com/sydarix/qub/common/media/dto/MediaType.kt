/*
 * Three media kinds whose toString returns a fixed numeric string rather than the constant name,
 * so name and toString differ.
 */
package com.sydarix.qub.common.media.dto

enum class MediaType {
    TRACK {
        override fun toString(): String =
            "80083243"
    },
    EPISODE {
        override fun toString(): String =
            "-826455589"
    },
    AUDIO {
        override fun toString(): String =
            "62628790"
    },
}
