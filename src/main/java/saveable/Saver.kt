package saveable

/**
 * Turns an [Original] value into a [Saveable] one that can be stored, and back.
 */
interface Saver<Original, Saveable : Any> {
    /**
     * Returns the value to store for [value], or null when nothing should be stored.
     */
    fun SaverScope.save(value: Original): Saveable?

    /**
     * Rebuilds the original value from [value], or null when it cannot be rebuilt.
     */
    fun restore(value: Saveable): Original?
}
