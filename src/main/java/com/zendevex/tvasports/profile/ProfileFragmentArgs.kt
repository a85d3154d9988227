/*
 * Holds the single optional profileDeleted flag passed to the profile screen and reads it back
 * from a Bundle, with equality and hashing based on that flag alone.
 */
package com.zendevex.tvasports.profile

import android.os.Bundle
import androidx.navigation.NavArgs
import util.Failures

data class ProfileFragmentArgs(
        val profileDeleted: Boolean
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this.javaClass != other.javaClass) return false

        val that = other as ProfileFragmentArgs
        return this.profileDeleted == that.profileDeleted
    }

    override fun hashCode(): Int {
        // There are only two possible hash values: 1 for true and 0 for false.
        val result = if (this.profileDeleted) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ProfileFragmentArgs(profileDeleted=" + this.profileDeleted + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            // The flag is optional, so when the argument check fails the default false is kept
            // instead of throwing.
            var profileDeleted = false
            if (Failures.containsArgument(bundle, "bundle", ProfileFragmentArgs::class.java, "profileDeleted")) {
                profileDeleted = bundle.getBoolean("profileDeleted")
            }

            return ProfileFragmentArgs(profileDeleted)
        }
    }
}
