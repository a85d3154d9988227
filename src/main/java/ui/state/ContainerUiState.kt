/*
 * Immutable UI state models for containers of items, in a carousel and a combo form, both under
 * the sealed ContainerUiState so a `when` over it can be exhaustive. Each form holds display data
 * (title, gradient colors, source, items) and navigation StepData. Getters map its own fields onto
 * the shared id, type, contentListType and isCompleteInfoNeeded members. @Immutable tells Compose
 * an instance does not change after construction.
 */
package ui.state

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.compose.runtime.Immutable
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.pfu.mobile.service.v2.model.PresentationFormatEnum
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode
import com.sydarix.qub.toolbox.multicontent.state.UiStateTypeEnum
import navigation.ContentItem
import navigation.StepData

@Immutable
sealed class ContainerUiState : UiState2, ContentItem {

    /**
     * Unlike the combo form, this one also carries title visibility, source tint, overlay mode,
     * presentation format and a nullable ViewUiState, and has no defaults, so callers must pass
     * every value.
     */
    @Immutable
    data class CarouselUiState(
        val containerId: String,
        val title: String,
        val description: String,
        @ColorInt val startBackgroundColor: Int,
        @ColorInt val endBackgroundColor: Int,
        val isSeeAllVisible: Boolean,
        val isLinkedContentIndicatorVisible: Boolean,
        val isLinkedContentFollowable: Boolean,
        val isTitleVisible: Boolean,
        val isMonoSource: Boolean,
        val sourceText: String,
        val sourceImageUrl: String,
        val isSourceTintLight: Boolean,
        val containerOverlayMode: ContainerOverlayMode,
        val presentationFormatEnum: PresentationFormatEnum,
        val items: List<ItemUiState>,
        val linkedContentStepData: StepData,
        val viewUiState: ViewUiState?,
        val stepData: StepData,
        val contentListTypeEnum: ContentListTypeEnum,
        override val uiStateConfiguration: UiStateConfiguration,
        val completeInfoNeeded: Boolean,
        val isUseBackgroundActive: Boolean,
        @StyleRes val titleStyle: Int,
    ): ContainerUiState(), ContentItem, CardLayout {
        /**
         * The shared id is containerId itself, so two states with the same containerId report the
         * same id.
         */
        override val id: String
            get() = containerId

        /**
         * Fixed to CAROUSEL whatever the constructor values, so consumers can branch on type
         * alone.
         */
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.CAROUSEL

        override val contentListType: ContentListTypeEnum
            get() = contentListTypeEnum

        override val isCompleteInfoNeeded: Boolean
            get() = completeInfoNeeded
    }

    /**
     * Adds isTablet. completeInfoNeeded and isUseBackgroundActive default to false, so a caller
     * that omits them gets a state that does not ask for complete info.
     */
    @Immutable
    data class ComboUiState(
        val containerId: String,
        val title: String,
        val description: String,
        @ColorInt val startBackgroundColor: Int,
        @ColorInt val endBackgroundColor: Int,
        val isSeeAllVisible: Boolean,
        val isLinkedContentIndicatorVisible: Boolean,
        val isLinkedContentFollowable: Boolean,
        val isMonoSource: Boolean,
        val isTablet: Boolean,
        val sourceText: String,
        val sourceImageUrl: String,
        val items: List<ItemUiState>,
        val linkedContentStepData: StepData,
        val stepData: StepData,
        val contentListTypeEnum: ContentListTypeEnum,
        override val uiStateConfiguration: UiStateConfiguration,
        val completeInfoNeeded: Boolean = false,
        val isUseBackgroundActive: Boolean = false,
        @StyleRes val titleStyle: Int,
    ): ContainerUiState(), ContentItem, CardLayout {
        override val id: String
            get() = containerId

        /**
         * Fixed to COMBO for every instance of this class.
         */
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.COMBO

        override val contentListType: ContentListTypeEnum
            get() = contentListTypeEnum

        /**
         * False unless the caller passed completeInfoNeeded = true.
         */
        override val isCompleteInfoNeeded: Boolean
            get() = completeInfoNeeded
    }
}
