package com.sydarix.qub.toolbox

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.nurun.tva_sports.R
import java.io.Serializable

/**
 * Builds the navigation action for a TelraFen screen from a slug, a title and an AnalyticsDto. The
 * arguments Bundle is rebuilt on each read. It stores the two strings directly and the DTO as
 * Parcelable or Serializable, depending on what its class implements. Equality, hashing and the
 * text form are written out by hand over all three fields.
 */
abstract class TelraFenDirections private constructor() {
    companion object {
        fun actionToTelraFen(
            slug: String,
            telraFenTitle: String,
            analyticsDto: AnalyticsDto
        ): NavDirections = ActionNavigationToTelraFen(slug, telraFenTitle, analyticsDto)
    }

    class ActionNavigationToTelraFen(
        private val slug: String,
        private val telraFenTitle: String,
        private val analyticsDto: AnalyticsDto
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionNavigationToTelraFen

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("slug", slug)
                putString("telraFenTitle", telraFenTitle)
                // The choice rests on the declared class, so the same branch is taken on every
                // read. If neither interface applies, reading arguments throws
                // UnsupportedOperationException instead of navigating.
                if (Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                    putParcelable("analyticsDto", analyticsDto as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                    putSerializable("analyticsDto", analyticsDto as Serializable)
                } else {
                    throw UnsupportedOperationException(AnalyticsDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionNavigationToTelraFen) return false

            if (slug != other.slug) {
                return false
            }
            if (telraFenTitle != other.telraFenTitle) {
                return false
            }
            // The DTO comparison uses AnalyticsDto's own equals, so whether two actions with equal
            // contents match depends on that class.
            if (analyticsDto != other.analyticsDto) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // Combines the three field hashes with the 31-multiplier scheme, in the same order
            // that equals checks them.
            var result = slug.hashCode()
            result = 31 * result + telraFenTitle.hashCode()
            result = 31 * result + analyticsDto.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionNavigationToTelraFen(slug=$slug, telraFenTitle=$telraFenTitle, analyticsDto=$analyticsDto)"
        }
    }
}
