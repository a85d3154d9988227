/*
 * Rebuilds the navigation arguments for the multi-content see-all screen from a Bundle and checks
 * that each required string key is present and non-null. fromBundle throws
 * IllegalArgumentException at the first failed check. The checks run in the order slug, title,
 * owner, mediaType. sourceContentId is optional and may end up null.
 */
package com.sydarix.qub.toolbox.multicontent.seeAll

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MultiContentSeeAllFragmentArgs(
    val slug: String,
    val title: String,
    val owner: String,
    val mediaType: String,
    val sourceContentId: String?
) : NavArgs {

    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MultiContentSeeAllFragmentArgs {
            // Sets the loader the bundle uses to unparcel its contents before any key is read.
            bundle.setClassLoader(MultiContentSeeAllFragmentArgs::class.java.getClassLoader())
            // This check wraps the whole method, and its missing-key error is raised in the else
            // branch at the end, so a bundle without slug fails before any other key is examined.
            if (bundle.containsKey("slug")) {
                var slug = bundle.getString("slug")
                if (slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                }

                if (!bundle.containsKey("title")) {
                    throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                }
                var title = bundle.getString("title")
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }

                // sourceContentId stays null when the key is absent and also when it holds null,
                // and neither case is an error.
                var sourceContentId: String? = null
                if (bundle.containsKey("sourceContentId")) {
                    sourceContentId = bundle.getString("sourceContentId")
                }

                if (!bundle.containsKey("owner")) {
                    throw IllegalArgumentException("Required argument \"owner\" is missing and does not have an android:defaultValue")
                }
                var owner = bundle.getString("owner")
                if (owner == null) {
                    throw IllegalArgumentException("Argument \"owner\" is marked as non-null but was passed a null value.")
                }

                if (!bundle.containsKey("mediaType")) {
                    throw IllegalArgumentException("Required argument \"mediaType\" is missing and does not have an android:defaultValue")
                }

                var mediaType = bundle.getString("mediaType")
                if (mediaType == null) {
                    throw IllegalArgumentException("Argument \"mediaType\" is marked as non-null but was passed a null value.")
                }

                // The constructor takes the values in declaration order, which differs from the
                // read order, where sourceContentId is read before owner.
                return MultiContentSeeAllFragmentArgs(
                    slug,
                    title,
                    owner,
                    mediaType,
                    sourceContentId
                )

            }
            else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }

        }
    }
}
