package schedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import java.io.Serializable

/**
 * The schedule screen's argument: the family whose schedule it shows ("familyType", as
 * ScheduleNavigationDirections puts it). The configuration has one schedule a family, so the
 * family's value is the schedule's id.
 */
data class ScheduleArgs(
    val familyType: FamilyTypeEnum
) : NavArgs {

    val scheduleId: String
        get() = familyType.value

    companion object {
        /**
         * Throws IllegalArgumentException when "familyType" is absent or null.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ScheduleArgs {
            bundle.setClassLoader(ScheduleArgs::class.java.classLoader)
            if (!bundle.containsKey("familyType")) {
                throw IllegalArgumentException("Required argument \"familyType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(FamilyTypeEnum::class.java) && !Serializable::class.java.isAssignableFrom(FamilyTypeEnum::class.java)) {
                throw UnsupportedOperationException(FamilyTypeEnum::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val familyType = bundle.get("familyType") as FamilyTypeEnum?
                ?: throw IllegalArgumentException("Argument \"familyType\" is marked as non-null but was passed a null value.")
            return ScheduleArgs(familyType)
        }
    }
}
