package app.config.mapping

import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import network.MoshiBuilder
import okio.Buffer
import java.lang.reflect.Type

/**
 * The Moshi used for the remote configuration (bound under CONFIG_MOSHI). The config classes
 * (com.sydarix.qub.toolbox.config) are plain Kotlin data classes, which Moshi's own class adapter
 * refuses; their JSON is handed to Gson, which fills the fields by name.
 */
object ConfigMappingFactory : MoshiBuilder {
    private const val CONFIG_PACKAGE = "com.sydarix.qub.toolbox.config"
    private val gson = Gson()

    override fun build(): Moshi = Moshi.Builder().add(JsonAdapter.Factory { type, annotations, _ ->
        val raw = Types.getRawType(type)
        if (annotations.isEmpty() && raw.`package`?.name == CONFIG_PACKAGE) GsonBridge(type) else null
    }).build()

    private class GsonBridge(private val type: Type) : JsonAdapter<Any>() {
        override fun fromJson(reader: JsonReader): Any? {
            val json = Buffer().also { JsonWriter.of(it).jsonValue(reader.readJsonValue()).flush() }.readUtf8()
            return gson.fromJson(json, type)
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            writer.jsonValue(JsonReader.of(Buffer().writeUtf8(gson.toJson(value, type))).readJsonValue())
        }
    }
}
