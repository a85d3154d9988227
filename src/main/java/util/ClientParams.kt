/*
 * Holds one shared, mutable map of default client parameter strings.
 */
package util

object ClientParams {
    val defaultParams = hashMapOf(
        "cs_fpit" to "c",
        "cs_fpdm" to "*null",
        "cs_fpdt" to "99",
    )

}
