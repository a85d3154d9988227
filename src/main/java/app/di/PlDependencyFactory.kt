package app.di

import app.realestate.RealEstateTransactionRepository
import functions.p_2
import transactions.TransactionsRepository
import transactions.data.TransactionsDataSource
import tw.q_2

object PlDependencyFactory : q_2<TransactionsRepository>(2),
    p_2<z00.a_2, w00.a_2, TransactionsRepository> {
    /**
     * Returns a new RealEstateTransactionRepository on each call, built over
     * TransactionsDataSource.
     */
    override fun y(scope: z00.a_2, params: w00.a_2): TransactionsRepository {
        return RealEstateTransactionRepository(scope.c(TransactionsDataSource::class, null, null))
    }
}
