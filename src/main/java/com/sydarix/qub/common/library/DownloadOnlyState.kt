/*
 * Lists three states: not connected, was on and was off.
 */
package com.sydarix.qub.common.library

enum class DownloadOnlyState {
    NOT_CONNECTED, WAS_ON, WAS_OFF,
}
