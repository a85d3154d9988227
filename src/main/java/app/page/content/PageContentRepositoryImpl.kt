package app.page.content

import app.content.uistate.ItemUiStateDispatcher
import app.custompage.CustomIdFilter
import app.live.VideoStreamSource
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import standalone.ServiceFactory
import standalone.StandaloneCustomPageItemUiStateBuilder
import transactions.TransactionsRepository
import ui.state.CardLayout
import ui.state.ContainerUiState
import ui.state.ItemUiState
import ui.state.UiState2
import ui.state.UiStateConfiguration
import usecase.GetStateFavoriteUseCase

/**
 * Completes a content list built before all its information was there: its cards are built again
 * from their contents with a new timestamp (the favourite state read first), live streams come
 * back with their current program, and a real-estate page's card only once its transactions load.
 * Each completed state goes out on [completeInfoFlow] with completeInfoNeeded off.
 */
class PageContentRepositoryImpl(
    private val getStateFavoriteUseCase: GetStateFavoriteUseCase,
    private val videoStreamSource: VideoStreamSource,
    private val transactionsRepository: TransactionsRepository,
    private val standaloneCustomPageItemUiStateBuilder: StandaloneCustomPageItemUiStateBuilder,
    private val serviceFactory: ServiceFactory,
    private val uiStateDispatcher: ItemUiStateDispatcher,
) : CompleteInfoService {

    private val completeInfo = MutableSharedFlow<UiState2>(extraBufferCapacity = 64)
    override val completeInfoFlow: Flow<UiState2> = completeInfo

    private var scope: CoroutineScope? = null
    private var videoStreamsJob: Job? = null

    override fun prepare(scope: CoroutineScope) {
        if (this.scope === scope) return
        this.scope = scope
        // Resolved streams come back as their standalone cards, in place of the ones with their id.
        videoStreamsJob?.cancel()
        videoStreamsJob = scope.launch {
            videoStreamSource.videoStreams.collect {
                completeInfo.emit(serviceFactory.build(it, System.currentTimeMillis()))
            }
        }
    }

    override suspend fun fetch(uiState: UiState2) {
        val container = uiState as? ContainerUiState ?: return
        val items = when (container) {
            is ContainerUiState.CarouselUiState -> container.items
            is ContainerUiState.ComboUiState -> container.items
        }
        val contents = items.mapNotNull { ((it as? CardLayout)?.uiStateConfiguration as? UiStateConfiguration.ContentCardAction)?.contentDto }
        getStateFavoriteUseCase.getStateFavorite(contents)

        val videoStreams = contents.filterIsInstance<VideoStreamDto>()
        if (videoStreams.isNotEmpty()) {
            scope?.let { videoStreamSource.resolveLivePrograms(it, videoStreams) }
        }
        contents.filterIsInstance<CustomPageDto>().forEach { fetchCustomPage(it) }

        val timeStamp = System.currentTimeMillis()
        completeInfo.emit(
            when (container) {
                is ContainerUiState.CarouselUiState -> container.copy(
                    items = rebuildItems(items, contents, container, timeStamp),
                    completeInfoNeeded = false
                )
                is ContainerUiState.ComboUiState -> container.copy(completeInfoNeeded = false)
            }
        )
    }

    private fun rebuildItems(
        items: List<ItemUiState>,
        contents: List<ContentDto>,
        carousel: ContainerUiState.CarouselUiState,
        timeStamp: Long
    ): List<ItemUiState> {
        // Cards without a content of their own stay as they are.
        if (contents.size != items.size) return items
        return contents.map {
            uiStateDispatcher.createItemUiState(
                it,
                carousel.contentListTypeEnum,
                carousel.presentationFormatEnum,
                carousel.containerOverlayMode,
                timeStamp,
                carousel.viewUiState
            )
        }
    }

    private suspend fun fetchCustomPage(customPageDto: CustomPageDto) {
        if (!CustomIdFilter.isMobileNotifications(customPageDto.customId)) {
            val transactions = transactionsRepository.fetchTransactions()
            if (transactions.status != Status.SUCCESS || transactions.data.isNullOrEmpty()) return
        }
        completeInfo.emit(standaloneCustomPageItemUiStateBuilder.build(customPageDto, System.currentTimeMillis()))
    }
}
