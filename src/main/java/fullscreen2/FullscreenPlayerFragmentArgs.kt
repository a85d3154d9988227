/*
 * Holds the fullscreen player's navigation arguments and rebuilds them from a Bundle in
 * fromBundle. trackUUID is the only key that must be present, but its value may be null. Missing
 * flags default to shouldAutoPlay true and to inDownloadOnlyMode and liveMode false. A missing
 * shufflePlayStatus becomes NONE, but a present null value is rejected.
 */
package fullscreen2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.player.ShufflePlayStatus
import java.io.Serializable

data class FullscreenPlayerFragmentArgs(
        val trackUUID: String?,
        val shouldAutoPlay: Boolean,
        val inDownloadOnlyMode: Boolean,
        val shufflePlayStatus: ShufflePlayStatus,
        val liveMode: Boolean
): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FullscreenPlayerFragmentArgs {
            // Sets the class loader so that Parcelable or Serializable values such as
            // shufflePlayStatus can be read back with the app's classes.
            bundle.setClassLoader(FullscreenPlayerFragmentArgs::class.java.classLoader)
            return FullscreenPlayerFragmentArgs(
                if (bundle.containsKey("trackUUID")) {
                    bundle.getString("trackUUID")
                } else {
                    throw IllegalArgumentException("Required argument \"trackUUID\" is missing and does not have an android:defaultValue")
                },
                if (bundle.containsKey("shouldAutoPlay")) {
                    bundle.getBoolean("shouldAutoPlay")
                } else {
                    true
                },
                if (bundle.containsKey("inDownloadOnlyMode")) {
                    bundle.getBoolean("inDownloadOnlyMode")
                } else {
                    false
                },
                if (bundle.containsKey("shufflePlayStatus")) {
                    (if (Parcelable::class.java.isAssignableFrom(ShufflePlayStatus::class.java) ||
                            Serializable::class.java.isAssignableFrom(ShufflePlayStatus::class.java)) {
                        // Read without a type check: the cast is only reached when
                        // ShufflePlayStatus is Parcelable or Serializable, and a null result
                        // throws.
                        bundle.get("shufflePlayStatus") as ShufflePlayStatus?
                    } else {
                        throw UnsupportedOperationException(ShufflePlayStatus::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                    })?:
                        throw IllegalArgumentException("Argument \"shufflePlayStatus\" is marked as non-null but was passed a null value.")
                } else {
                    ShufflePlayStatus.NONE
                },
                if (bundle.containsKey("liveMode")) {
                    bundle.getBoolean("liveMode")
                } else {
                    false
                }
            )
        }
    }
}
