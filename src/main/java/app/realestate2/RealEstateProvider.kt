/*
 * Fetches transactions from the widget API on the IO dispatcher and turns every outcome into a
 * CommonResult. A successful response is mapped to transaction DTOs, a null or unsuccessful
 * response becomes a plain error, and a thrown exception becomes an error carrying it.
 */
package app.realestate2

import app.realestate.RealEstateSource
import app.widget2.WidgetApi
import com.sydarix.qub.api.realEstate.model.mapper.toListOfTransactionDto
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TransactionDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealEstateProvider(
    private val realEstateService: WidgetApi
) : RealEstateSource {

    override suspend fun getTransactions(): CommonResult<List<TransactionDto>> {
        return try {
            val result = withContext(Dispatchers.IO) {
                val response = realEstateService.getTransactions()
                if (response != null && response.isSuccessful) {
                    // A successful response with an empty body still yields success, holding a
                    // null list.
                    CommonResult.success(response.body()?.toListOfTransactionDto())
                } else {
                    CommonResult.error()
                }
            }
            result
        } catch (t: Exception) {
            CommonResult.error(t)
        }
    }
}
