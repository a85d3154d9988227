/*
 * Contract for loading a list of transactions asynchronously, wrapped in a CommonResult.
 */
package transactions

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TransactionDto

interface TransactionsRepository {
    suspend fun fetchTransactions(): CommonResult<List<TransactionDto>>
}
