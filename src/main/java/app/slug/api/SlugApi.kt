package app.slug.api

import com.sydarix.qub.api.slug.model.SlugAppSchemeSupported
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The slug service's remote API.
 */
interface SlugApi {
    @GET
    suspend fun getSlugAppSchemeSupported(@Url url: String): Response<SlugAppSchemeSupported>
}
