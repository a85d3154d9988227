package keyer

import coil.request.Options

/**
 * A keyer is a function that converts a data type [T] to a key string.
 */
interface Keyer<in T : Any> {

    /**
     * Convert [data] to a key.
     *
     * @param data The data to convert.
     * @param options The options that will be used for loading.
     */
    fun key(data: T, options: Options): String?
}
