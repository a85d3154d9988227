package network

/**
 * Declares a builder of the User-Agent string sent on the guest token request.
 */
interface UserAgentBuilder {
    fun build(): String
}
