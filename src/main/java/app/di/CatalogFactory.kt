/*
 * Returns the CatalogSettingsUseCase as a CatalogSettingsUseCaseImpl built on the scope's
 * unqualified SettingsStore, the same definition that GkProviderFactory and PlatformNameProvider
 * resolve.
 */
package app.di

import app.prefs.SettingsStore
import app.usecase.settings.CatalogSettingsUseCaseImpl
import domain.CatalogSettingsUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

object CatalogFactory : Lambda<CatalogSettingsUseCase>(2), Function2<Scope, ParametersHolder, CatalogSettingsUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): CatalogSettingsUseCase {
        return CatalogSettingsUseCaseImpl(scope.get(SettingsStore::class, null, null))
    }
}
