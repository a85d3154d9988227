/*
 * Joins the user-agent parts as prefix/version, then the http agent, then the device type,
 * separated by single spaces.
 */
package network2

import app.device.formatDeviceType
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum

abstract class UserAgentFormatter() {

    companion object {
        fun formatUserAgent(
            prefixUserAgent: String,
            versionName: String,
            httpAgent: String,
            deviceTypeEnum: DeviceTypeEnum
        ): String
        {
            // For example, "App", "1.0" and "Dalvik/2.1.0" give "App/1.0 Dalvik/2.1.0 " followed
            // by the formatDeviceType text. An empty httpAgent leaves two spaces in a row.
            return StringBuilder().append(prefixUserAgent)
                .append("/")
                .append(versionName)
                .append(" ")
                .append(httpAgent)
                .append(" ")
                .append(deviceTypeEnum.formatDeviceType())
                .toString()
        }
    }
}
