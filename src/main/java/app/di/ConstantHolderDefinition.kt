package app.di

import moshi.ConstantMoshiBuilder
import network.MoshiBuilder

/**
 * This shares the MoshiBuilder type with ConstantProviderDefinition and returns the single
 * ConstantMoshiBuilder object.
 */
val ConstantHolderDefinition: Function2<z00.a_2, w00.a_2, MoshiBuilder> = {
    _: z00.a_2,
    _: w00.a_2,
    ->
    ConstantMoshiBuilder
}
