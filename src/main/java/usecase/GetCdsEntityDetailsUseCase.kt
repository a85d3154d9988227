package usecase

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Details of an entity of the content delivery service, by its id, with the user's progress set.
 * The result may be null.
 */
interface GetCdsEntityDetailsUseCase {

    suspend fun getCdsEntityDetails(id: String?): CommonResult<ContentDto>?
}
