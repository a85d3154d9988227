/*
 * Turns an incoming intent or raw URI into an in-app destination. handleIntent pulls a URI from
 * the intent, and dispatchUri hands it, with the configured scheme and host lists, to the view
 * model, which publishes the outcome on one of four observed streams. Each observer wraps its
 * navigation in requestInterstitial, which shares adState and pendingAction with the ad-flow
 * collector so that at most one action is held back while an ad is in SuccessState. init must run
 * before any URI is dispatched, because it fills the lateinit fields and registers every observer.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.deeplink.NativeLinkType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.ContestDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.toolbox.FeedNavigationDirections
import com.sydarix.qub.toolbox.TelraFenDirections
import com.sydarix.qub.toolbox.ChannelDetailsNavDirections
import com.sydarix.qub.toolbox.NavigationDirections
import com.sydarix.qub.toolbox.NavigationDirections2
import com.sydarix.qub.toolbox.PageNavDirections
import com.sydarix.qub.toolbox.SlugWebviewNavigationDirections
import com.sydarix.qub.toolbox.StoryDirections
import com.sydarix.qub.toolbox.VideoParentDirections
import com.sydarix.qub.toolbox.WebviewSlugServiceFallbackDirections
import com.sydarix.qub.toolbox.ad.interstitial.AdLoadState
import com.sydarix.qub.toolbox.openUrl
import app.connection.ConnectIntentFactory
import app.custompage.CustomPageFragmentDirections
import app.deeplink2.DeepLinkResult
import app.interstitialad.InterstitialAdSource
import kotlinx.coroutines.launch
import app.live.toolbox.ContentDirections

/**
 * Encapsulates deep link handling:
 * - Forwards deep link URIs from intents to the DeepLinkViewModel for resolution
 * - Observes the resolved links and routes them to the appropriate navigation destination based on NavigateDto type
 * - Defers navigation while an interstitial ad is shown and runs it once the ad is gone
 * - Handles local scheme resolution (local-link:// → QubDeepLinkScheme://)
 *
 * Usage:
 *   1. Instantiate at activity creation, passing DeepLinkViewModel, ConnectIntentFactory, and InterstitialAdService
 *   2. Call init() once navController is available
 *   3. Call handleIntent(intent) for incoming intents
 */
class DeepLinkController(
    private val deepLinkViewModel: DeepLinkViewModel,
    private val connectionIntentFactory: ConnectIntentFactory,
    private val loadInterstitialAdService: InterstitialAdSource
) {

    companion object {
        /**
         * Compares the parsed scheme exactly, so a URI with no scheme or a differently spelled
         * scheme returns false.
         */
        fun isLocalLink(uri: Uri): Boolean =
            uri.scheme == "local-link"
    }

    val linkLiveData = deepLinkViewModel.playLink
    /**
     * One AnalyticsDto, tagged with the embed source type, is shared by the video, video parent,
     * stream, TelraFen and feed destinations.
     */
    private val analyticsDto = AnalyticsDto(TrackingSourceType.SOURCE_TYPE_EMBED.value)
    /**
     * Last state seen from the ad flow. It starts as NoneState, so actions run at once until the
     * flow reports SuccessState.
     */
    private var adState: AdLoadState = AdLoadState.NoneState
    /**
     * Holds only the latest deferred action. A new deferral overwrites an earlier one, and the
     * slot is reset to a no-op after it runs or when an action runs immediately.
     */
    private var pendingAction: () -> Unit = {}

    /**
     * Assigned only in init. Dispatching a URI before init throws
     * UninitializedPropertyAccessException when schemes is read.
     */
    private lateinit var schemes: List<String>
    private lateinit var webDeepLinkUrls: List<String>
    private lateinit var branchDeepLinkUrls: List<String>
    private lateinit var navController: NavController
    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var context: Context

    fun init(
        schemes: List<String>,
        webDeepLinkUrls: List<String>,
        branchDeepLinkUrls: List<String>,
        navController: NavController,
        lifecycleOwner: LifecycleOwner,
        context: Context
    ) {
        this.schemes = schemes
        this.webDeepLinkUrls = webDeepLinkUrls
        this.branchDeepLinkUrls = branchDeepLinkUrls
        this.navController = navController
        this.lifecycleOwner = lifecycleOwner
        this.context = context

        // Observers are registered after every field is assigned, because their callbacks read
        // lifecycleOwner, navController and context.
        observeAll()
    }

    fun handleIntent(intent: Intent?) {
        getUriFromIntent(intent)?.let { dispatchUri(it) }
    }


    private fun getUriFromIntent(intent: Intent?): Uri? {
        // Intent data takes priority. The NAV_URI string extra is parsed only as a fallback, and a
        // null intent or neither value gives null, so handleIntent does nothing.
        val data = intent?.data

        val navUri = intent?.extras?.getString("NAV_URI")?.let { Uri.parse(it) }

        return data ?: navUri
    }

    fun dispatchUri(uri: Uri) {
        // Resolution happens in the view model. Its result reaches this class only through the
        // LiveData streams observed in observeAll.
        deepLinkViewModel.loadDeepLink(uri, schemes, webDeepLinkUrls, branchDeepLinkUrls)
    }


    private fun observeAll() {
        // Every observer is bound to lifecycleOwner, so LiveData callbacks arrive only while the
        // owner is at least STARTED.
        observeInterstitialAds()
        observeNavigateDeepLink()
        observeOnNativeLink()
        observeWebViewDeepLink()
        observeOnChromeNativeLink()
    }

    // Runs the action now, or keeps it until the interstitial ad currently shown is gone
    private fun requestInterstitial(action: () -> Unit) {
        // Any state other than SuccessState counts as no ad on screen. Clearing pendingAction here
        // drops an older deferral, so it cannot fire later after this newer action has already
        // run.
        if (adState !is AdLoadState.SuccessState) {
            pendingAction = {}
            action()
        } else {
            pendingAction = action
        }
    }

    private fun observeInterstitialAds() {
        lifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the owner reaches STARTED and is cancelled below it.
            // adState keeps its last value across restarts.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadInterstitialAdService.getAdFlow().collect { newState ->
                    if (adState is AdLoadState.SuccessState && newState is AdLoadState.NoneState) {
                        // Only the move from SuccessState to NoneState releases the held action.
                        // For example, NoneState then SuccessState stores the action, and
                        // SuccessState then NoneState runs it once. The slot is copied and cleared
                        // first, so the action cannot run twice.
                        val action = pendingAction
                        pendingAction = {}
                        action()
                    }
                    // Stored after the check, so the comparison above always sees the previous
                    // state.
                    adState = newState
                }
            }
        }
    }



    private fun observeOnChromeNativeLink() {
        deepLinkViewModel.chromeLink.observe(lifecycleOwner) { url ->
            requestInterstitial { openExternalUrl(url) }
        }
    }

    private fun openExternalUrl(url: String?) {
        // A null URL does nothing. Otherwise the toolbox openUrl helper opens it with the context
        // stored by init.
        url?.let { openUrl(context, it) }
    }

    private fun observeOnNativeLink() {
        deepLinkViewModel.nativeLink.observe(lifecycleOwner) { linkType ->
            requestInterstitial { launchNativeLink(linkType) }
        }
    }

    private fun launchNativeLink(linkType: NativeLinkType?) {
        // Only CONNECT and REGISTER start an activity, and only when the factory returns a
        // non-null intent. A null or any other link type is ignored.
        when (linkType) {
            NativeLinkType.CONNECT -> connectionIntentFactory.loginIntent(context)?.let { context.startActivity(it) }
            NativeLinkType.REGISTER -> connectionIntentFactory.registerIntent(context)?.let { context.startActivity(it) }
            else -> Unit
        }
    }



    private fun observeWebViewDeepLink() {
        // A null URL is skipped inside the gated action, but the gate still runs. While an ad is
        // shown, the null case replaces any pending action with one that does nothing.
        deepLinkViewModel.webViewLink.observe(lifecycleOwner) { url ->
            requestInterstitial { url?.let { navigateToWebView(it) } }
        }
    }

    private fun navigateToWebView(url: String) {
        navController.navigate(WebviewSlugServiceFallbackDirections.create(url))
    }

    private fun observeNavigateDeepLink() {
        deepLinkViewModel.navigateLink.observe(lifecycleOwner) {
            // The null check sits inside the gate as well. When no ad is showing, a null result
            // still clears a pending action. While an ad is showing, it replaces that action with
            // one that does nothing.
            requestInterstitial { it?.let { routeContent(it) } }
        }
    }

    private fun routeContent(result: DeepLinkResult) {
        // The first matching type wins, and any other navigateDto, including null, is ignored. For
        // ContentListDto, a null owner or mediaType is passed as an empty string.
        when (val dto = result.navigateDto) {
            is StoryDto -> navigateToStory(dto.slug, result.bypassEmbargo)
            is VideoDto -> navigateToVideo(dto.slug)
            is VideoParentDto -> navigateToVideoParent(dto.slug)
            is ChannelDetailsDto -> navigateToChannel(dto.slug)
            is VideoStreamDto -> navigateToVideoStream(dto.slug)
            is PageDto -> navigateToPage(dto.slug)
            is TelraFenDto -> navigateToTelraFen(dto.slug)
            is FeedDto -> navigateToFeed(dto.slug, dto.title)
            is ContentListDto -> navigateToContentList(dto.slug, dto.title, dto.owner?.value ?: "", dto.mediaType?.value ?: "")
            is CustomPageDto -> navigateToCustomPage(dto.slug, dto.title, dto.customId)
            is ContestDto -> navigateToContest(dto.slug, dto.title)
            else -> Unit
        }
    }

    private fun navigateToStory(slug: String?, bypassEmbargo: String?) {
        // A null slug is passed as an empty string. bypassEmbargo is forwarded as is and may be
        // null.
        navController.navigate(StoryDirections.actionToStory(slug ?: "", bypassEmbargo))
    }

    private fun navigateToVideo(slug: String) {
        navController.navigate(NavigationDirections.create(slug, "", analyticsDto, ""))
    }

    private fun navigateToVideoParent(slug: String) {
        navController.navigate(VideoParentDirections.create(slug, "", analyticsDto))
    }

    private fun navigateToChannel(slug: String) {
        navController.navigate(ChannelDetailsNavDirections.toChannelDetails(slug))
    }

    private fun navigateToVideoStream(slug: String) {
        navController.navigate(ContentDirections.toAnalytics(slug, analyticsDto))
    }

    private fun navigateToPage(slug: String) {
        navController.navigate(PageNavDirections.createAction(slug))
    }

    private fun navigateToTelraFen(slug: String) {
        navController.navigate(TelraFenDirections.actionToTelraFen(slug, "", analyticsDto))
    }

    private fun navigateToFeed(slug: String, title: String) {
        navController.navigate(FeedNavigationDirections.actionToFeed(analyticsDto, slug, title))
    }

    private fun navigateToContentList(slug: String, title: String, owner: String, mediaType: String) {
        navController.navigate(NavigationDirections2.create(slug, title, owner, mediaType))
    }

    private fun navigateToCustomPage(slug: String, title: String, customId: String?) {
        navController.navigate(CustomPageFragmentDirections.toCustomPage(slug, title, customId))
    }

    private fun navigateToContest(slug: String, title: String) {
        // The contest slug and title are passed as the slug webview's arguments.
        navController.navigate(SlugWebviewNavigationDirections.actionToSlugWebview(slug = slug, title = title))
    }

    /**
     * Replaces 'local-link://' scheme with actual app deep link scheme if needed.
     */
    fun resolveDeepLink(ur: String, qubDeepLinkDefaultScheme: String): Uri {
        // The string is parsed once. Non-local URIs are returned as parsed, without further
        // change.
        val uri = Uri.parse(ur)
        return if (isLocalLink(uri)) {
            replaceLocalScheme(uri, qubDeepLinkDefaultScheme)
        } else {
            uri
        }
    }

    private fun replaceLocalScheme(uri: Uri, qubDeepLinkDefaultScheme: String): Uri =
        if (uri.scheme == "local-link") {
            // replaceFirst changes only the leading occurrence, which is the scheme at the start
            // of the string. The same text later in the host, path or query is left untouched.
            val newUri = uri.toString().replaceFirst("local-link", qubDeepLinkDefaultScheme)
            Uri.parse(newUri)
        } else {
            uri
        }

}
