package viewmodel

/**
 * DSL marker for the [InitializerBuilder] scope.
 */
@DslMarker
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExtrasMarker
