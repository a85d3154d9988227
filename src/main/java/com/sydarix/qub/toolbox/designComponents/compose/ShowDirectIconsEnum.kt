/*
 * Two constants with no data or behaviour of their own.
 */
package com.sydarix.qub.toolbox.designComponents.compose

enum class ShowDirectIconsEnum {
    SHOW_LIVE_VIDEO_ICON, SHOW_IN_DIRECT_ICON,
}
