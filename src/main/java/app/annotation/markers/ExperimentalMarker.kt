/*
 * Marker annotation kept in class files for functions and annotation classes, tagged with the
 * repeatable method marker.
 */
package app.annotation.markers

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
@RepeatableMethodMarker
annotation class ExperimentalMarker
