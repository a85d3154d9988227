/*
 * Holds the navigation arguments for the library screen, which are a content owner and an array of
 * media type strings, and rebuilds them from a Bundle. equals, hashCode and toString are
 * overridden so the array is compared, hashed and printed by its contents rather than by its
 * reference. fromBundle checks each key in turn and throws IllegalArgumentException at the first
 * missing or null value, so a caller gets either a fully filled instance or an exception.
 */
package com.zendevex.tvasports.library

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import java.io.Serializable
import java.util.Arrays
import util.Failures

data class LibraryFragmentArgs(
        val owner: ContentOwnerEnum,
        val mediaTypes: Array<String>
) : NavArgs {
    /**
     * Two instances whose separate arrays hold the same strings in the same order are equal, but
     * order matters: ["a", "b"] and ["b", "a"] differ.
     */
    override  fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this.javaClass != other.javaClass) return false

        val that = other as LibraryFragmentArgs
        if (this.owner != that.owner) return false
        if (!Arrays.equals(this.mediaTypes, that.mediaTypes)) return false

        return true
    }

    /**
     * Combines the owner and the array contents with the usual 31 multiplier, so instances that
     * equals treats as equal also hash equally.
     */
    override  fun hashCode(): Int {
        var result = this.owner.hashCode()
        result = 31 * result + Arrays.hashCode(this.mediaTypes)
        return result
    }

    override  fun toString(): String {
        return "LibraryFragmentArgs(owner=" + this.owner + ", mediaTypes=" + Arrays.toString(this.mediaTypes) + ")"
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): LibraryFragmentArgs {
            // The owner key is checked first, and if that check fails no other value is read.
            if (!Failures.containsArgument(bundle, "bundle", LibraryFragmentArgs::class.java, "owner")) {
                throw IllegalArgumentException("Required argument \"owner\" is missing and does not have an android:defaultValue")
            }else {
                val owner: ContentOwnerEnum?
                if (!Parcelable::class.java.isAssignableFrom(ContentOwnerEnum::class.java) && !Serializable::class.java.isAssignableFrom(ContentOwnerEnum::class.java)) {
                    throw UnsupportedOperationException(ContentOwnerEnum::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    owner = bundle.get("owner") as ContentOwnerEnum?
                    if (owner == null) {
                        throw IllegalArgumentException("Argument \"owner\" is marked as non-null but was passed a null value.")
                    } else if (!bundle.containsKey("mediaTypes")) {
                        throw IllegalArgumentException("Required argument \"mediaTypes\" is missing and does not have an android:defaultValue")
                    } else {
                        // An empty array is accepted here; only a missing key or a null value is
                        // rejected.
                        val mediaTypes = bundle.getStringArray("mediaTypes")
                        if (mediaTypes == null) {
                            throw IllegalArgumentException("Argument \"mediaTypes\" is marked as non-null but was passed a null value.")
                        } else {
                            return LibraryFragmentArgs(owner, mediaTypes)
                        }
                    }
                }
            }
        }
    }
}
