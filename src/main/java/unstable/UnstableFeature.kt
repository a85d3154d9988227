package unstable

/**
 * Marks a class that relies on parts of the app that are still changing.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class UnstableFeature
