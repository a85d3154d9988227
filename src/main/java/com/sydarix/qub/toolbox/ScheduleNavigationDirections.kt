/*
 * Builds the navigation action to the schedule destination with a single family type argument. The
 * companion factory returns it as NavDirections. Instances compare, hash and print by that family
 * type alone.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.nurun.tva_sports.R
import java.io.Serializable

abstract class ScheduleNavigationDirections private constructor() {
    class ActionNavigationToSchedule(private val familyType: FamilyTypeEnum) : NavDirections {
        override val actionId: Int = R.id.actionNavigationToSchedule

        override val arguments: Bundle
            get() = Bundle().apply {
                // Parcelable is checked before Serializable. If FamilyTypeEnum is a Kotlin enum
                // without Parcelable, it goes through putSerializable, because enums are
                // Serializable. The throw is reached only by a type that is neither.
                if (Parcelable::class.java.isAssignableFrom(FamilyTypeEnum::class.java)) {
                    putParcelable("familyType", this@ActionNavigationToSchedule.familyType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FamilyTypeEnum::class.java)) {
                    putSerializable("familyType", this@ActionNavigationToSchedule.familyType as Serializable)
                } else {
                    throw UnsupportedOperationException(FamilyTypeEnum::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionNavigationToSchedule) return false
            return familyType == other.familyType
        }

        /**
         * Hashing only the family type matches equals, which compares nothing else.
         */
        override fun hashCode(): Int = familyType.hashCode()

        override fun toString(): String =
            "ActionNavigationToSchedule(familyType=$familyType)"
    }

    companion object {
        fun actionToSchedule(familyType: FamilyTypeEnum): NavDirections =
            ActionNavigationToSchedule(familyType)
    }
}
