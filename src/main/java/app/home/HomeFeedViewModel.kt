/*
 * Drives the home feed screen, whose family type can change at run time. refreshFeed stores the
 * new type and wires the paging source to this model's LiveData and transformer. It then hands the
 * source to updatePagingSource. After the base class publishes new UI states, setUiStates reads
 * the current content to update the sticky-content flag and send a feed analytics event.
 */
package app.home

import analytics.AnalyticsEventService
import app.content.uistate.ContentListUiStateMapper
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.multicontent.MultiContentViewModel
import app.page.content.CompleteInfoService
import browse.BrowseStateService
import app.browse.RefreshStateService
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import app.config3.RemoteConfigSource
import media.reference.ReferenceEntitiesDataSource
import moreMenu.command.ShareCommand
import time.Clock2
import ui.state.UiState2

open class HomeFeedViewModel(
	private val analyticsEventService: AnalyticsEventService,
	private var homeFeedPagingSource: HomeFeedPagingSource,
	getCompleteInfoService: CompleteInfoService,
	lazyLoadContentUseCase: ContentLazyLoader,
	browseStateService: BrowseStateService,
	refreshStateService: RefreshStateService,
	referenceEntitiesDataSource: ReferenceEntitiesDataSource?,
	multiContentStateMapper: ContentListUiStateMapper?,
	shareCommand: ShareCommand,
	clock: Clock2,
	configService: RemoteConfigSource,
	advertisementPositionResolver: LabelProvider
) : MultiContentViewModel(
	lazyLoadContentUseCase = lazyLoadContentUseCase,
	pagingSource = homeFeedPagingSource,
	getCompleteInfoService = getCompleteInfoService,
	configService = configService,
	browseStateService = browseStateService,
	refreshStateService = refreshStateService,
	referenceEntitiesDataSource = referenceEntitiesDataSource,
	multiContentStateMapper = multiContentStateMapper,
	shareCommand = shareCommand,
	clock = clock,
	advertisementPositionResolver = advertisementPositionResolver
) {


	/**
	 * Runs the base update first, then acts on the current content value. If that value is null,
	 * the sticky-content flag and tracking are both skipped.
	 */
	override fun setUiStates(uiStates: List<UiState2>?) {
		super.setUiStates(uiStates)

		contentDtoLiveData.value?.let { contentDto ->
			val hasStickyContent = (contentDto as? FeedDto)?.hasStickyContent ?: false
			this.hasStickyContent = hasStickyContent
			trackFeedContent(contentDto)
		}
	}

	/**
	 * Stays UNIVERSEL until refreshFeed is first called.
	 */
	private var _familyType: FamilyTypeEnum = FamilyTypeEnum.UNIVERSEL
	override val familyType: FamilyTypeEnum
		get() = _familyType

	fun refreshFeed(refresh: Boolean, persistData: Boolean, familyTypeEnum: FamilyTypeEnum) {
		// Set first, so familyType already returns the new value while the source is rebound and
		// updated.
		_familyType = familyTypeEnum

		// Passes this view model as the content transformer. observeFeedContent also stores the
		// family type that getFirstResult needs.
		homeFeedPagingSource.observeFeedContent(
			contentDtoLiveData = contentDtoLiveData,
			contentResponseLiveData = stateLiveData,
			isEmptyLiveData = isEmptyLiveData,
			contentTransformer = this,
			familyTypeEnum = familyTypeEnum
		)

		// Must follow observeFeedContent. If the order were reversed, a first load could read the
		// family type before it is set, or read the old one.
		updatePagingSource(homeFeedPagingSource, refresh, persistData)
		// Cleared right after updatePagingSource returns, not when content arrives.
		loadingLiveData.value = false
	}

	override fun showsShareButton(): Boolean {
		return true
	}

	override fun isBrowseStateEnabled(): Boolean {
		return true
	}

	/**
	 * Open so subclasses can change tracking. Here only FeedDto content reaches trackFeed, and any
	 * other type is ignored.
	 */
	open fun trackFeedContent(contentDto: ContentDto) {
		(contentDto as? FeedDto)?.let { analyticsEventService.trackFeed(it) }
	}
}
