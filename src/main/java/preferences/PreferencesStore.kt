/*
 * Implements SettingsStore over Android SharedPreferences. Each read passes the caller's default
 * straight through. Each write opens its own editor and calls apply(), which updates the in-memory
 * values at once and writes to disk asynchronously.
 */
package preferences

import android.content.SharedPreferences
import app.prefs.SettingsStore

class PreferencesStore(
    private val preferences: SharedPreferences
) : SettingsStore {

    /**
     * Behaves the same as getString below, since both call SharedPreferences.getString.
     */
    override fun getStringOrNull(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    override fun putStringSet(key: String, value: Set<String>) = preferences.edit().putStringSet(key, value).apply()

    override fun getStringSet(
        key: String,
        defaultValue: Set<String>?
    ): Set<String>? = preferences.getStringSet(key, defaultValue)?.toSet()

    override fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    /**
     * SharedPreferences throws ClassCastException if the key holds a value of another type. The
     * same applies to the other typed getters.
     */
    override fun getInt(key: String, defaultValue: Int): Int? = preferences.getInt(key, defaultValue)

    // Removes the key and reports whether it is gone.
    override fun remove(key: String): Boolean {
        preferences.edit().remove(key).apply()
        // apply() has already updated the in-memory map, so contains sees the removal even if the
        // disk write is still pending.
        return !preferences.contains(key)
    }

    override fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    // Increments the stored value, starting from the given value when nothing is stored.
    override fun storeInt(key: String, value: Int) {
        // With nothing stored, storeInt(k, 5) writes 6, and a second call writes 7.
        putInt(key, (getInt(key, value) ?: value) + 1)
    }

    override fun getLong(key: String, defaultValue: Long): Long? = preferences.getLong(key, defaultValue)

    override fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    override fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()
}
