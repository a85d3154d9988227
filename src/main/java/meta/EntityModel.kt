package meta

/**
 * Documents a class as a model of the content service's published schema.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class EntityModel
