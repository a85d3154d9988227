/*
 * Supplies the analytics app name as a plain string: each call ignores the scope and parameters
 * and returns AnalyticsAppName.TVAS.value.
 */
package app.di2

import com.sydarix.qub.common.analytics.AnalyticsAppName
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object `AnalyticsAppNameDefinition` : Lambda<String>(2),
    Function2<Scope, ParametersHolder, String> {
  override fun invoke(scope: Scope, params: ParametersHolder): String =
      AnalyticsAppName.TVAS.value
}
