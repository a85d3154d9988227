/*
 * Wraps a user URL; hasUrl is false when it is blank.
 */
package app.config3

data class UserConfigDto(val url: String = ""){

    fun hasUrl() = !url.isBlank()

}
