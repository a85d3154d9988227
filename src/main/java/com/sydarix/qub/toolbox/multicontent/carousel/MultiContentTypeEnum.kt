/*
 * Names multi-content contexts such as home content, search suggestions and several detail pages.
 * Each constant's value string equals its own name, so matching on either the value or the name
 * gives the same constant.
 */
package com.sydarix.qub.toolbox.multicontent.carousel

enum class MultiContentTypeEnum(val value: String) {
    GENRE_DETAILS("GENRE_DETAILS"),
    HOME_CONTENT("HOME_CONTENT"),
    SEARCH_SUGGESTIONS("SEARCH_SUGGESTIONS"),
    CATCH_UP_CONTENT("CATCH_UP_CONTENT"),
    CHANNEL_DETAILS("CHANNEL_DETAILS"),
    PAGE_DETAILS("PAGE_DETAILS"),
    ARTIST_DETAILS("ARTIST_DETAILS"),
    ARTIST_ADD_TO_PLAYLIST("ARTIST_ADD_TO_PLAYLIST"),
    VIDEO_PARENT_DETAILS("VIDEO_PARENT_DETAILS"),
    AUDIO_SHOW_DETAILS("AUDIO_SHOW_DETAILS"),
    FEED_DETAILS("FEED_DETAILS"),
    VIDEO_DETAILS("VIDEO_DETAILS"),
    VIDEO_STREAM("VIDEO_STREAM"),
}
