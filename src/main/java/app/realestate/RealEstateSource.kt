package app.realestate

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TransactionDto

/**
 * The latest real estate transactions, from the real estate widget service.
 */
interface RealEstateSource {
    suspend fun getTransactions(): CommonResult<List<TransactionDto>>
}
