/*
 * Lists six download states as enum constants, from PENDING through CANCELING.
 */
package com.sydarix.qub.common.download.dto

enum class DownloadState {
    PENDING, DOWNLOADING, DOWNLOADED, ERROR, NONE, CANCELING
}
