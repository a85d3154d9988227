package app.di

import app.prefs.SettingsStore
import app.usecase.settings.VersionStatusUseCaseImpl
import app.version.VersionStatusSource
import domain.VersionStatusUseCase
import functions.p_2
import tw.q_2

object PlatformNameProvider : q_2<VersionStatusUseCase>(2), p_2<z00.a_2, w00.a_2, VersionStatusUseCase> {
    override fun y(scope: z00.a_2, params: w00.a_2): VersionStatusUseCase {
        // The third argument is a plain String, so only the "PLATFORM_NAME" name separates it from
        // other String lookups.
        return VersionStatusUseCaseImpl(
            scope.c(SettingsStore::class, null, null),
            scope.c(VersionStatusSource::class, null, null),
            scope.c(String::class, x00.b_2.b("PLATFORM_NAME"), null),
        )
    }
}
