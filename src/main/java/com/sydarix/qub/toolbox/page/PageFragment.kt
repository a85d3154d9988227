/*
 * Fragment that shows one page, identified by a slug taken from its navigation arguments.
 * onViewCreated stores the arguments in fields and base-class setters, loads the background,
 * starts the view model listening, and only then calls the superclass. loadFamilyData asks the
 * view model for the page by slug. observeViewModel routes the page live data to showPageHeader,
 * which binds the header and hands the page to the header adapter. Content is observed once to log
 * a page view, and clicks go through the ContentClickHandler built in createNavigator.
 */
package com.sydarix.qub.toolbox.page

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.page.content.MultiContentHeaderFragment
import app.navigation.click.ContentClickHandler
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.NavigationDirections2
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.observeOnce
import content.holder.ContentAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.content.adapter.PageContentAdapter
import app.page.PageViewModel

class PageFragment : MultiContentHeaderFragment() {

    override val viewModel: PageViewModel by viewModel()

    private var slug: String? = null
    override fun getFamilyType(): FamilyTypeEnum = FamilyTypeEnum.TVAPLUS
    /**
     * Returned by getContentType; the code shown never reassigns it.
     */
    private var contentType: String? = MultiContentTypeEnum.PAGE_DETAILS.value

    private val contentObserver = Observer<PageDto> { page -> showPageHeader(page) }

    override fun navigateToContent(
        contentAlias: String,
        parentAlias: String,
        slug: String,
        title: String,
        owner: String,
        mediaType: String,
    ) {
        // Only slug, title, owner and media type go into the action, which this fragment's
        // NavController then navigates to.
        val action =
            NavigationDirections2.create(
                slug,
                title,
                owner,
                mediaType,
            )
        findNavController().navigate(action)
    }

    private fun observeContent() {
        // Null content is skipped; a non-null value logs a page view.
        viewModel.getContent().observeOnce(viewLifecycleOwner, Observer { it?.let { applyContent(it) } })
    }

    private fun applyContent(content: ContentDto) {
        // The parent alias comes from the linkType argument set in onViewCreated.
        viewModel.logPageView(getParentAlias(), content)
    }

    override fun observeViewModel() {
        // The superclass registers its observers before this fragment adds its own.
        super.observeViewModel()
        observeContent()
        viewModel.getPageLiveData().observe(viewLifecycleOwner, contentObserver)
        observeLoadingState()
    }

    private fun showPageHeader(page: PageDto?) {
        // Header title, else page title, else the fragment's fallback title
        val title: String =
            page?.headerTitle?.takeIf { it.isNotEmpty() } ?: (page?.title ?: "").ifEmpty { getSelectedContentAlias().orEmpty() }
        bind(header = page?.header, title = title)
        actionBar?.hide()
        // Only a PageContentAdapter receives the page; createHeaderAdapter always builds one, so
        // this check passes for adapters it created.
        if (multiContentHeaderAdapter is PageContentAdapter) {
            (multiContentHeaderAdapter as PageContentAdapter).setContent(page)
        }
    }

    override fun createNavigator(): ContentClickHandler =
        ContentClickHandler(
            context = context,
            navController = findNavController(),
            playerSharedViewModel = mediaRepository,
            trackingSourceType = TrackingSourceType.SOURCE_TYPE_CONTENT,
            configService = viewModel.configService2,
        )

    override fun createHeaderAdapter(): ContentAdapter = PageContentAdapter(browseRepository, navigator)

    override fun getContentType(): String? = contentType

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The bundle is parsed again for each argument; a missing key gives null, and missing
        // arguments make every value null.
        slug = arguments?.let { PageFragmentArgs.fromBundle(it).slug }
        setSelectedContentAlias(arguments?.let { PageFragmentArgs.fromBundle(it).title })
        setParentAlias(arguments?.let { PageFragmentArgs.fromBundle(it).linkType })
        setBackgroundUrl(arguments?.let { PageFragmentArgs.fromBundle(it).imageUrl })
        // The header stays visible when the key or the arguments are absent.
        setHeaderVisible(arguments?.getBoolean("appBarLayoutVisible", true) ?: true)
        backgroundUrlValue?.let { loadBackground(it) }
        viewModel.startListening()
        // Arguments are applied and listening is started before the superclass runs, so its code
        // sees these values already set.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun loadFamilyData(
        refresh: Boolean,
        persistData: Boolean,
    ) {
        // With a null slug, nothing is loaded.
        slug?.let { viewModel.loadPage(it, refresh, persistData) }
    }

    companion object
}
