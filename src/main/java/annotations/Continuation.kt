package annotations

/**
 * Marks a content-service model whose list fields are filled one element at a time by its builder.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class Continuation
