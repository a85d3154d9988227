package com.sydarix.qub.toolbox.analytics

/**
 * The app and user context sent with Segment events.
 */
data class SegmentTrackingObject(
    val app: App,
    val appName: String,
    val user: User,
)

data class App(
    val name: String,
    val version: String,
    val platform: String,
)

/**
 * userId is empty, not null, when nobody is signed in.
 */
data class User(
    val subscriptionStatus: String,
    val userId: String,
)
