/*
 * Builds the presentation item factory and picks tablet behaviour from a boolean resource that is
 * read once, when the definition runs.
 */
package app.di2

import com.nurun.tva_sports.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.content.uistate.PresentationItemUiStateFactory
import app.content.uistate.TabletItemUiStateFactory

internal object TabletAwareFactoryDefinition : Function2<Scope, ParametersHolder, PresentationItemUiStateFactory> {
    override fun invoke(scope: Scope, params: ParametersHolder): PresentationItemUiStateFactory {
        // Android resolves this resource from the current configuration, and the factory receives
        // a plain Boolean, so a later configuration change does not update a factory that already
        // exists.
        val isTablet = scope.androidContext().resources.getBoolean(R.bool.isTablet)
        // isTablet is passed by position, first and ahead of the named arguments.
        return TabletItemUiStateFactory(
            isTablet,
            context = scope.androidContext(),
            configService = scope.get(),
            permissionService = scope.get(),
            featureFlagService = scope.get(),
            stepDataFactory = scope.get()
        )
    }
}
