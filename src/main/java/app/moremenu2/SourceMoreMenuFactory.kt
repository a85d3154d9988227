package app.moremenu2

import app.feature.FeatureChecker
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import moreMenu.command.CommandProvider
import usecase.GetStateFavoriteUseCase
import kotlin.reflect.KClass

/**
 * The menu of a content of [type] that has nothing of its own to download or queue (a show, an audio show): its
 * library, source library and share items.
 */
open class SourceMoreMenuFactory(
    private val type: KClass<out ContentDto>,
    private val featureFlagService: FeatureChecker,
    private val getStateFavoriteUseCase: GetStateFavoriteUseCase,
    private val moreMenuCommandFactory: CommandProvider
) : MoreMenuFactory {

    /**
     * Throws as soon as it is called, not when the flow is collected, if the content is not
     * of [type]. parentDto and isLite are ignored.
     */
    override fun createMenu(
        contentDto: ContentDto,
        parentDto: ContentDto?,
        isLite: Boolean,
    ) = if (type.isInstance(contentDto)) {
        createMenuItemList(contentDto)
    } else {
        throw Exception("The content must be a ${type.simpleName}")
    }

    private fun createMenuItemList(
        content: ContentDto,
    ): Flow<List<MoreMenuItem>> = flow {
        // Items keep this order: library, source library, share. Null items are skipped, and the list is emitted
        // once, possibly empty.
        with(ArrayList<MoreMenuItem>()) {
            addLibraryAndShareItems(content, featureFlagService, getStateFavoriteUseCase, moreMenuCommandFactory)

            emit(this)
        }
    }
}
