/*
 * Koin definition that builds a TvasConfigImpl and exposes it as a StoryViewListener.
 */
package app.di2

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import draridor.StoryViewListener
import tvas.TvasConfigImpl

object TvasConfigDefinition : Function2<Scope, ParametersHolder, StoryViewListener> {
    /**
     * The arguments are positional: the Android context, the value bound under
     * TVAS_CONFIG_APP_NAME, and one by-type binding.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): StoryViewListener =
        TvasConfigImpl(
            p1.androidContext(),
            p1.get(named("TVAS_CONFIG_APP_NAME")),
            p1.get(),
        )
}
