/*
 * Asks the slug API whether a URL's app scheme is supported and wraps the outcome in a
 * CommonResult.
 */
package app.slug.provider

import app.slug.SlugSource
import app.slug.api.SlugApi
import app.slug.toDto
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.SlugAppSchemeSupportedDto

/**
 * Service Provider for [SlugSource].
 *
 * @param [slugService] A [SlugApi] that handles remote requests.
 */
class SlugServiceProvider(private val slugService: SlugApi) : SlugSource {

    override suspend fun getSlugAppSchemeSupported(url: String): CommonResult<SlugAppSchemeSupportedDto>? {
        val response = slugService.getSlugAppSchemeSupported(url)

        // A successful response whose body converts to a non-null DTO gives success. A null body,
        // a null conversion or an unsuccessful status all give a failure carrying the response
        // message. Exceptions thrown by the call itself are not caught here.
        val commonResult = when (response.isSuccessful) {
            true -> {
                response.body()?.let {
                    it.toDto()
                }?.let {
                    CommonResult.success(it)
                } ?: CommonResult.failure(
                    exception = Exception(response.message())
                )
            }
            false -> {
                CommonResult.failure(
                    exception = Exception(response.message())
                )
            }
        }

        return commonResult
    }
}
