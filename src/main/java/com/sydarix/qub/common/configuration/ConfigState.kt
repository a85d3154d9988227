/*
 * Lists five configuration states: EMPTY, DOWNLOADING, DOWNLOADED, CACHED and ERROR.
 */
package com.sydarix.qub.common.configuration

enum class ConfigState {
    EMPTY, DOWNLOADING, DOWNLOADED, CACHED, ERROR
}
