/*
 * Satisfies TransactionsRepository by returning RealEstateSource.getTransactions unchanged, with
 * no caching or mapping of the CommonResult.
 */
package app.realestate

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TransactionDto
import transactions.TransactionsRepository

class RealEstateTransactionRepository(
    private val realEstateProvider: RealEstateSource
) : TransactionsRepository
{
    override suspend fun fetchTransactions(): CommonResult<List<TransactionDto>> = realEstateProvider.getTransactions()
}
