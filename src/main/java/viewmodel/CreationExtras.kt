package viewmodel

/**
 * CreationExtras provides a default map-like storage of additional data passed to a
 * [ViewModelProvider.Factory] when it is asked to create a [ViewModel].
 *
 * @see ViewModelProvider.Factory.create
 */
public abstract class CreationExtras {
    /**
     * Type safe keys for storing additional metadata in [CreationExtras]
     */
    public interface Key<T>

    /**
     *  Typed key-value pairs
     */
    public val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Get a key's corresponding value. If the value is not found, `null` is returned.
     *
     * @param key the key whose corresponding value is to be returned
     *
     * @return the value to which [key] is mapped or `null` if this map contains no mapping for it
     */
    public abstract operator fun <T> get(key: Key<T>): T?

    object Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? {
            return null
        }
    }
}
