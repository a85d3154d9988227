package app.di

import network.MoshiBuilder
import network.moshi.DefaultMoshiBuilder
import functions.p_2
import tw.q_2

object ConfigProvider : q_2<MoshiBuilder>(2), p_2<z00.a_2, w00.a_2, MoshiBuilder> {
    override fun y(scope: z00.a_2, params: w00.a_2): MoshiBuilder {
        // No lookups. Returns DefaultMoshiBuilder directly, with nothing taken from scope.
        return DefaultMoshiBuilder
    }
}
