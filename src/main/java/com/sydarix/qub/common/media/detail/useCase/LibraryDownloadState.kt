/*
 * Lists three states: added and pending, pending only, or error.
 */
package com.sydarix.qub.common.media.detail.useCase

enum class LibraryDownloadState {
    ADDED_AND_PENDING,
    PENDING,
    ERROR
}
