/*
 * Save step of the auto saver: ignores the scope and returns the value unchanged.
 */
package saveable

internal object SaverSaveFunction : (SaverScope, Any?) -> Any? {
    override fun invoke(scope: SaverScope, value: Any?) = value
}
