/*
 * Enumerates video subtypes; each constant's value string is identical to its own name, and
 * UNKNOWN is the last entry.
 */
package com.sydarix.qub.common.media.dto

enum class VideoSubTypologyEnum(val value: String) {
    PLAIN("PLAIN"),
    EPISODE("EPISODE"),
    TRAILER("TRAILER"),
    CLIP("CLIP"),
    EXCLUSIVE("EXCLUSIVE"),
    WEB_SERIES("WEB_SERIES"),
    CAPSULE("CAPSULE"),
    EXCLUSIVITY("EXCLUSIVITY"),
    MOVIE("MOVIE"),
    PERFORMANCE("PERFORMANCE"),
    DOCUMENTARY("DOCUMENTARY"),
    PREVIEW("PREVIEW"),
    UNKNOWN("UNKNOWN")
}
