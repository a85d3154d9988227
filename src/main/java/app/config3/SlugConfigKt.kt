/*
 * Stores both slug addresses under separate keys; missing values read as empty, which hasUrl
 * treats as unset.
 */
package app.config3

import app.prefs.SettingsStore

fun SettingsStore.readSlugConfig(): SlugConfigDto =
    SlugConfigDto(
        url = getString("SLUG_URL", "") ?: "",
        pageUrl = getString("SLUG_PAGE_URL", "") ?: ""
    )

fun SettingsStore.writeSlugConfig(dto: SlugConfigDto) {
    putString("SLUG_URL", dto.url)
    putString("SLUG_PAGE_URL", dto.pageUrl)
}
