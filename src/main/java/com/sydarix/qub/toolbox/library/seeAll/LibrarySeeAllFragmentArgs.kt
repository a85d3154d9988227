package com.sydarix.qub.toolbox.library.seeAll

import android.os.Bundle
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.ContentOwnerEnum

/**
 * Arguments for the library see-all screen: the owner, the media type names and the screen title,
 * all required and non-null.
 */
data class LibrarySeeAllFragmentArgs(
    val owner: ContentOwnerEnum,
    val mediaTypes: Array<String>,
    val title: String
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): LibrarySeeAllFragmentArgs {
            bundle.classLoader = LibrarySeeAllFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("owner")) {
                throw IllegalArgumentException("Required argument \"owner\" is missing and does not have an android:defaultValue")
            }
            val owner = bundle.getSerializable("owner") as ContentOwnerEnum?
                ?: throw IllegalArgumentException("Argument \"owner\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("mediaTypes")) {
                throw IllegalArgumentException("Required argument \"mediaTypes\" is missing and does not have an android:defaultValue")
            }
            val mediaTypes = bundle.getStringArray("mediaTypes")
                ?: throw IllegalArgumentException("Argument \"mediaTypes\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            return LibrarySeeAllFragmentArgs(owner, mediaTypes, title)
        }
    }
}
