/*
 * Retrofit interface fetching the transaction list from the v1/widget endpoint.
 */
package app.widget2

import com.sydarix.qub.api.realEstate.model.Transaction
import retrofit2.Response
import retrofit2.http.GET

interface WidgetApi {
    @GET("v1/widget")
    suspend fun getTransactions(): Response<List<Transaction>>
}
