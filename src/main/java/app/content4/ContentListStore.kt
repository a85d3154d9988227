/*
 * Stores lists of content DTOs as JSON strings in the settings store under keys chosen by the
 * caller, with a Moshi adapter for that list type built anew on each call. Writing falls back to
 * an empty JSON array when serialization raises an AssertionError. Reading returns an empty list
 * when the key is absent, when parsing yields something other than a list, or when any exception
 * is thrown.
 */
package app.content4

import logging.LoggerService
import network.MoshiBuilder
import app.prefs.SettingsStore
import app.storage.ListStore
import app.util.FlvBytes
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.moshi.ContentDtoAdapter
import com.squareup.moshi.JsonAdapter
import java.lang.reflect.ParameterizedType

class ContentListStore(
    private val moshiBuilder: network.MoshiBuilder,
    private val propertiesService: SettingsStore,
    private val loggerService: LoggerService
) : ListStore {

    /**
     * Built once and reused by both put and get, so the two methods always share one element type
     * and adapter.
     */
    private val listType: ParameterizedType =
        FlvBytes.parameterizedType(List::class.java, ContentDto::class.java, ContentDtoAdapter::class.java)

    override fun put(key: String, items: List<Any>) {
        val adapter: JsonAdapter<Any> = moshiBuilder.build().adapter(listType)

        val json: String = try {
            adapter.toJson(items)
        } catch (e: AssertionError) {
            loggerService.e(e, "An error occurred while trying to call JsonWriter.toJson extension")
            "[]"
        }

        propertiesService.putString(key, json)
    }

    override fun <T : Any> get(key: String): List<T> {
        val adapter: JsonAdapter<Any> = moshiBuilder.build().adapter(listType)

        val resource = propertiesService.getStringOrNull(key, null)

       return try {
            if (resource != null) {
                // The cast to List<T> is unchecked, so each element keeps whatever type the
                // adapter produced.
                adapter.fromJson(resource) as? List<T> ?: emptyList<T>()
            } else emptyList<T>()
        } catch (e: Exception) {
            loggerService.e(e, "An error occurred while trying to call JsonWriter.fromJson extension")
            emptyList<T>()
       }
    }

    companion object {}
}
