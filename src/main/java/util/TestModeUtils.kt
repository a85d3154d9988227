package util

import android.content.Context
import android.content.pm.PackageManager

/**
 * Branch test mode: on when the manifest meta-data "io.branch.sdk.TestMode" is true.
 */
object TestModeUtils {
    /** The mode chosen when Branch was set up. */
    var testModeEnabled: Boolean = false

    fun checkTestMode(context: Context): Boolean = try {
        context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getBoolean("io.branch.sdk.TestMode", false) ?: false
    } catch (e: Exception) {
        false
    }
}
