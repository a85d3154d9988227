/*
 * Supplies TransactionsRepository as a RealEstateTransactionRepository over RealEstateSource,
 * which is imported under the TransactionsDataSource alias. The alias changes only the local name,
 * so the lookup still targets RealEstateSource.
 */
package app.di

import app.realestate.RealEstateTransactionRepository
import transactions.TransactionsRepository
import app.realestate.RealEstateSource as TransactionsDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

object PlDependencyFactory : Lambda<TransactionsRepository>(2),
    Function2<Scope, ParametersHolder, TransactionsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): TransactionsRepository {
        return RealEstateTransactionRepository(scope.get(TransactionsDataSource::class, null, null))
    }
}
