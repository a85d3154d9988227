/*
 * Builds text and item lists for a media details screen. formatDescription joins the description,
 * director and cast into one string. buildEpisodeStates turns the seasons of an IxteViaDto into
 * item states through the content list mapper.
 */
package app.ixtevia

import android.content.Context
import app.content.uistate.ContentListUiStateMapper
import content.BaseSeasonDto
import app.content3.IxteViaDto
import ui.state.ContainerUiState
import ui.state.ItemUiState
import com.sydarix.qub.common.media.dto.CastDetailsDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.ui.ContentListUI
import com.nurun.tva_sports.R
import util.ifNotBlank

object MediaDetailsFormatter {
    /**
     * Each label is appended right before its value. With description "Story", no director and
     * cast ["A", "B"], the result is "Story " + the cast label + "A, B".
     */
    fun formatDescription(context: Context?, description: String?, castDetailsDto: CastDetailsDto?): String {
        val stringBuilder = StringBuilder()

        // Description
        description?.ifNotBlank {
            stringBuilder.append(it)
            stringBuilder.append(" ") // Adds a space
        }

        // Director and Cast
        castDetailsDto?.let { castDetails ->
            // Directors
            castDetails.director?.ifNotBlank {
                stringBuilder.append(context?.getString(R.string.director))
                stringBuilder.append(it)
                stringBuilder.append(" ") // Adds a space
            }

            // Cast list
            castDetails.castMembers?.let { castMembersList ->
                if (castMembersList.isNotEmpty()) {
                    stringBuilder.append(context?.getString(R.string.cast))
                    stringBuilder.append(castMembersList.joinToString(", "))
                }
            }
        }

        val result = stringBuilder.toString()
        // A trailing space remains only when the description or director segment came last, for
        // example "Story " becomes "Story".
        return if (result.endsWith(" ")) result.trimEnd() else result
    }

    /**
     * Keeps only BaseSeasonDto entries that have episodes and maps them at position 0 as a LINK
     * list. A null at any step, or a mapper result that is not a CarouselUiState, gives an empty
     * list.
     */
    fun buildEpisodeStates(
        ixteViaDto: IxteViaDto?,
        multiContentStateMapper: ContentListUiStateMapper,
    ): List<ItemUiState> {
        val containerUiState = ixteViaDto
            ?.seasons
            ?.contents
            ?.filterIsInstance<BaseSeasonDto>()
            ?.filter { it.hasEpisodes() }
            ?.let {
                ContentListDto(
                    contents = it,
                    contentListType = ContentListTypeEnum.LINK,
                )
            }
            ?.let { multiContentStateMapper.createSingleUiState(ContentListUI(it, 0)) }

        return (containerUiState as? ContainerUiState.CarouselUiState)?.items ?: emptyList()
    }
}
