/*
 * Builds the LayoutUiStateFactory as a DefaultLayoutUiStateFactory from a notification manager, a
 * tablet flag, the Android context and eight Koin-resolved collaborators. Six collaborators are
 * fetched into locals first and then passed on. The last two arguments are resolved inline by
 * parameter type.
 */
package app.di2

import androidx.core.app.NotificationManagerCompat
import com.nurun.tva_sports.R
import app.config3.RemoteConfigSource
import app.feature.FeatureChecker
import itemstate.DefaultLayoutUiStateFactory
import itemstate.LayoutUiStateFactory
import layout.LayoutConfigProvider
import layout.LayoutContentProvider
import layout.LayoutStyleProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import permission.PermissionChecker

internal object TabletLayoutDefinition : Function2<Scope, ParametersHolder, LayoutUiStateFactory> {
    override fun invoke(scope: Scope, params: ParametersHolder): LayoutUiStateFactory {
        // Dependencies are resolved in this order, which differs from the argument order
        val compat = NotificationManagerCompat.from(scope.androidContext())
        val isTablet = scope.androidContext().resources.getBoolean(R.bool.isTablet)
        val context = scope.androidContext()
        val configService = scope.get<RemoteConfigSource>()
        val permissionChecker = scope.get<PermissionChecker>()
        val featureChecker = scope.get<FeatureChecker>()
        // The config provider is fetched before content and style but passed after them, as the
        // constructor's ninth argument.
        val configProvider = scope.get<LayoutConfigProvider>()
        val contentProvider = scope.get<LayoutContentProvider>()
        val styleProvider = scope.get<LayoutStyleProvider>()
        return DefaultLayoutUiStateFactory(
            compat,
            isTablet,
            context,
            configService,
            permissionChecker,
            featureChecker,
            contentProvider,
            styleProvider,
            configProvider,
            scope.get(),
            scope.get(),
        )
    }
}
