package saveable

/**
 * Receiver of Saver.save, so a saver can test values before storing them.
 */
interface SaverScope {
    /**
     * Determines whether the state given is capable of being saved by this SaverScope's mechanism.
     */
    fun canSave(value: Any): Boolean
}
