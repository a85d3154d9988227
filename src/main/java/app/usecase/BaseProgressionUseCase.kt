package app.usecase

import app.progression.ProgressionApi
import com.sydarix.qub.common.media.dto.library.ContentDto
import media.util.manageProgression

/**
 * For use cases that hand out pages: sets the user's progress on the contents of the lists a page
 * holds.
 */
abstract class BaseProgressionUseCase(private val progressionUseCase: ProgressionApi) {

    suspend fun updateProgression(contentDto: ContentDto) {
        manageProgression(progressionUseCase, contentDto.associatedEntities.flatMap { it.contents })
    }
}
