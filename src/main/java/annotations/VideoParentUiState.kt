package annotations

/**
 * Documents a field of a content-service model as part of the service's published schema.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class VideoParentUiState
