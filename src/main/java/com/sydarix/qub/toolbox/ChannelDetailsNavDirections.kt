/*
 * Builds the NavDirections for R.id.actionNavigationToChannelDetails, passing the channel slug as
 * the only argument.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.nurun.tva_sports.R

abstract class ChannelDetailsNavDirections {
    companion object {
        fun toChannelDetails(
            slug: String
        ): NavDirections {
            return ActionNavigationToChannelDetails(slug)
        }
    }

    data class ActionNavigationToChannelDetails(
        private val slug: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionNavigationToChannelDetails

        /**
         * A new Bundle is built on each read, with the slug under the key "slug"; the destination
         * must read that same key.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("slug", this.slug)
            return result
        }
    }
}
