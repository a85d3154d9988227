package com.sydarix.qub.common.media.dto

/**
 * Kind of story.
 */
enum class StorySubTypologyEnum(val value: String) {
    STORY("STORY"),
    COLUMN("COLUMN"),
    IMMERSIVE_STORY("IMMERSIVE_STORY")
}
