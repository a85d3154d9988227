/*
 * Documented, repeatable meta-marker kept in class files; it applies to functions and to
 * annotation classes such as the other markers here.
 */
package app.annotation.markers

@MustBeDocumented
@Repeatable
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class RepeatableMethodMarker
