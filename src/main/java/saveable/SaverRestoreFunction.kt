/*
 * Restore step of the auto saver: returns the stored value as is.
 */
package saveable

internal object SaverRestoreFunction : (Any) -> Any? {
    override fun invoke(value: Any): Any? = value
}
