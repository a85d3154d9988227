/*
 * Yields the Executable as a SettingsExecutable wrapping the scope's unqualified SettingsStore;
 * params is unused, so every call resolves its dependency the same way.
 */
package app.di

import app.prefs.SettingsStore
import command.Executable
import command.settings.SettingsExecutable
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

object GkProviderFactory : Lambda<Executable>(2), Function2<Scope, ParametersHolder, Executable> {
    override fun invoke(scope: Scope, params: ParametersHolder): Executable {
        return SettingsExecutable(scope.get(SettingsStore::class, null, null))
    }
}
