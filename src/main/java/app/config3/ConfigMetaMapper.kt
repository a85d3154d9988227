/*
 * Stores config metadata as three settings entries and rebuilds it from them; a read yields null
 * when the version or increment is missing, so a partial record counts as absent.
 */
package app.config3

import app.prefs.SettingsStore
import com.sydarix.qub.common.configuration.Environment

fun SettingsStore.readConfigMeta(): ConfigMetaDto? {
    val version: String? = getStringOrNull("CONFIG_VERSION", null)
    val increment: Int = getLong("CONFIG_INCREMENT", -1L)?.toInt() ?: -1

    // A stored increment of -1 equals the default, so it also reads as missing.
    if (version.isNullOrBlank() || increment == -1) {
        return null
    }

    // An unknown or missing environment name falls back to PROD
    return try {
        ConfigMetaDto(
            environment = Environment.valueOf(getStringOrNull("CONFIG_ENVIRONMENT", "") ?: ""),
            version = version,
            increment = increment
        )
    } catch (e: Exception) {
        ConfigMetaDto(
            environment = Environment.PROD,
            version = version,
            increment = increment
        )
    }
}

fun SettingsStore.writeConfigMeta(dto: ConfigMetaDto) {
    putString("CONFIG_ENVIRONMENT", dto.environment.name)
    putString("CONFIG_VERSION", dto.version)
    // Writes the same keys that readConfigMeta reads.
    putLong("CONFIG_INCREMENT", dto.increment.toLong())
}
