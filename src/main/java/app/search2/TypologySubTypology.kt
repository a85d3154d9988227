/*
 * Pairs a required typology with an optional subtypology, null by default.
 */
package app.search2

data class TypologySubTypology(
    val typology: String,
    val subTypology: String? = null
)
