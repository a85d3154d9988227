/*
 * Reads and writes arbitrary JSON with Moshi and tags each object with a discriminator holding its
 * Kotlin class name. writeObject turns a value into a map, writes the discriminator first and then
 * each entry through writeValue. readObject reads an object into a map. When its first name is the
 * discriminator, it loads that class and, for MapSerializable types, lets a new instance rebuild
 * itself through fromMap. readValue and writeValue recurse through nested arrays and objects.
 */
package util

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import okio.BufferedSource

import app.content3.MapSerializable

/**
 * Nested objects go through readObject, so discriminated types are restored at any depth. Arrays
 * recurse, and other tokens are left to readJsonValue.
 */
private fun readValue(reader: JsonReader): Any? {
    return when (reader.peek()) {
        JsonReader.Token.BEGIN_OBJECT -> reader.readObject()
        JsonReader.Token.BEGIN_ARRAY -> {
            reader.beginArray()
            val array = mutableListOf<Any?>()
            while (reader.hasNext()) {
                array.add(readValue(reader))
            }
            reader.endArray()
            array
        }

        JsonReader.Token.BOOLEAN -> reader.nextBoolean()
        else -> reader.readJsonValue()
    }
}

private fun writeValue(writer: JsonWriter, value: Any?) {
    when (value) {
        null -> writer.nullValue()
        is String -> writer.value(value)
        is Int -> writer.value(value)
        is Double -> writer.value(value)
        is Long -> writer.value(value)
        is Number -> writer.value(value)
        is Boolean -> writer.value(value)
        is BufferedSource -> writer.value(value)
        is Collection<*> -> {
            writer.beginArray()
            for (entry in value) {
                writeValue(writer, entry)
            }
            writer.endArray()
        }

        is Map<*, *> -> {
            writer.beginObject()
            for (entry in value) {
                writer.name(entry.key.toString())
                writeValue(writer, entry.value)
            }
            writer.endObject()
        }

        is MapSerializable -> {
            writer.writeObject(value)
        }

        else -> writer.nullValue()
    }
}

fun JsonReader.readObject(): Any? {
    val map = mutableMapOf<Any, Any?>()
    var firstKey: String? = null
    var firstValue: Any? = null
    var fromMap: Any? = null
    if (peek() == JsonReader.Token.NULL) return null
    beginObject()
    // Always read first value to make sure discriminator gets handled properly
    // Because MapSerializable is just an interface/marker
    if (hasNext()) {
        firstKey = nextName()
        // A discriminator is recognised only in the first position. One that appears later is read
        // as an ordinary entry.
        if (firstKey == "discriminator") {
            map[firstKey] = readJsonValue()
            val type = Class.forName(
                map["discriminator"].toString(),
                false,
                MapSerializable::class.java.classLoader
            )
            // Only types that rebuild themselves from a map get instantiated
            if (MapSerializable::class.java.isAssignableFrom(type)) {
                // Needs a no-argument constructor. The discriminator entry stays in the map that
                // is passed to fromMap.
                firstValue = type.kotlin.java.newInstance()
            }
        } else {
            map[firstKey] = readValue(this)
        }
    }
    while (hasNext()) {
        val key = nextName()
        val value = readValue(this)
        map[key] = value
    }
    // Objects without a restorable type are returned as plain maps, empty objects as null
    if (firstKey != null) fromMap = if (firstValue is MapSerializable) firstValue.fromMap(map) else map

    endObject()

    return fromMap
}

fun JsonWriter.writeObject(value: Any?) {
    if (value == null) return writeValue(this, value)

    val map: MutableMap<Any, Any?> = mutableMapOf()

    // Discriminator is used to more readily identify types of objects when loading
    val discriminator: String = value::class.qualifiedName ?: ""

    // Support user-defined values serialization
    if (value is MapSerializable) {
        value.toMap(map)
    } else {
        // A value that is neither a map nor MapSerializable gives an empty map, so only the
        // discriminator is written for it.
        map.putAll(
            value as? Map<Any, Any?> ?: mapOf()
        )
    }

    beginObject()
    name("discriminator")
    this.value(discriminator)
    for ((key, value) in map) {
        name(key.toString())
        writeValue(this, value)
    }
    endObject()
}
