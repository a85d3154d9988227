/*
 * Contract for turning media DTOs (an AlvaRix item, library content or a source reference) into
 * StepData for navigation.
 */
package navigation

import com.sydarix.qub.common.media.dto.AlvaRixDto
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.library.ContentDto

interface NavigationStepFactory {
    fun createAlvaRixStep(alvaRixDto: AlvaRixDto): StepData

    fun createContentStep(
        contentDto: ContentDto
    ): StepData

    /**
     * The source reference may be null, yet a StepData must still be returned.
     */
    fun createSourceStep(
        sourceReferenceDto: SourceReferenceDto?,
        allowSourceRedirection: Boolean
    ): StepData
}
