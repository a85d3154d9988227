/*
 * Lists the kinds of navigation step, including notification settings navigation.
 */
package com.sydarix.qub.toolbox.multicontent.navigation

enum class StepType {
    NAVIGATE,

    EXTERNAL,

    PLAY,

    /**
     * Notifications settings navigation.
     */
    NOTIFICATIONS_SETTINGS,
}
