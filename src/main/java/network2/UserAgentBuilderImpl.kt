/*
 * Builds the User-Agent string from the prefix, the app's versionName from PackageManager, the
 * "http.agent" system property and the device type. The layout itself comes from
 * UserAgentFormatter.
 */
package network2

import android.content.Context
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import network.UserAgentBuilder

class UserAgentBuilderImpl (
    private val context: Context,
    private val prefixUserAgent: String,
    private val deviceTypeEnum: DeviceTypeEnum = DeviceTypeEnum.MOBILE,
) : UserAgentBuilder {
    companion object {}

    override fun build(): String {
        val packageName = context.packageName
        // The package info is looked up again on every build call.
        val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
        val version = packageInfo.versionName
        // A missing system property becomes an empty string.
        val httpAgent = System.getProperty("http.agent") ?: ""
        // Throws NullPointerException if the package reports no versionName.
        return UserAgentFormatter.formatUserAgent(
            prefixUserAgent,
            version!!,
            httpAgent,
            deviceTypeEnum
        )
    }
}
