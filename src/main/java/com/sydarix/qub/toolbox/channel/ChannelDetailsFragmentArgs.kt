/*
 * Reads the "slug" navigation argument out of a Bundle into a typed holder. fromBundle either
 * returns a non-null slug or throws IllegalArgumentException.
 */
package com.sydarix.qub.toolbox.channel

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChannelDetailsFragmentArgs(
    val slug: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelDetailsFragmentArgs {
            bundle.classLoader = ChannelDetailsFragmentArgs::class.java.classLoader
            val __slug : String?
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug")
                // containsKey is also true for a key stored with null, so the value needs its own
                // null check.
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            return ChannelDetailsFragmentArgs(
		__slug
            )
        }
    }
}
