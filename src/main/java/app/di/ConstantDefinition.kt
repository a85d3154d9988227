package app.di

import network.MoshiBuilder
import network2.MoshiBuilderImpl
import functions.p_2
import tw.q_2

object ConstantDefinition : q_2<MoshiBuilder>(2), p_2<z00.a_2, w00.a_2, MoshiBuilder> {

    override fun y(instance: z00.a_2, params: w00.a_2): MoshiBuilder {
        // Returns the MoshiBuilderImpl object itself, so no new builder is created per call.
        return MoshiBuilderImpl
    }
}
