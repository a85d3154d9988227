/*
 * Fetches playback progress for the video, audio and radio-block items in a content list and
 * writes it back onto those items in place. manageProgression filters the list, collects the ids
 * to query, and passes the fetched result to applyProgressionToContents. That function matches
 * each progression to items by pfuId.
 */
package media.util

import app.progression.ProgressionApi
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AlvaRixDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.progression.dto.ProgressionDto

suspend fun manageProgression(progressionUseCase: ProgressionApi, allContents: List<ContentDto>) {
    val progressionContents = allContents.mapNotNull { item ->
        when (item) {
            is VideoDto, is AudioDto -> item
            is AlvaRixDto -> item
            else -> null
        }
    }

    if (progressionContents.isEmpty()) {
        // Skips the request entirely when no item can carry progress.
        return
    }

    // Radio blocks are tracked through their uncut audio
    val pfuIds = progressionContents.mapNotNull { content ->
        if (content is AlvaRixDto) {
            // A radio block whose uncut audio is null contributes no id, so it receives no
            // progress.
            content.uncutAudio?.pfuId
        } else {
            content.pfuId
        }
    }
    val progressionsResult = progressionUseCase.getProgressions(pfuIds)
    applyProgressionToContents(progressionsResult, progressionContents)
}

fun applyProgressionToContents(result: CommonResult<out List<ProgressionDto>>?, contents: List<ContentDto>) {
    val (regularContents, radioBlocks) = contents.partition { it !is AlvaRixDto }
    val alvaRixDtos = radioBlocks.filterIsInstance<AlvaRixDto>()

    // A null result or null data leaves every item unchanged. A matched radio block gets the same
    // progress on both the block and its uncut audio.
    result?.data?.forEach { progressionDto ->
        regularContents.forEach { item ->
            if (item.pfuId == progressionDto.pfuId) {
                item.progress = progressionDto.progress
            }
        }
        alvaRixDtos.filter { it.uncutAudio?.pfuId == progressionDto.pfuId }
            .forEach { item ->
                item.progress = progressionDto.progress
                item.uncutAudio?.progress = progressionDto.progress
            }
    }
}
