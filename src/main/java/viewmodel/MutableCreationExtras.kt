package viewmodel

/**
 * The default implementation of [CreationExtras].
 * It is mutable and allows adding elements using [set].
 */
public class MutableCreationExtras
/**
 * Construct [MutableCreationExtras] by copying key-value pairs from another [CreationExtras]
 *
 * @param initialExtras starting data
 */
@JvmOverloads
public constructor(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }

    public override operator fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    /**
     * Associates the specified [key] with the specified [t].
     *
     * @param key the key with which the specified [t] is to be associated
     * @param t the value to be associated with the specified [key]
     */
    public operator fun <T> set(key: Key<T>, t: T) {
        map[key] = t
    }
}
