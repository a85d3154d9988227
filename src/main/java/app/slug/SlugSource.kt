package app.slug

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.SlugAppSchemeSupportedDto

/**
 * The slug service: which apps can open a web address.
 */
interface SlugSource {
    /**
     * Null or a failure when the service cannot answer for the address.
     */
    suspend fun getSlugAppSchemeSupported(url: String): CommonResult<SlugAppSchemeSupportedDto>?
}
