/*
 * Contract storing lists under string keys and reading them back as a caller-chosen type.
 */
package app.storage

interface ListStore {
    fun put(key: String, value: List<Any>)

    fun <T : Any> get(key: String): List<T>
}
