/*
 * Contract for types that write themselves into, and read themselves from, a map.
 */
package app.content3

interface MapSerializable {
    fun toMap(map: MutableMap<Any, Any?>)
    fun fromMap(map: Map<Any, Any?>): Any?
}
