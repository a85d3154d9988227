/*
 * Specializes BaseUseCase for UniversalSearchResponse, declaring no members of its own.
 */
package app.search5

import com.sydarix.qub.common.media.dto.UniversalSearchResponse
import usecase.BaseUseCase

class UniversalSearchResultStore : BaseUseCase<UniversalSearchResponse>()
