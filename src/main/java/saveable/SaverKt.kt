/*
 * Provides one shared pass-through Saver and a factory that builds a Saver from a save lambda and
 * a restore lambda.
 */
package saveable

private val autoSaverInstance: Saver<Any, Any> = saver(
    save = SaverSaveFunction,
    restore = SaverRestoreFunction
)

fun <T> autoSaver(): Saver<T, Any> {
        // One instance serves every T; the cast is unchecked, and its functions return values
        // unchanged.
        return autoSaverInstance as Saver<T, Any>
    }

/**
 * Build an implementation of [Saver] using the [save] and [restore] lambdas.
 */
fun <Original, Saveable : Any> saver(
    save: SaverScope.(value: Original) -> Saveable?,
    restore: (value: Saveable) -> Original?
): Saver<Original, Saveable> = object : Saver<Original, Saveable> {
    // The SaverScope receiver is passed as the lambda's first argument.
    override fun SaverScope.save(value: Original): Saveable? = save.invoke(this, value)
    override fun restore(value: Saveable): Original? = restore.invoke(value)
}
