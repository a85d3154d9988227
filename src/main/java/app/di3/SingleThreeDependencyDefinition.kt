/*
 * Supplies AppReviewService by constructing AppReviewServiceImpl with two default Koin bindings,
 * so the implementation is exposed only through its interface type.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import review.AppReviewService
import review.AppReviewServiceImpl

internal object SingleThreeDependencyDefinition : Function2<Scope, ParametersHolder, AppReviewService> {
    override fun invoke(scope: Scope, params: ParametersHolder): AppReviewService {
        return AppReviewServiceImpl(
            scope.get ( null, null ),
            scope.get ( null, null )
        )
    }
}
