/*
 * Marks API that callers must opt into, or compilation fails.
 */
package app.optin

@RequiresOptIn(
    level = RequiresOptIn.Level.ERROR
)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class ExperimentalApi
