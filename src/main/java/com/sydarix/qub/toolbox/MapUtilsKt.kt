/*
 * Copies a map, dropping each entry whose key or value is null.
 */
package com.sydarix.qub.toolbox

fun <K : Any, V : Any> Map<out K?, V?>.toNonNullMap(): Map<K, V> {
    return mapNotNull { (key, value) ->
        if (key == null || value == null) {
            null
        } else {
            key to value
        }
    }.toMap()
}
