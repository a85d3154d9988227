/*
 * Provides CarrierInfoProvider as a CarrierInfoRepository that draws on the MobileNetworkChecker
 * from the Koin scope.
 */
package app.di

import app.content.api2.MobileNetworkChecker
import carrier.CarrierInfoRepository
import carrierinfo.CarrierInfoProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

object SimpleRepositoryDefinition : Lambda<CarrierInfoProvider>(2), Function2<Scope, ParametersHolder, CarrierInfoProvider> {

    override fun invoke(instance: Scope, params: ParametersHolder): CarrierInfoProvider {
        // Only this one dependency is needed, and it is resolved without a qualifier.
        return CarrierInfoRepository(instance.get(MobileNetworkChecker::class, null, null))
    }
}
