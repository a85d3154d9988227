package app.realestate

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TransactionDto

/**
 * Where the real-estate transactions come from (the widget API); the repository hands them on.
 */
interface RealEstateSource {
    suspend fun getTransactions(): CommonResult<List<TransactionDto>>
}
