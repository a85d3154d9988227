/*
 * Shows one story page in a WebView and dresses the fragment's own action bar from the loaded
 * story. onCreate builds the navigator, onCreateView binds the views by hand, and onViewCreated
 * reads the arguments, configures the WebView, starts observing the view model and asks it to load
 * the story. Each story emission loads the URL that the view model builds from storySlug and
 * referrer, records tracking and styles the bar through StoryViewListener. The chrome client
 * handles file picking, which finishes in onActivityResult, and fullscreen video, which saves and
 * later restores orientation and system bars. The page client keeps links that contain the slug in
 * place, hands other links to the activity, and limits HTTP auth to the story host.
 */
package com.sydarix.qub.toolbox.story

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import binding.ActionBarBinding
import app.ui.binding.LinearLayoutBinding
import binding.StoryWebviewBinding
import bindingutils.ViewBindingUtils
import com.google.android.gms.ads.MobileAds
import com.nurun.tva_sports.R
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.toolbox.BaseMainActivity
import com.sydarix.qub.toolbox.hideBottomNav
import com.sydarix.qub.toolbox.hideNavigationBars
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.qub.toolbox.observeNavigationTarget
import com.sydarix.qub.toolbox.observeProgressVisibility
import com.sydarix.qub.toolbox.showBottomNav
import com.sydarix.qub.toolbox.showNavigationBars
import app.navigation.click.ContentClickHandler
import app.navigation.click.toItemType
import app.moremenu.MoreMenuFragment
import app.multicontent.toMultiContentData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.player.viewmodel.PlayerSharedViewModel
import draridor.RouteChangeBridge
import draridor.StoryViewListener
import draridor.DrariDorViewModel
import webviewutils.WebViewUtils

/**
 * Story screen built on MoreMenuFragment, whose showMoreMenu and buildContentMoreMenu back the
 * share dialog. All view access goes through the nullable binding, so callbacks arriving after
 * onDestroyView do nothing.
 */
class DrariDorFragment : MoreMenuFragment() {

    /**
     * Injected through Koin; repository is only handed to the ContentClickHandler, and adsHelper
     * styles the action bar and answers isFullscreen.
     */
    private val repository: PlayerSharedViewModel by inject()
    private val viewModel: DrariDorViewModel by viewModel()
    private val adsHelper: StoryViewListener by inject()

    /**
     * Set in onCreateView and cleared in onDestroyView; every use is null-checked for that reason.
     */
    private var binding: StoryWebviewBinding? = null
    private lateinit var navigator: ContentClickHandler
    /**
     * lateinit, so the arguments must be present before onViewCreated goes on to loadStory, since
     * reading it unset throws.
     */
    private lateinit var storySlug : String
    private var referrer: String? = null

    /**
     * Held from onShowFileChooser until onActivityResult answers it, then cleared so it is
     * answered only once.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    // Fullscreen support
    private var customView: View? = null
    /**
     * Callback for the fullscreen view now on screen; null while the WebView is showing normally.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Activity orientation saved on entering fullscreen and put back on leaving it; portrait until
     * the first save.
     */
    private var requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate so click handlers can use it without a null check; it needs
        // findNavController to work at this point.
        navigator = createNavigator()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The exception names the missing view's resource ID, so a layout without one of these
        // children fails at once during inflation.
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val root = inflater.inflate(R.layout.fragment_story_webview, container, false)
        val actionBarView = ViewBindingUtils.findChildViewById(R.id.actionBarLayout, root)
            ?: throw missingView(root, R.id.actionBarLayout)
        val actionBarLayout = actionBarView as ConstraintLayout
        val actionBarBackArrow = ViewBindingUtils.findChildViewById(R.id.actionBarBackArrow, actionBarView) as ImageView?
            ?: throw missingView(actionBarView, R.id.actionBarBackArrow)
        val actionBarBottomBorder = ViewBindingUtils.findChildViewById(R.id.actionBarBottomBorder, actionBarView)
            ?: throw missingView(actionBarView, R.id.actionBarBottomBorder)
        val actionBarImage = ViewBindingUtils.findChildViewById(R.id.actionBarImage, actionBarView) as ImageView?
            ?: throw missingView(actionBarView, R.id.actionBarImage)
        val actionBarMenu = ViewBindingUtils.findChildViewById(R.id.actionBarMenu, actionBarView) as ImageView?
            ?: throw missingView(actionBarView, R.id.actionBarMenu)
        val actionBarSecondaryAction = ViewBindingUtils.findChildViewById(R.id.actionBarSecondaryAction, actionBarView) as ImageView?
            ?: throw missingView(actionBarView, R.id.actionBarSecondaryAction)
        // actionBarLayout is passed twice, as the binding's root and as its layout field.
        val actionBar = ActionBarBinding(
            actionBarLayout,
            actionBarLayout,
            actionBarBackArrow,
            actionBarBottomBorder,
            actionBarImage,
            actionBarMenu,
            actionBarSecondaryAction
        )
        val storyCustomViewContainer = ViewBindingUtils.findChildViewById(R.id.storyCustomViewContainer, root) as FrameLayout?
            ?: throw missingView(root, R.id.storyCustomViewContainer)
        val progressBarView = ViewBindingUtils.findChildViewById(R.id.storyDetailsProgressBarLayout, root)
            ?: throw missingView(root, R.id.storyDetailsProgressBarLayout)
        // The progress bar is an included layout, so it gets its own generated binding.
        val storyDetailsProgressBarLayout = LinearLayoutBinding.bind(progressBarView)
        val drariDor = ViewBindingUtils.findChildViewById(R.id.drariDor, root) as WebView?
            ?: throw missingView(root, R.id.drariDor)
        val rootLayout = root as ConstraintLayout
        binding = StoryWebviewBinding(rootLayout, actionBar, storyCustomViewContainer, storyDetailsProgressBarLayout, drariDor)
        return rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments come first because loadStory and the URL builders read storySlug and referrer.
        readArguments()
        setupWebView()
        observeLiveData()
        binding?.storyDetailsProgressBarLayout?.linearLayout?.let {
            observeProgressVisibility(
                viewLifecycleOwner,
                viewModel,
                it
            )
        }
        observeNavigationTarget(this, viewModel)
        // The request is made after the observers are attached, so the first story emission
        // reaches observeLiveData.
        viewModel.loadStory(storySlug, referrer)
        setupClickListeners()
        applyTextZoom()
    }

    @SuppressLint("RestrictedApi")
    private fun setupClickListeners() {
        // Animation is turned off first so the bar disappears at once instead of sliding out.
        actionBar?.apply {
            setShowHideAnimationEnabled(false)
            hide()
        }

        with(binding?.actionBar) {
            this?.actionBarBackArrow?.setOnClickListener { onBackPressedClick(it) }
            this?.actionBarMenu?.setOnClickListener { onShareClick(it) }
            this?.actionBarImage?.setOnClickListener { onInfoClick(it) }

            this?.actionBarSecondaryAction?.apply {
                setImageResource(R.drawable.ic_web_easter_egg)
                // Shown only when the enable_web_change_host resource flag is true and the view
                // model holds a subscription code; otherwise it takes no space.
                visibility = if (this@DrariDorFragment.resources.getBoolean(R.bool.enable_web_change_host) && viewModel.hasSubscriptionCode()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                setOnClickListener { onEasterEggClick(it) }
            }
        }
    }

    private fun onEasterEggClick(view: View) {
        showPopupMenu()
    }

    private fun onBackPressedClick(view: View?) {
        activity?.onBackPressed()
    }

    private fun onInfoClick(view: View?) {
        openShareDialog()
    }

    private fun onShareClick(view: View?) {
        // Does nothing until a story has loaded and adsHelper.isFullscreen() returns true.
        getStory()?.takeIf { adsHelper.isFullscreen() }?.let { dto ->
            openItem(dto.sourceReference, dto.pfuId)
        }
    }

    private fun openItem(sourceReference: SourceReferenceDto?, idFromParent: String?) {
        sourceReference?.run {
            // A typology with no ItemType mapping falls back to Feed; the navigator gets the enum
            // ordinal, not the enum.
            val toItemType = typology.toItemType() ?: ItemType.Feed
            navigator.onItemClicked(toItemType.ordinal, toMultiContentData(idFromParent))
        }
    }

    private fun readArguments() {
        arguments?.let {
            storySlug = DrariDorFragmentArgs.fromBundle(it).storySlug
            // referrer is filled from the bypassEmbargo argument and may stay null.
            referrer = DrariDorFragmentArgs.fromBundle(it).bypassEmbargo
        }
    }

    private fun observeLiveData() {
        // Each emission reloads the page and restyles every action bar icon, so a repeated story
        // also repeats the load and tracking.
        viewModel.getStoryLiveData().observe(viewLifecycleOwner) { story ->
            loadStoryUrl()
            viewModel.trackStory(story)
            binding?.let { b ->
                with (adsHelper) {
                    b.actionBar.actionBarLayout?.let { actionBarLayout -> applyStoryStyle(actionBarLayout, b.actionBar.actionBarBottomBorder, story) }
                    b.actionBar.actionBarImage?.let { loadImageWithPlaceholder(it, viewModel.getApiBaseUrl(), story.source) }
                    b.actionBar.actionBarBackArrow?.let { image -> loadImage(image, story.source) }
                    b.actionBar.actionBarMenu?.let { image -> loadImage(image, story.source) }
                    b.actionBar.actionBarSecondaryAction?.let { image -> loadImage(image, story.source) }
                }
            }
        }

        // A reload request loads the story URL again and then pauses the WebView through
        // WebViewUtils.
        viewModel.reloadLiveData().observe(viewLifecycleOwner) {
            loadStoryUrl()
            pauseWebView()
        }
    }

    private fun openExternalUrl(url: String) {
        (activity as? BaseMainActivity)?.apply {
            val uri = Uri.parse(url)
            openUri(uri)
        }
    }

    /** WebView configuration -------------------------------------------------------------------- */

    private fun setupWebView() {
        binding?.drariDor?.apply {
            // Enable third-party cookies
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            // Registers the WebView with the Mobile Ads SDK so ads inside the page can talk to it.
            MobileAds.registerWebView(this)
        }

        // Also run again after a host change from the popup menu.
        configureWebView()
    }

    private fun applyTextZoom() {
        // textZoom is a percentage, so 120 draws text at 120 percent; nothing is set while the
        // default font size is on, leaving the WebView default of 100.
        if (!viewModel.isDefaultFontSizeEnabled()) binding?.drariDor?.settings?.textZoom = viewModel.getFontSize()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        binding?.drariDor?.apply {
            webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    // The callback is kept on the fragment because the result comes back later
                    // through onActivityResult.
                    this@DrariDorFragment.filePathCallback = filePathCallback
                    // Request code 1 is the value onActivityResult checks; returning true tells
                    // the WebView the chooser is handled.
                    startActivityForResult(fileChooserParams.createIntent(), 1)
                    return true
                }

                override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                    super.onShowCustomView(view, callback)
                    // A second fullscreen request while one is shown is refused by telling the new
                    // callback its view is hidden at once.
                    if (customView != null) {
                        callback?.onCustomViewHidden()
                        return
                    }
                    customView = view
                    binding?.drariDor?.visibility = View.GONE
                    binding?.storyCustomViewContainer?.apply {
                        visibility = View.VISIBLE
                        addView(view)
                    }
                    customViewCallback = callback
                    // The current orientation is saved before FULL_SENSOR replaces it, so
                    // onHideCustomView can restore it; a null activity saves portrait.
                    requestedOrientation = activity?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    // Hide status/navigation bars
                    hideNavigationBars(binding?.drariDor, activity)
                    hideBottomNav(activity)
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                }

                override fun onHideCustomView() {
                    super.onHideCustomView()
                    // Leaving fullscreen when none was entered changes nothing.
                    customView ?: return
                    binding?.drariDor?.visibility = View.VISIBLE
                    binding?.storyCustomViewContainer?.apply {
                        visibility = View.GONE
                        removeView(customView)
                    }
                    // The WebView is told the view is gone before the reference is cleared, so a
                    // later onShowCustomView is accepted.
                    customViewCallback?.onCustomViewHidden()
                    customView = null
                    // Restore system bars
                    showNavigationBars(binding?.drariDor, activity)
                    showBottomNav(activity)
                    activity?.requestedOrientation = requestedOrientation
                }
            }

            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Once the fragment is detached, every navigation is swallowed so
                    // openExternalUrl never runs without an activity.
                    if (!isAdded) return true
                    // A null request gives the text "null", which matches none of the cases below
                    // and goes to openExternalUrl.
                    val url = request?.url.toString()
                    // Keep the actual story inside the WebView; otherwise delegate external URLs
                    return when {
                        // Order matters: a URL containing both the slug and "pause" still loads in
                        // the WebView, because the slug test comes first.
                        url.contains(storySlug) -> false
                        url.contains("pause") -> true
                        else -> {
                            openExternalUrl(url)
                            true
                        }
                    }
                }

                override fun onReceivedHttpAuthRequest(
                    view: WebView?,
                    handler: HttpAuthHandler?,
                    host: String?,
                    realm: String?
                ) {
                    // Credentials are only offered to the host of the current story URL, and any
                    // other host's challenge is cancelled. If getCredentials returns null, the
                    // handler is cancelled.
                    if (!isStoryHost(host)) {
                        handler?.cancel()
                        return
                    }
                    // The pair returned by getCredentials is split into user name and password.
                    viewModel.getCredentials()?.let { (user, pwd) ->
                        handler?.proceed(user, pwd)
                    } ?: handler?.cancel()
                }
            }

            settings.apply {
                // JavaScript, DOM storage and the database are all switched on; the user agent
                // string comes from the view model.
                javaScriptEnabled = true
                userAgentString = viewModel.getUserAgent()
                databaseEnabled = true
                domStorageEnabled = true
            }
            // Page scripts can call the object under the name "AppBridge"; any URL it reports is
            // opened through openExternalUrl.
            addJavascriptInterface(RouteChangeBridge { externalUrl -> openExternalUrl(externalUrl) }, "AppBridge")
        }
    }

    private fun loadStoryUrl() {
        // The URL is built fresh on each call, so a host picked in the popup is used by later
        // loads.
        binding?.drariDor?.run { loadUrl(viewModel.buildStoryUrl(storySlug, referrer)) }
    }

    private fun isStoryHost(host: String?): Boolean {
        // Both hosts must be present and match ignoring case; hosts that differ only in letter
        // case match, and a null host on either side fails.
        val storyHost = Uri.parse(viewModel.buildStoryUrl(storySlug, referrer)).host
        return host != null && storyHost != null && host.equals(storyHost, ignoreCase = true)
    }
    private fun pauseWebView() {
        binding?.drariDor?.let { WebViewUtils.pause(it) }
    }

    /** Pop-up menu for host switching ----------------------------------------------------------- */

    private fun showPopupMenu() {
        val popup = PopupMenu(context, binding?.actionBar?.actionBarSecondaryAction)
        // One menu entry per host string; the title clicked is passed back to selectHost as it
        // stands.
        viewModel.getHostList().forEach { host -> popup.menu.add(host) }
        popup.setOnMenuItemClickListener(::onPopupItemClick)
        popup.show()
    }

    private fun onPopupItemClick(item: MenuItem): Boolean {
        viewModel.selectHost(item.title.toString())
        // Reapplies cookie settings, ad registration and WebView configuration after the host
        // change; the page itself reloads only when loadStoryUrl runs again.
        setupWebView()
        return true
    }

    /**
     * Reads the LiveData's current value, so it is null until the first story arrives.
     */
    private fun getStory(): StoryDto? = viewModel.getStoryLiveData().value
    private fun createStoryItem(story: StoryDto) = buildContentMoreMenu(story)

    private fun openShareDialog() {
        getStory()?.let { story ->
            showMoreMenu(createStoryItem(story))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 from onShowFileChooser is handled here; other codes are left to the
        // superclass.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            } else {
                // A cancelled or failed pick gets an empty array, which ends the page's pending
                // file request.
                filePathCallback?.onReceiveValue(arrayOf())
            }
            filePathCallback = null
        }
    }

    override fun onDestroyView() {
        // The WebView is destroyed before the binding is dropped, while the reference is still
        // held.
        binding?.drariDor?.destroy()
        binding = null
        super.onDestroyView()
    }

    /**
     * Uses the fragment's context and NavController, and tags clicks with the content tracking
     * source type.
     */
    private fun createNavigator() = ContentClickHandler(context, findNavController(), repository, AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_CONTENT)

    companion object
}
