/*
 * Stores the font size in SettingsStore as a percent together with a default-enabled flag. It
 * converts between seek bar steps of 10% and a scale factor.
 */
package fontsize

import androidx.lifecycle.ViewModel
import app.prefs.SettingsStore

class FontSizeViewModel(
    private val propertiesService: SettingsStore
) : ViewModel() {
    val storedFontSize: Int get() = propertiesService.getInt("FONT_SIZE", 100) ?: 100
    val isDefaultEnabled: Boolean get() = propertiesService.getBoolean("DEFAULT_FONT_SIZE_ENABLED", true)
    fun setDefaultEnabled(enabled: Boolean) =
        propertiesService.putBoolean("DEFAULT_FONT_SIZE_ENABLED", enabled)

    fun setStoredFontSize(percent: Int) = propertiesService.putInt("FONT_SIZE", percent)

    // Each seek bar step adds 10% to the base size of 100%.
    fun progressToPercent(progress: Int): Int = if (progress > 0) 100 + progress * 10 else 100
    /**
     * While the default is on, the scale is 1.0 whatever percent is stored.
     */
    fun currentFontPercent(): Int = if (isDefaultEnabled) 100 else storedFontSize

    fun getFontScale(): Float = currentFontPercent() / 100.0f
    fun setProgress(progress: Int) {
        setStoredFontSize(progressToPercent(progress))
    }

    fun resetToDefault() {
        setDefaultEnabled(isDefaultEnabled)
        if (isDefaultEnabled) setStoredFontSize(100)
    }

    fun getProgress(): Int {
        // Inverts progressToPercent and clamps the result to steps 0..5. For example, 130% gives
        // 3, and 90% gives -1, which is clamped to 0.
        return ((storedFontSize - 100) / 10).coerceIn(0, 5)
    }

    companion object
}
