/*
 * Koin factory function that supplies ProgressionProvider by wrapping a ProgressionBodyApi
 * selected with a named qualifier.
 */
package app.di

import app.progression.ProgressionBodyApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.provider2.ProgressionProvider

object ProgressServiceProvider : Lambda<ProgressionProvider>(2), (Scope, ParametersHolder) -> ProgressionProvider {

    override fun invoke(
        componentScope: Scope,
        parametersHolder: ParametersHolder
    ): ProgressionProvider {
        // The qualifier picks one particular ProgressionBodyApi binding, so a registration of that
        // type under another name is not used here.
        return ProgressionProvider(
            componentScope.get<ProgressionBodyApi>(
                named("QUB_PROGRESS_SERVICE_2_SECONDS_TIMEOUT")
            )
        )
    }
}
