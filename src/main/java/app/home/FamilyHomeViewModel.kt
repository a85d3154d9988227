/*
 * Supplies a multi-content screen that gets its pages from a HomePagePagingSource, for one family
 * type fixed at construction. Every collaborator except the family type is handed straight to
 * MultiContentViewModel, which does the loading and state work. The class adds only the familyType
 * override.
 */
package app.home

import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.multicontent.MultiContentViewModel
import app.page.content.CompleteInfoService
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import app.config3.RemoteConfigSource
import moreMenu.command.ShareCommand
import time.Clock2

class FamilyHomeViewModel(
	private val homePagePagingSource: HomePagePagingSource,
	getCompleteInfoService: CompleteInfoService,
	lazyLoadContentUseCase: ContentLazyLoader,
	private val familyTypeEnum: FamilyTypeEnum,
	shareCommand: ShareCommand,
	clock: Clock2,
	configService: RemoteConfigSource,
	advertisementPositionResolver: LabelProvider
) : MultiContentViewModel(
	lazyLoadContentUseCase = lazyLoadContentUseCase,
	pagingSource = homePagePagingSource,
	getCompleteInfoService = getCompleteInfoService,
	configService = configService,
	shareCommand = shareCommand,
	clock = clock,
	advertisementPositionResolver = advertisementPositionResolver
) {

	/**
	 * Returns the constructor value on each read, so this screen cannot switch family type the way
	 * HomeFeedViewModel does through refreshFeed.
	 */
	override val familyType: FamilyTypeEnum get() = familyTypeEnum

}
