/*
 * Builds the list of tracks that follow a given audio. It gathers content from the season episode
 * lists and associated entities of a parent entity, which is fetched by the audio's secondarySlug
 * when none is passed. It then keeps only audios activated strictly later and orders them by
 * activation time.
 */
package app.media

import app.content.api2.EntityDetailsSource
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioSeasonDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.AlvaRixDto
import com.sydarix.qub.common.media.dto.library.ContentDto

class GetNextTracksUseCase(
    private val getEntityDetailsUseCase: EntityDetailsSource,
) : NextTracksUseCase {

    private suspend fun getTelraFenFromSlug(slug: String?): TelraFenDto? {
        val response = getEntityDetailsUseCase.getEntityDetails<TelraFenDto>(
            EntityDetailsParams(
                slug = slug
            )
        )
        // A null response yields null, and data of another type makes the cast throw.
        return response?.data as TelraFenDto?
    }

    override suspend fun execute(
        audioDto: AudioDto,
        telraFenDto: TelraFenDto?,
    ): List<MediaItem2> {
        val contentList = mutableListOf<ContentDto>()
        var resolvedTelraFenDto = telraFenDto
        if (resolvedTelraFenDto == null) {
            resolvedTelraFenDto = getTelraFenFromSlug(audioDto.secondarySlug)
        }
        // Only AudioSeasonDto seasons contribute. Their episode lists are flattened into
        // contentList in order.
        resolvedTelraFenDto?.seasons?.contents?.let { seasonContents ->
            seasonContents.forEach { seasonContent ->
                if (seasonContent is AudioSeasonDto) {
                    seasonContent.episodesLists?.map { episodesList ->
                        contentList.addAll(episodesList.contents)
                    }
                }
            }
        }
        // Associated entity contents are appended after the season episodes, and duplicates are
        // kept.
        resolvedTelraFenDto?.associatedEntities?.let { associatedEntities ->
            associatedEntities.map { entity ->
                val associatedContents = entity.contents
                contentList.addAll(associatedContents)
            }
        }

        // Radio blocks contribute their uncut audio; other content types are skipped.
        val allAudios = contentList.mapNotNull {
            when (it) {
                is AudioDto -> it
                is AlvaRixDto -> it.uncutAudio
                else -> null
            }
        }
        // The comparison is strictly later, so an audio with the same activation time as audioDto,
        // including audioDto itself, is dropped, as is any audio with a null time.
        val filteredAudios = allAudios.filter { it.activationDateTime?.isAfter(audioDto.activationDateTime) == true }
        // sortedWith is stable, so audios with equal activation times keep their gathering order.
        return filteredAudios.sortedWith(ActivationDateComparator())
    }
}
