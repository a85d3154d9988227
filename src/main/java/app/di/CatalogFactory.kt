package app.di

import app.prefs.SettingsStore
import app.usecase.settings.CatalogSettingsUseCaseImpl
import domain.CatalogSettingsUseCase
import functions.p_2
import tw.q_2

object CatalogFactory : q_2<CatalogSettingsUseCase>(2), p_2<z00.a_2, w00.a_2, CatalogSettingsUseCase> {
    override fun y(scope: z00.a_2, params: w00.a_2): CatalogSettingsUseCase {
        // Built from the unnamed SettingsStore, which GkProviderFactory and PlatformNameProvider
        // also request.
        return CatalogSettingsUseCaseImpl(scope.c(SettingsStore::class, null, null))
    }
}
