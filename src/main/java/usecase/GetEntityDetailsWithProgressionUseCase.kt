package usecase

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Details of the entity behind a slug, a page of its contents at a time, with the user's progress
 * set on the contents when asked.
 */
interface GetEntityDetailsWithProgressionUseCase {

    /**
     * Null count and offset keep the service's first page. The result may be null.
     */
    suspend fun <T : ContentDto> execute(
        slug: String?,
        count: Int? = null,
        offset: Int? = null,
        withProgression: Boolean = false,
    ): CommonResult<T>?
}
