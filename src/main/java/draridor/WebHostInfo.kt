/*
 * Pairs a story host URL with the optional credential pair used for it.
 */
package draridor

data class WebHostInfo(
    val host: String,
    val credentials: Pair<String, String>?
) {
    override fun toString(): String = "WebInfo(" +
            "host=$host, " +
            "credentials=$credentials" +
            ")"
}
