/*
 * Sealed feature contract: an id plus a pair whose key may be any type.
 */
package app.features

sealed interface Feature {
    val featureId: String

    fun toPair(): Pair<Any, String>
}
