/*
 * Builds a MosaicItemUiStateFactory from color images, the Android context, four type-inferred
 * dependencies and the auth service registered under the QUB_CONNECT_AUTH_SERVICE qualifier.
 */
package app.di2

import com.sydarix.qub.common.media.dto.SourceImageFormat
import itemstate.MosaicItemUiStateFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ImageLoaderDefinition : Function2<Scope, ParametersHolder, MosaicItemUiStateFactory> {
    override fun invoke(scope: Scope, params: ParametersHolder): MosaicItemUiStateFactory {
        // Each unqualified scope.get() is resolved by its constructor parameter's type, so the
        // argument order must match the constructor.
        return MosaicItemUiStateFactory(
            scope.androidContext(),
            scope.get(),
            SourceImageFormat.COLOR,
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(named("QUB_CONNECT_AUTH_SERVICE"))
        )
    }
}
