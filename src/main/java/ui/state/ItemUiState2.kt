package ui.state

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import app.content3.ExtraData
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import navigation.StepData

/**
 * The state of a standalone card (a content list shown as one card), as the content list card
 * mapper builds it. References hold only the id of a content still to be resolved.
 */
@Immutable
sealed class ItemUiState2 : UiState2 {

    /** A list with nothing to show as a standalone card. */
    object EmptyStandaloneItemUiState : ItemUiState2() {
        override val id: String
            get() = ""
    }

    /** An ad slot: its targeting context, ad unit path and the sizes for this device class. */
    @Immutable
    class AdItemUiState(
        contentId: String,
        contentExtraData: Map<String, String>,
        adUnitPath: String,
        sizes: List<String>,
        contentListType: ContentListTypeEnum?,
    ) : ItemUiState2() {
        override val id: String = contentId
        val adContext: Map<String, String> = contentExtraData
        val adUnit: String = adUnitPath
        val adSizes: List<String> = sizes
        val contentListType: ContentListTypeEnum? = contentListType
    }

    /** A reference to an audio content, to be shown as card twelve once resolved. */
    @Immutable
    data class RefCardTwelveItemUiState(
        val contentId: String,
        override val extraData: ExtraData?,
        val contentListType: ContentListTypeEnum?,
    ) : ItemUiState2(), CardPresenter {
        override val id: String
            get() = contentId
    }

    /** A reference to a video, channel, page, link or feed, to be shown as card six. */
    @Immutable
    data class RefCardSixItemUiState(
        val contentId: String,
        val contentListType: ContentListTypeEnum?,
        override val extraData: ExtraData?,
    ) : ItemUiState2(), CardPresenter {
        override val id: String
            get() = contentId
    }

    /** A reference to a book variant, to be shown as card sixteen. */
    @Immutable
    data class RefCardSixteenItemUiState(
        val contentId: String,
        override val extraData: ExtraData?,
        val contentListType: ContentListTypeEnum?,
    ) : ItemUiState2(), CardPresenter {
        override val id: String
            get() = contentId
    }

    /** A reference to a poster, to be shown as card ten. */
    @Immutable
    data class RefCardTenItemUiState(
        val contentId: String,
        override val extraData: ExtraData?,
        val contentListType: ContentListTypeEnum?,
    ) : ItemUiState2(), CardPresenter {
        override val id: String
            get() = contentId
    }

    /** A reference to a custom page. */
    @Immutable
    data class RefCustomPageItemUiState(
        val contentId: String,
        override val extraData: ExtraData?,
        val contentListType: ContentListTypeEnum?,
    ) : ItemUiState2(), CardPresenter {
        override val id: String
            get() = contentId
    }

    /** Card sixteen (books): the title, author and price lines over the cover. */
    @Immutable
    class CardSixteenItemUiState(
        contentId: String,
        title: String,
        author: String,
        price: String,
        imageUrl: String,
        @DrawableRes placeholder: Int,
        @ColorRes backgroundColor: Int,
        contentStep: StepData,
        contentListType: ContentListTypeEnum?,
        timeStamp: Long,
    ) : ItemUiState2() {
        override val id: String = contentId
        val primaryInfo: String = title
        val secondaryInfo: String = author
        val tertiaryInfo: String = price
        val imageUrl: String = imageUrl
        val placeholderImage: Int = placeholder
        val backgroundColor: Int = backgroundColor
        val stepData: StepData = contentStep
        val contentListType: ContentListTypeEnum? = contentListType
        val resolutionTimestamp: Long = timeStamp
    }
}
