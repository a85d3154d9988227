/*
 * Builds the ImageUiStateFactory as a DefaultImageUiStateFactory set to color images, with the
 * tablet flag read from resources and the other collaborators resolved from Koin.
 */
package app.di2

import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.nurun.tva_sports.R
import app.config3.RemoteConfigSource
import app.feature.FeatureChecker
import itemstate.DefaultImageUiStateFactory
import itemstate.ImageUiStateFactory
import navigation.NavigationStepFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import permission.PermissionChecker

internal object ImageFormatDefinition : Function2<Scope, ParametersHolder, ImageUiStateFactory> {
    override fun invoke(scope: Scope, params: ParametersHolder): ImageUiStateFactory {
        // The isTablet boolean resource is read at resolution time, so the flag is fixed for this
        // instance. androidContext() is called twice and throws if no Android context is
        // registered.
        return DefaultImageUiStateFactory(
            scope.androidContext().resources.getBoolean(R.bool.isTablet),
            scope.androidContext(),
            scope.get<RemoteConfigSource>(),
            SourceImageFormat.COLOR,
            scope.get<PermissionChecker>(),
            scope.get<FeatureChecker>(),
            scope.get<NavigationStepFactory>(),
        )
    }
}
