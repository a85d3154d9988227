/*
 * Optionally carries the source and slug of the page it came from.
 */
package app.content3

data class ExtraData(
    val pageSource: String? = null,
    val pageSlug: String? = null
)
