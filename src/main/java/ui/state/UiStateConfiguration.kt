package ui.state

import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Whether a card acts on a content of its own (more menu, library, follow): ContentCardAction
 * carries that content; NoCardAction offers nothing.
 */
sealed class UiStateConfiguration {

    data class ContentCardAction(val contentDto: ContentDto) : UiStateConfiguration() {
        val content: ContentDto
            get() = contentDto
    }

    object NoCardAction : UiStateConfiguration()
}
