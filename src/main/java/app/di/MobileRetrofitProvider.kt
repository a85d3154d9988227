/*
 * Koin factory function that supplies the version-status source as a VersionStatusProvider around
 * a VersionStatusApi looked up by name.
 */
package app.di

import app.provider2.VersionStatusProvider
import app.version.VersionStatusApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.version.VersionStatusSource

object MobileRetrofitProvider : Lambda<VersionStatusSource>(2), (Scope, ParametersHolder) -> VersionStatusSource {

    override fun invoke(
        componentScope: Scope,
        parametersHolder: ParametersHolder
    ): VersionStatusSource {
        // The named qualifier must match the one used where the VersionStatusApi is registered,
        // because an unqualified binding of that type does not satisfy this lookup.
        return VersionStatusProvider(
            componentScope.get<VersionStatusApi>(named("QUB_MOBILE_RETROFIT_V1"))
        )
    }
}
