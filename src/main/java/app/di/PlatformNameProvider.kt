/*
 * Creates GetVersionStatusUseCase as a VersionStatusUseCaseImpl from the scope's SettingsStore,
 * its VersionStatusSource and a String bound under PLATFORM_NAME.
 */
package app.di

import app.prefs.SettingsStore
import app.usecase.settings.VersionStatusUseCaseImpl
import app.version.VersionStatusSource
import app.update.usecase.GetVersionStatusUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import kotlin.jvm.internal.Lambda

object PlatformNameProvider : Lambda<GetVersionStatusUseCase>(2), Function2<Scope, ParametersHolder, GetVersionStatusUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetVersionStatusUseCase {
        // The String lookup depends entirely on its qualifier, and PLATFORM_NAME is a different
        // binding from the PLATFORM_HEADER_NAME string that MusicApiServiceFactory resolves.
        return VersionStatusUseCaseImpl(
            scope.get(SettingsStore::class, null, null),
            scope.get(VersionStatusSource::class, null, null),
            scope.get(String::class, named("PLATFORM_NAME"), null),
        )
    }
}
