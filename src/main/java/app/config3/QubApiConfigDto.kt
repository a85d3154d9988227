/*
 * Holds two service URLs; isComplete is true only when both are non-blank.
 */
package app.config3

data class QubApiConfigDto(
    val libraryServiceUrl: String = "",
    val progressServiceUrl: String = ""
) {
    fun isComplete(): Boolean {
        return libraryServiceUrl.isNotBlank() && progressServiceUrl.isNotBlank()
    }
}
