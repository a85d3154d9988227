/*
 * Singleton that builds a fresh Moshi instance per call, with MoshiAdapterFactory registered.
 */
package network2

import com.squareup.moshi.Moshi
import json.MoshiAdapterFactory
import network.MoshiBuilder

object MoshiBuilderImpl : MoshiBuilder {
    override fun build(): Moshi    {
        return Moshi.Builder().add(MoshiAdapterFactory()).build()
    }
}
