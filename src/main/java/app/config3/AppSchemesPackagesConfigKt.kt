/*
 * Stores AppSchemesPackagesConfigDto as two entries: the current scheme as a plain string and the
 * map as JSON text made by toJsonString. Reading reverses this with parseStringMap, which receives
 * the text of an empty JSON object when the map key was never written.
 */
package app.config3

import app.prefs.SettingsStore
import org.json.JSONObject

fun SettingsStore.readAppSchemesPackagesConfig(): AppSchemesPackagesConfigDto {
    val schemesPackages = getString(KEY_SCHEMES_PACKAGES, JSONObject().toString())
    return AppSchemesPackagesConfigDto(
        currentScheme = getString(KEY_CURRENT_SCHEME, "") ?: "",
        schemesPackages = parseStringMap(schemesPackages)
    )
}

fun SettingsStore.writeAppSchemesPackagesConfig(dto: AppSchemesPackagesConfigDto) {
    putString(KEY_CURRENT_SCHEME, dto.currentScheme)
    putString(KEY_SCHEMES_PACKAGES, toJsonString(dto.schemesPackages))
}

private const val KEY_CURRENT_SCHEME = "APP_CURRENT_SCHEME"
private const val KEY_SCHEMES_PACKAGES = "APP_SCHEMES_PACKAGES"
