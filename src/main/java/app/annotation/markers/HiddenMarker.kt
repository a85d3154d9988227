/*
 * Marker annotation with source retention and no target limits, so it is dropped at compile time.
 */
package app.annotation.markers

@Retention(AnnotationRetention.SOURCE)
annotation class HiddenMarker
