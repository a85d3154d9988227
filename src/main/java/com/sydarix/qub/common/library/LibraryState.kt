/*
 * Covers a loading state and the success or failure of adding and deleting.
 */
package com.sydarix.qub.common.library

enum class LibraryState {
    LOADING, ADDED, DELETED, ADDED_FAILED, DELETED_FAILED,
}
