package com.sydarix.qub.common.media.dto

/**
 * Kind of a content; value is the typology name the content service uses.
 */
enum class TypologyEnum(val value: String) {
    AUDIO("AUDIO"),
    VIDEO("VIDEO"),
    FEED("FEED"),
    STORY("STORY"),
    AUDIO_SHOW("AUDIO_SHOW"),
    AUDIO_STREAM("AUDIO_STREAM"),
    AUDIO_SEASON("AUDIO_SEASON"),
    AUDIO_SHOW_RADIO_SCHEDULE("AUDIO_SHOW_RADIO_SCHEDULE"),
    VIDEO_PARENT("VIDEO_PARENT"),
    VIDEO_SHOW("VIDEO_SHOW"),
    VIDEO_SEASON("VIDEO_SEASON"),
    VIDEO_STREAM("VIDEO_STREAM"),
    CHANNEL("CHANNEL"),
    CUSTOM_PAGE("CUSTOM_PAGE"),
    BOOK_VARIANT("BOOK_VARIANT"),
    POSTER("POSTER"),
    PAGE("PAGE"),
    INSTANT_STORY("INSTANT_STORY"),
    EXTERNAL_LINK("EXTERNAL_LINK"),
    LINK("LINK"),
    CONTEST("CONTEST"),
    AD("AD"),
    UNKNOWN("UNKNOWN")
}
