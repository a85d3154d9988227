package sp

import app.content3.BackgroundImageSelector
import app.custompage.CustomIdFilter
import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.CustomPageDto
import navigation.NavigationStepFactory
import standalone.StandaloneCustomPageItemUiStateBuilder
import ui.state.ItemUiState2

/**
 * The notifications page asks to turn notifications on (its step opens the settings); every
 * other custom page is a real-estate card opening the page.
 */
class StandaloneCustomPageItemUiStateBuilderImpl(
    private val navigationStepFactory: NavigationStepFactory
) : StandaloneCustomPageItemUiStateBuilder {

    override fun build(customPageDto: CustomPageDto, timeStamp: Long): ItemUiState2 {
        val title = customPageDto.label ?: customPageDto.title
        val description = customPageDto.description.orEmpty()
        val imageUrl = BackgroundImageSelector.selectImageUrl(
            images = customPageDto.images,
            aspectRatio = AspectRatioIdentifier.AR16x9,
        )
        val stepData = navigationStepFactory.createContentStep(customPageDto)
        return if (CustomIdFilter.isMobileNotifications(customPageDto.customId)) {
            ItemUiState2.CustomPageNotificationsItemUiState(
                id = customPageDto.contentId,
                title = title,
                description = description,
                imageUrl = imageUrl,
                buttonText = R.string.settings,
                stepData = stepData,
                resolutionTimestamp = timeStamp,
            )
        } else {
            ItemUiState2.CustomPageRealEstateItemUiState(
                id = customPageDto.contentId,
                title = title,
                description = description,
                imageUrl = imageUrl,
                buttonText = R.string.hero_item_page_button,
                stepData = stepData,
                resolutionTimestamp = timeStamp,
            )
        }
    }
}
