/*
 * Rebuilds the four navigation arguments from a Bundle into an immutable data class. fromBundle
 * checks each key in a fixed order (id, slug, title, picture) and throws IllegalArgumentException
 * at the first key that is missing. So a caller gets either a complete instance or an exception.
 * Id and slug must also be non-null, while title and picture may carry null.
 */
package com.sydarix.qub.toolbox.radio

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AlvaRixFragmentArgs(
    val alvaRixId: String,
    val alvaRixSlug: String,
    val alvaRixTitle: String?,
    val alvaRixPicture: String?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AlvaRixFragmentArgs {
            // The class loader is set before any value is read, so unparceling the bundle uses the
            // loader that loaded this class.
            bundle.setClassLoader(AlvaRixFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("alvaRixId")) {
                throw IllegalArgumentException("Required argument \"alvaRixId\" is missing and does not have an android:defaultValue")
            }
            val alvaRixId: String? = bundle.getString("alvaRixId")
            // A present key is not enough here: a key stored with a null value passes containsKey
            // but is rejected here.
            if (alvaRixId == null) {
                throw IllegalArgumentException("Argument \"alvaRixId\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("alvaRixSlug")) {
                throw IllegalArgumentException("Required argument \"alvaRixSlug\" is missing and does not have an android:defaultValue")
            }
            val alvaRixSlug: String? = bundle.getString("alvaRixSlug")
            if (alvaRixSlug == null) {
                throw IllegalArgumentException("Argument \"alvaRixSlug\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("alvaRixTitle")) {
                throw IllegalArgumentException("Required argument \"alvaRixTitle\" is missing and does not have an android:defaultValue")
            }
            // Title and picture must exist as keys but may map to null, and that null passes
            // straight into the instance, unlike id and slug.
            val alvaRixTitle: String? = bundle.getString("alvaRixTitle")
            if (!bundle.containsKey("alvaRixPicture")) {
                throw IllegalArgumentException("Required argument \"alvaRixPicture\" is missing and does not have an android:defaultValue")
            }
            val alvaRixPicture: String? = bundle.getString("alvaRixPicture")
            return AlvaRixFragmentArgs(alvaRixId, alvaRixSlug, alvaRixTitle, alvaRixPicture)
        }
    }
}
