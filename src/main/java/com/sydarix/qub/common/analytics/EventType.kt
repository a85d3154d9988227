package com.sydarix.qub.common.analytics

/**
 * Kind of an analytics event: a tracked event, a screen view or a user action.
 */
enum class EventType {
    TRACK,
    SCREEN,
    ACTION
}
