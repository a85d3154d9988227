/*
 * Attaches a throwable as suppressed on its cause through addSuppressed when the SDK level is
 * KitKat or higher, or cannot be read. Otherwise it defers to ThrowableSuppressor.
 */
package app.util.compat

import android.os.Build
import app.support.ThrowableSuppressor

abstract class SuppressionAwareThrowable : ThrowableSuppressor() {

    private fun isSdkAtLeast(version: Int) = BuildVersion.sdkInt.let {
        // An unknown level (null) counts as new enough.
        it == null || it >= version
    }

    override fun suppress(
        cause: Throwable,
        exception: Throwable,
    ) {
        // conditional on api 19.
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.suppress(cause, exception)
        }
    }

    object BuildVersion {
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }.takeIf {
            it != null && it > 0
        }
    }
}
