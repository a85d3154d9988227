/*
 * Holds a CDS URL and API key; complete only when neither is blank.
 */
package app.config3

data class QubCdsConfigDto(val url: String = "", val apiKey: String = "") {
    fun isComplete(): Boolean = url.isNotBlank() && apiKey.isNotBlank()
}
