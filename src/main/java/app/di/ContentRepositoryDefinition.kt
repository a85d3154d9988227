package app.di

import app.config3.RemoteConfigSource
import app.content4.ReferenceEntitiesService
import time.Clock2
import media.reference.ReferenceEntitiesDataSource
import functions.p_2
import tw.h0_2
import tw.q_2

object ContentRepositoryDefinition : q_2<ReferenceEntitiesDataSource>(2), p_2<z00.a_2, w00.a_2, ReferenceEntitiesDataSource> {

    override fun y(instance: z00.a_2, params: w00.a_2): ReferenceEntitiesDataSource {
        // Takes the reference entities service, remote config and Clock2, all requested without a
        // name, in this constructor order.
        return ReferenceEntitiesDataSource(
            instance.c(h0_2.a.b(ReferenceEntitiesService::class.java), null, null),
            instance.c(h0_2.a.b(RemoteConfigSource::class.java), null, null),
            instance.c(h0_2.a.b(Clock2::class.java), null, null)
        )
    }
}
