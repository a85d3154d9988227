package app.di

import app.content.api2.MobileNetworkChecker
import carrier.CarrierInfoRepository
import domain.CarrierInfoProvider
import functions.p_2
import tw.h0_2
import tw.q_2

object SimpleRepositoryDefinition : q_2<CarrierInfoProvider>(2), p_2<z00.a_2, w00.a_2, CarrierInfoProvider> {

    override fun y(instance: z00.a_2, params: w00.a_2): CarrierInfoProvider {
        // CarrierInfoProvider is backed by CarrierInfoRepository, built from the unnamed
        // MobileNetworkChecker.
        return CarrierInfoRepository(instance.c(h0_2.a.b(MobileNetworkChecker::class.java), null, null))
    }
}
