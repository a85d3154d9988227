/*
 * Holds two string settings and reports whether both are non-blank.
 */
package app.config3

data class QobuzConfigDto(
    val appSecret: String = "",
    val url: String = ""
) {
    fun isComplete(): Boolean {
        return appSecret.isNotBlank() && url.isNotBlank()
    }
}
