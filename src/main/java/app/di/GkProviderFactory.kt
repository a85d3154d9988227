package app.di

import app.prefs.SettingsStore
import command.Executable
import command.settings.SettingsExecutable
import functions.p_2
import tw.q_2

object GkProviderFactory : q_2<Executable>(2), p_2<z00.a_2, w00.a_2, Executable> {
    override fun y(scope: z00.a_2, params: w00.a_2): Executable {
        // The Executable handed out is a SettingsExecutable over SettingsStore.
        return SettingsExecutable(scope.c(SettingsStore::class, null, null))
    }
}
