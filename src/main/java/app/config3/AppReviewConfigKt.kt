/*
 * Reads and writes AppReviewConfigDto as three separate SettingsStore entries under file-private
 * keys. An unwritten store reads back as counts of 0 and an empty URL, which are the DTO's own
 * defaults.
 */
package app.config3

import app.prefs.SettingsStore

fun SettingsStore.readAppReviewConfig(): AppReviewConfigDto {
    return AppReviewConfigDto(
        maxViewedCount = getInt(KEY_MAX_VIEWED_COUNT, 0) ?: 0,
        minAppOpenedCount = getInt(KEY_MIN_APP_OPENED_COUNT, 0) ?: 0,
        feedbackUrl = getString(KEY_FEEDBACK_URL, "") ?: ""
    )
}

fun SettingsStore.writeAppReviewConfig(dto: AppReviewConfigDto) {
    putInt(KEY_MAX_VIEWED_COUNT, dto.maxViewedCount)
    putInt(KEY_MIN_APP_OPENED_COUNT, dto.minAppOpenedCount)
    putString(KEY_FEEDBACK_URL, dto.feedbackUrl)
}

private const val KEY_MAX_VIEWED_COUNT = "APP_REVIEW_MAX_VIEWED_COUNT"
private const val KEY_MIN_APP_OPENED_COUNT = "APP_REVIEW_MIN_APP_OPENED_COUNT"
private const val KEY_FEEDBACK_URL = "APP_REVIEW_FEEDBACK_URL"
