package com.sydarix.qub.common.version.dto

/**
 * Whether the installed version must be updated (FORCE) or an update is only proposed (SUGGESTED).
 */
enum class AppUpdateState {
    FORCE,
    SUGGESTED
}
