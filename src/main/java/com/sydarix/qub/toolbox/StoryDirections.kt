package com.sydarix.qub.toolbox

import androidx.navigation.NavDirections
import android.os.Bundle
import com.nurun.tva_sports.R

/**
 * Builds the navigation action that opens a story by slug, with an optional bypassEmbargo value,
 * and exposes both as Bundle strings. Equality, hashing and the text form are written out by hand
 * over the same two fields.
 */
abstract class StoryDirections private constructor() {
    companion object {
        fun actionToStory(storySlug: String, bypassEmbargo: String? = null): NavDirections = ActionNavigationToStory(storySlug, bypassEmbargo)
    }

    class ActionNavigationToStory(
        private val storySlug: String,
        private val bypassEmbargo: String?
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionNavigationToStory

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("storySlug", storySlug)
                // A null bypassEmbargo is still stored under its key, as a null string.
                putString("bypassEmbargo", bypassEmbargo)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionNavigationToStory) return false

            if (storySlug != other.storySlug) {
                return false
            }
            if (bypassEmbargo != other.bypassEmbargo) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // Uses the usual 31-multiplier scheme, with a null bypassEmbargo contributing 0, so
            // hashing stays consistent with equals.
            var result = storySlug.hashCode()
            result = 31 * result + (bypassEmbargo?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionNavigationToStory(storySlug=$storySlug, bypassEmbargo=$bypassEmbargo)"
        }
    }
}
