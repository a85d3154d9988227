package network

import com.squareup.moshi.Moshi

/**
 * Declares a factory that supplies a configured Moshi instance.
 */
interface MoshiBuilder {
    fun build(): Moshi
}
