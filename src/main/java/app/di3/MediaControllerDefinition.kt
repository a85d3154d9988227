/*
 * Creates a new android.widget.MediaController on the Koin Android context. androidContext throws
 * if no Android context was registered with Koin, and params are unused.
 */
package app.di3

import android.widget.MediaController
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MediaControllerDefinition :
    Function2<@ParameterName("scope") Scope, @ParameterName("params") ParametersHolder, MediaController> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): MediaController = MediaController(
        scope.androidContext()
    )
}
