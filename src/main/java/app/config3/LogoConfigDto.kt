/*
 * Wraps a logo base URL; hasBaseUrl rejects blank or whitespace-only values.
 */
package app.config3

data class LogoConfigDto(val baseUrl: String = ""){

    fun hasBaseUrl() = !baseUrl.isBlank()

}
