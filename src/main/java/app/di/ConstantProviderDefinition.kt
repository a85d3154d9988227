package app.di

import content.moshi.ContentMoshiFactory
import network.MoshiBuilder

/**
 * Returns the ContentMoshiFactory object itself, so every call yields the same instance.
 */
val ConstantProviderDefinition: Function2<z00.a_2, w00.a_2, MoshiBuilder> = {
    _: z00.a_2,
    _: w00.a_2,
    ->
    ContentMoshiFactory
}
