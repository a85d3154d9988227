/*
 * Loads the home feed for a family type and turns its content lists into ContentListUI items. The
 * owning view model must call observeFeedContent first. That call binds the LiveData through the
 * base class and stores the family type. Only after that can getFirstResult run, because it reads
 * that type to load browse state and fetch the feed. The feed's next value becomes the paging
 * slug.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import app.content.uistate.ContentListUiStateMapper
import app.page.content.BaseMultiContentViewModel
import app.page.content.ContentListTransformer
import app.paging.SlugPagingSourceResult
import browse.BrowseStateService
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.TelneVexDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.ui.ContentListUI
import usecase.HomeFeedUseCase
import usecase.GetEntityDetailsWithProgressionUseCase
import usecase.GetStateFavoriteUseCase
import ui.state.UiState2
class HomeFeedPagingSource(
	getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
	private val fetchHomeFeedContentUseCase: HomeFeedUseCase,
	private val browseStateService: BrowseStateService,
	private val getStateFavoriteUseCase: GetStateFavoriteUseCase,
	multiContentStateMapper: ContentListUiStateMapper
) : BaseMultiContentViewModel(
	getEntityDetailsWithProgressionUseCase = getEntityDetailsWithProgressionUseCase,
	multiContentStateMapper = multiContentStateMapper
) {

	/**
	 * Assigned only in observeFeedContent. If getFirstResult runs before that, this throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var familyTypeEnum: FamilyTypeEnum

	/**
	 * Favorite state is requested only for STANDARD lists, and only for their TelneVexDto
	 * items. The use case's return value is unused, and the same list object is returned.
	 */
	private suspend fun isInLibrary(contentListDto: ContentListDto): ContentListDto {
		if (contentListDto.contentListType == ContentListTypeEnum.STANDARD) {

			val telneVexList = contentListDto.contents.filterIsInstance<TelneVexDto>()
			getStateFavoriteUseCase.getStateFavorite(telneVexList)


		}

		return contentListDto
	}

	/**
	 * Never returns null despite the nullable type. The favorite lookup in isInLibrary finishes
	 * before the ContentListUI is built around the same list object.
	 */
	override suspend fun toContentListUi(contentListDto: ContentListDto): ContentListUI? {

		return ContentListUI(
			isInLibrary(contentListDto),
			null,
			true
		)
	}


	override suspend fun getFirstResult(
		slug: String,
		offset: Int?,
		count: Int?
	): SlugPagingSourceResult<out ContentDto> {

		// Browse state for the current family is loaded before the feed request. The two calls run
		// one after the other inside this suspend function.
		browseStateService.loadBrowseState(familyTypeEnum)

		val result = fetchHomeFeedContentUseCase.execute(familyTypeEnum = familyTypeEnum)

		// When data is present it is cast to FeedDto, and its next value becomes the slug. A feed
		// whose next is "p2" yields slug "p2". Data of another type would throw
		// ClassCastException.
		result.data?.let { feed ->
			return SlugPagingSourceResult(
				CommonResult(
					status = result.status,
					data = feed,
					exception = result.exception
				),
				slug = (feed as FeedDto).next
			)

		}

		// With no data, the status and exception are still passed on, but no next slug is given.
		return SlugPagingSourceResult(
			CommonResult(
				status = result.status,
				data = result.data,
				exception = result.exception
			),
			null
		)
	}

	fun observeFeedContent(
		contentDtoLiveData: MutableLiveData<ContentDto?>,
		contentResponseLiveData: MutableLiveData<List<UiState2>>,
		isEmptyLiveData: MutableLiveData<Boolean>,
		contentTransformer: ContentListTransformer?,
		familyTypeEnum: FamilyTypeEnum
	) {
		// Binds the three LiveData holders and this transformer through the base class, with null
		// for the last argument.
		super.bindContentLiveData(
			contentDtoLiveData,
			contentResponseLiveData,
			isEmptyLiveData,
			contentTransformer,
			null
		)
		// Stored after binding, and read later by getFirstResult.
		this.familyTypeEnum = familyTypeEnum
	}
}
