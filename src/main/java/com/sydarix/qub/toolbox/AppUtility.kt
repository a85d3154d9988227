package com.sydarix.qub.toolbox

import android.os.Build
import java.io.File

/**
 * App-wide facts for the main screen: whether the legacy deep link mode is active (the [Cancellable] that Koin binds
 * through ToolboxFactoryDefinition, ToolboxCancellable) and whether the device is rooted.
 */
abstract class AppUtility : Cancellable {

    /** A test-keys build, or an su binary in one of the usual places, counts as rooted. */
    fun isDeviceRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }

    private companion object {
        val SU_PATHS = listOf(
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/su/bin/su", "/system/app/Superuser.apk",
        )
    }
}
