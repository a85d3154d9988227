/*
 * Lists two refresh cases: already expired, or a timer went off.
 */
package com.sydarix.qub.common.home

enum class RefreshStateEnum {
    ALREADY_EXPIRED, TIMER_WENT_OFF
}
