/*
 * Four plain enum constants with no fields or behaviour, compared by identity.
 */
package com.sydarix.qub.toolbox.music.queue

enum class AddContentQueueState {
    ADDED,
    NOT_ADDED,
    TRACKS_NOT_RIGHTS,
    ALREADY_EXISTS
}
