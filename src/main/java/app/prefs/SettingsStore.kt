/*
 * Declares a key-value settings store with typed getters and setters for ints, longs, booleans,
 * strings and string sets. Each getter takes a default value, and all but the boolean getter
 * return a nullable result.
 */
package app.prefs

interface SettingsStore {
    fun remove(key: String): Boolean

    fun getInt(key: String, defaultValue: Int): Int?
    fun putInt(key: String, value:Int)
    fun storeInt(key: String, value: Int)

    fun getLong(key: String, defaultValue: Long): Long?
    fun putLong(key: String, value:Long)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)

    fun getString(key: String, defaultValue: String?): String?
    fun getStringOrNull(key: String, defaultValue: String?): String?
    fun putString(key: String, value: String)

    fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>?

    fun putStringSet(key: String, value: Set<String>)
}
