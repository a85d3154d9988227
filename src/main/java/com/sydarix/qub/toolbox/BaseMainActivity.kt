/*
 * Hosts the app's main screen as an abstract activity that subclasses finish by supplying views,
 * routes, the nav host and the view model. onCreate first launches a setup activity for a result.
 * When onFirstScreenResult gets a success, checkRootAndStart either shows a rooted-device dialog
 * or runs startMainFlow. startMainFlow builds navigation, deep links, the mini player, the session
 * and every LiveData and Flow observer, then sets isReady, which gates handleIntent and onResume.
 * Loading views are driven by the shared player view model's loading flag together with
 * isContentVisible, which suppressLoading and resumeLoading toggle.
 */
package com.sydarix.qub.toolbox

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import cast.CastController
import cast.CastStatusListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.messaging.QubMessageType
import com.sydarix.qub.toolbox.ad.interstitial.AdLoadState
import com.sydarix.qub.toolbox.music.player.MiniPlayerFragment
import com.nurun.tva_sports.R
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import app.deeplink.DeepLinkController
import exclusivecontent.MessageActionListener
import exclusivecontent.MessageDialogFragment
import exclusive.ExclusiveContentDialogManager
import ui.ext.dismissSafely
import app.incentive.IncentiveConfiguration
import app.incentive.IncentiveConnectionBottomSheet
import app.interstitialad.InterstitialAdCallback
import app.interstitialad.InterstitialAdFactory
import kotlinx.coroutines.launch
import app.deeplink2.DeepLinkResult
import app.callbacks.ActionListener
import app.dialog3.QubMessage
import orientation.OrientationController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dialog.PlaybackDialogModel
import app.player.viewmodel.PlayerSharedViewModel
import app.playback2.PlayerNotificationController
import app.userinfo.getSimInfo
import app.ui.utils.SnackbarHelper
import startup.StartupHandler
import timber.log.Timber
import un.ExclusiveContentDialogListener
import urls.UrlUtils
import channel.ChannelController
import org.koin.android.ext.android.get
import java.io.IOException
import java.net.HttpURLConnection
import kotlin.math.min

/**
 * Within this class's own callbacks, onCreate reaches only getFirstScreenIntent among the abstract
 * hooks, apart from getViewModel, which the analytics connection factory captures. Most of the
 * other abstract accessors are first called from startMainFlow.
 */
abstract class BaseMainActivity :
    AppCompatActivity(),
    InterstitialAdCallback {
    /**
     * Holds the sign-out dialog built by showDialogResource. While it is non-null, further
     * requests are ignored, and only the dialog's OK action clears it.
     */
    private var fragmentDialog: DialogFragment? = null
    /**
     * Stays false until startMainFlow has finished its setup. Until then handleIntent only stores
     * the intent's data, and onResume skips the version and incentive checks.
     */
    private var isReady: Boolean = false
    private var pendingInit = false
    /**
     * Assigned in initPlayerSong. startMainFlow calls observeAllViewModels after initPlayerSong,
     * so the observer in observeMiniPlayer that reads this property only fires once it is set.
     */
    private lateinit var miniPlayerFragment: MiniPlayerFragment
    /**
     * Built once by createPlaybackDialog for the first playing model and reused afterwards. It is
     * assigned nowhere else, so later models do not change its text.
     */
    private var composeDialog: DialogFragment? = null
    /**
     * The latest incentive bottom sheet, replaced on each incentive emission.
     * onConfigurationChanged shows it again when it is visible.
     */
    private var incentiveConfig: IncentiveConnectionBottomSheet? = null

    private val baseViewModel: BaseMainActivityViewModel by viewModel()
    /**
     * These Koin delegates resolve lazily on first access, not when the activity is constructed.
     */
    private val deepLinkController: DeepLinkController by inject()
    private val castController: CastController by inject()
    private val orientationController: OrientationController by inject()
    private val dialogManager: ExclusiveContentDialogManager by inject()

    /**
     * Default value returned by getTopics. It is an empty list, so the deep link controller
     * receives no topics unless a subclass overrides getTopics. It is separate from the language
     * topics that subscribeTopics sends to Firebase.
     */
    private val topics: List<String> = emptyList()

    /**
     * Shared player state. Its isLoadingLiveData drives both the mini player's visibility and the
     * progress container.
     */
    val appViewModel: PlayerSharedViewModel by inject()
    private val playerNotificationController: PlayerNotificationController by inject()

    /**
     * False between suppressLoading and resumeLoading. While false, the loading observer in
     * initPlayerSong ignores changes, and updateLoadingState keeps the base loading view hidden.
     */
    private var isContentVisible = true

    private val startupHandler: StartupHandler by inject()

    /**
     * Registered in startMainFlow and removed in onDestroy. A connection while content is
     * suppressed hides the loading view again. A disconnection, or a connection while content is
     * visible, changes nothing.
     */
    private val castListener =
        object : CastStatusListener {
            override fun onCastConnectionChanged(isConnected: Boolean) {
                if (isConnected && !isContentVisible) {
                    hideLoading()
                }
            }
        }

    /**
     * Tests one bit of the launching intent's flags. It is true when the system reopened the
     * activity from recents, and startMainFlow then calls onNavReady before any other setup.
     */
    private fun isLaunchedFromHistory(): Boolean = (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0

    /**
     * Requests the in-app review flow and launches it once it is available.
     */
    private fun requestInAppReview() {
        // Falls back to the activity itself if the application context is null. The launch step
        // below still needs the activity.
        val manager = ReviewManagerFactory.create(applicationContext ?: this)
        // Uses the two-step Play review API: a successful request yields the ReviewInfo that
        // launchReviewFlow consumes, and a failed request is only logged.
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(this, task.result)
            } else {
                Timber.e(task.exception)
            }
        }
    }

    /**
     * Updates the visibility of the progress container and of the loading view.
     * @param state A boolean value indicating the loading state (`true` for loading, `false` for not loading).
     */
    private fun updateLoadingState(state: Boolean) {
        // The progress container only shows for logged-in users. For example, state = true with a
        // logged-out user takes the else branch and falls back to the base loading view, provided
        // content is visible.
        when (state && appViewModel.isUserLoggedIn()) {
            true -> {
                getProgressContainer().visibility = View.VISIBLE
                // The progress container and the base loading view are never both shown by this
                // branch: showing the container hides the loading view.
                hideLoading()
            }

            else -> {
                getProgressContainer().visibility = View.GONE

                // Restore base loading visibility based on suppression flag
                if (isContentVisible) showLoading() else hideLoading()
            }
        }
    }

    private fun showLoading() {
        getLoadingView().visibility = View.VISIBLE
    }

    /**
     * Starts the first activity in a chain to setup the app.
     */
    private fun startFirstActivity() {
        // The result comes back with FIRST_SCREEN_REQUEST_CODE (100), the code that
        // onFirstScreenResult matches before it starts the main flow.
        startActivityForResult(getFirstScreenIntent(), FIRST_SCREEN_REQUEST_CODE)
        // Replaces the default window transition with a crossfade for this launch.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun observeAppUpdate() {
        // Each emitted update picks between a forced dialog that has only OK and a suggested
        // dialog that has OK and Cancel and records the suggested version.
        getViewModel().appUpdateLiveData.observe(this) { appUpdateDto ->
            if (appUpdateDto.isForceUpdate) {
                showForcedUpdateDialog(appUpdateDto.storeUrl)
            } else {
                showSuggestedUpdateDialog(appUpdateDto.storeUrl, appUpdateDto.suggestedVersion)
            }
        }
    }

    private fun onNavItemSelected(
        navController: NavController,
        item: MenuItem,
    ): Boolean {
        // Unwinds the back stack down to the item's destination when it is present (false keeps
        // that destination), then navigates to it. When the destination is absent, the pop does
        // nothing and only the navigate applies.
        navController.popBackStack(item.itemId, false)
        navController.navigate(item.itemId)
        // Returning true tells the bottom navigation to display the item as selected.
        return true
    }

    private fun observeMiniPlayer() {
        // Mini player visibility follows the loading flag directly, whatever the value of
        // isContentVisible.
        appViewModel.isLoadingLiveData.observe(this) { value ->
            miniPlayerFragment.setMiniPlayerVisible(value)
        }
    }

    private fun observeMediaList() {
        // Every deep link result is passed to playDeepLinkMedia, which plays any media it carries
        // and then resumes loading.
        deepLinkController.linkLiveData.observe(this) { result ->
            playDeepLinkMedia(result)
        }
    }

    private fun observeIncentive() {
        getViewModel().getIncentiveLiveData().observe(this) {
            // A new sheet is built on each emission. If createIncentiveConfig returns null,
            // nothing is shown and the previous reference is dropped.
            incentiveConfig = createIncentiveConfig(it)
            incentiveConfig?.show(supportFragmentManager, "IncentiveConnectionBottomSheet")
        }
    }

    private fun observeMessages() {
        getViewModel().messages.observe(this) { message ->
            when (message.messageType) {
                // Messages of any other type are ignored.
                QubMessageType.SNACKBAR -> showSnackbarMessage(message)
                QubMessageType.DIALOG -> showDialogMessage(message)
                QubMessageType.TOAST -> displayToast(message)
                else -> {}
            }
        }
    }

    private fun applyNavItemPadding() {
        // Removes the padding of the large labels of the nav items
        val navChild = getBottomNavigation().getChildAt(0) as? ViewGroup ?: return
        val count = navChild.childCount
        for (i in 0 until count) {
            // Each item view is searched for the Material large-label id, and items without that
            // view are skipped by the safe call.
            val smallLabel =
                navChild.getChildAt(i).findViewById<View>(R.id.navigation_bar_item_large_label_view)
            smallLabel?.setPadding(0, 0, 0, 0)
        }
    }

    private fun observeTokenRefresh() {
        getViewModel().getUpdateLiveData().observe(this) { refresh ->
            if (refresh) {
                signOut()
                showDialogResource(R.string.refresh_token_disconnect_message)
            }
        }
    }

    private fun observeDialogRequests() {
        // Any emission shows the dialog. Both buttons record the answer, and every dismissal,
        // including the one that follows a button press, resets the review counters.
        getViewModel().getReviewLiveData().observe(this) {
            AlertDialog
                .Builder(this)
                .setTitle(R.string.app_review_dialog_title)
                .setMessage(R.string.app_review_dialog_message)
                .setCancelable(true)
                .setPositiveButton(R.string.yes) { _, _ ->
                    getViewModel().markAppReviewAnswered()
                    requestInAppReview()
                }.setNegativeButton(R.string.no) { _, _ ->
                    getViewModel().markAppReviewAnswered()
                    // Declining opens the configured review URL in the in-app webview, titled from
                    // the page, instead of starting the store review flow.
                    findNavController(R.id.navHostFragment).navigate(
                        InternalWebviewDirections.create(
                            getViewModel().appReviewUrl,
                            useWebviewTitle = true,
                        ),
                    )
                }.setOnDismissListener {
                    getViewModel().resetAppReviewCounters()
                }.create()
                .show()
        }
    }

    /**
     * Shows an interstitial ad whenever the view model emits a success state, while the activity is started.
     */
    private fun observeShowInterstitialAd() {
        // repeatOnLifecycle cancels collection when the activity drops below STARTED and restarts
        // it on the next start, so no ad navigation happens while the activity is stopped.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().getInterstitialAdFlow().collect { adState ->
                    if (adState is AdLoadState.SuccessState) {
                        val navOptions =
                            NavOptions
                                .Builder()
                                .setEnterAnim(android.R.anim.fade_in)
                                .setExitAnim(android.R.anim.fade_out)
                                .build()
                        // The interstitial destination is pushed with a crossfade, and
                        // onAdFinished pops it.
                        findNavController(R.id.navHostFragment)
                            .navigate(InterstitialAdDirections.create(), navOptions)
                    }
                }
            }
        }
    }

    private fun observeComposeDialog() {
        // A null model, or a model that is not playing, is ignored.
        appViewModel.adPlayInfoLiveData.observe(this) { model: PlaybackDialogModel? ->
            if (model != null && model.isPlaying) {
                // The dialog is built only for the first playing model and is reused after that.
                if (composeDialog == null) {
                    createPlaybackDialog(model)
                }
                runOnUiThread {
                    // Shows the dialog only when canShowPlaybackDialog is exactly true and the
                    // dialog is not already added, so repeated playing emissions do not show it
                    // twice.
                    if (appViewModel.canShowPlaybackDialog.value == true && composeDialog?.isAdded != true) {
                        composeDialog?.show(supportFragmentManager, "ComposeDialogFragment")
                    }
                }
            }
        }
    }

    private fun openStore(url: String) {
        openUrl(this, url)
    }

    /**
     * Creates the listener of the message dialogs: links are resolved as deep links when relative,
     * opened externally otherwise.
     */
    private fun createDialogListener(): ExclusiveContentDialogListener =
        object : ExclusiveContentDialogListener {
            // A null URL does nothing.
            override fun onLinkClicked(url: String?) {
                if (url != null) {
                    // The URL is resolved with the subclass's deep link scheme before the code
                    // decides whether it stays in the app.
                    val uri = toDeepLinkUri(url)
                    // Relative links are dispatched as in-app deep links. Absolute ones leave the
                    // app through openUrl.
                    if (uri.isRelative) {
                        openUri(uri)
                    } else {
                        openUrl(this@BaseMainActivity, uri.toString())
                    }
                }
            }

            override fun onBack() {
                onBackPressed()
            }
        }

    /**
     * Delegates the resolution to the deep link controller, passing the scheme from
     * getDeepLinkScheme.
     */
    private fun toDeepLinkUri(url: String): Uri = deepLinkController.resolveDeepLink(url, getDeepLinkScheme())

    private fun playDeepLinkMedia(result: DeepLinkResult?) {
        // A null result or a null playDto skips playback, but loading is still resumed below.
        val mediaList = result?.playDto
        if (mediaList != null) {
            appViewModel.playDeepLinkTracks(mediaList)
        }
        // Runs for every result, so a deep link always brings back suppressed loading views.
        resumeLoading()
    }

    private fun hideLoading() {
        getLoadingView().visibility = View.GONE
    }

    /**
     * Adds the mini player fragment and updates the loading state with the mini player visibility.
     */
    private fun initPlayerSong() {
        // A new fragment is created and added on each call. In this class only startMainFlow calls
        // this method.
        miniPlayerFragment = MiniPlayerFragment()
        supportFragmentManager
            .beginTransaction()
            .add(R.id.miniPlayerFragmentContainer, miniPlayerFragment)
            .commit()
        // Unlike the observer in observeMiniPlayer, this one does nothing while content is
        // suppressed.
        appViewModel.isLoadingLiveData.observe(this) { visible ->
            if (isContentVisible) {
                updateLoadingState(visible)
            }
        }
    }

    /**
     * startMainFlow inflates the nav host only when the container holds no fragment yet.
     */
    private fun isNavHostMissing(): Boolean = supportFragmentManager.findFragmentById(R.id.navHostFragment) == null

    private fun setNavReselectListener(navController: NavController) {
        // Reselecting the current tab goes through onNavItemReselect instead of the selection
        // listener.
        getBottomNavigation().setOnNavigationItemReselectedListener {
            onNavItemReselect(this, navController, it)
        }
    }

    private fun showDialogMessage(message: QubMessage) {
        // A fresh link listener is created for each dialog shown.
        dialogManager.showDialog(this, supportFragmentManager, createDialogListener(), message)
    }

    private fun onNavItemReselect(
        activity: BaseMainActivity,
        navController: NavController,
        menuItem: MenuItem,
    ) {
        // The visible screen is taken as the first child fragment of the primary navigation
        // fragment. If there is no primary navigation fragment, or it has no child, the reselect
        // is ignored.
        val currentFragment =
            activity.supportFragmentManager
                .primaryNavigationFragment
                ?.childFragmentManager
                ?.fragments
                ?.firstOrNull() ?: return

        // Subclasses are told about the current fragment before the reselect is handled.
        activity.onFragmentChanged(currentFragment)

        // Order matters here. A subclass that intercepts wins over the fragment's own
        // ActionListener. Otherwise a fragment that implements ActionListener handles the reselect
        // itself. Any other fragment gets the plain menu navigation.
        when {
            activity.shouldInterceptBack(currentFragment) ->
                activity.handleMenuItem(navController, menuItem)

            currentFragment is ActionListener -> currentFragment.onAction()

            else -> activity.handleMenuItem(navController, menuItem)
        }
    }

    /**
     * Shows a forced update dialog which opens the store.
     * @param messageText The store URL to open.
     */
    private fun showForcedUpdateDialog(messageText: String) {
        // Non-cancelable, with only a positive button. Unlike the suggested dialog, it saves no
        // user response.
        MessageDialogFragment
            .create(
                titleRes = R.string.app_update_forced_dialog_title,
                message =
                    getString(
                        R.string.app_update_forced_dialog_message,
                        getString(R.string.app_name),
                    ),
                positiveButtonTextRes = android.R.string.ok,
                isCancelable = false,
            ).apply {
                setListener(
                    object : MessageActionListener {
                        override fun onPrimaryAction() {
                            openStore(messageText)
                        }
                    },
                )
            }.show(supportFragmentManager, "ComposeDialogFragment")
    }

    private fun showRootedDeviceDialog() {
        // Shown instead of the main flow: on a rooted device, checkRootAndStart never reaches
        // startMainFlow.
        MessageDialogFragment
            .create(
                message =
                    getString(
                        R.string.app_rooted_device_dialog_message,
                        getString(R.string.app_name),
                    ),
                positiveButtonTextRes = android.R.string.ok,
            ).show(supportFragmentManager, "ComposeDialogFragment")
    }

    /**
     * Displays a Snackbar with the provided message and style.
     * @param message The message to display in the Snackbar.
     */
    private fun showSnackbarMessage(message: QubMessage) {
        val rootView: View? = getSnackbarView()
        // Nothing is shown when the message has no string resource.
        val messageRes = message.messageRes
        if (rootView != null && messageRes != null) {
            // SUCCESS gets the standard snackbar, and every other status gets the centered
            // variant.
            if (message.messageStatus == Status.SUCCESS) {
                SnackbarHelper.showSnackbar(rootView, messageRes)
            } else {
                SnackbarHelper.showCenteredSnackbar(rootView, messageRes)
            }
        }
    }

    /**
     * Initializes the Segment analytics singleton, with connections opened on the configured URL.
     */
    private fun initAnalytics(context: Context) {
        // Any exception while building or installing the Segment singleton is only printed, so
        // startup goes on without analytics.
        try {
            val analytics =
                Analytics
                    .Builder(context, "writeKey")
                    .connectionFactory(
                        object : ConnectionFactory() {
                            // Whatever URL Segment asks for, the connection goes to the app
                            // config's URL joined with the Segment path. The config is read from
                            // the view model on each connection, not when the client is built.
                            @Throws(IOException::class)
                            override fun openConnection(url: String): HttpURLConnection =
                                super.openConnection(
                                    UrlUtils.join(
                                        getViewModel().getAppConfig().url,
                                        getViewModel().getAppConfig().segmentConnectionPath,
                                    ),
                                )
                        },
                    ).trackApplicationLifecycleEvents()
                    .build()
            Analytics.setSingletonInstance(analytics)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Displays a suggested update dialog.
     * @param messageText The store URL to open.
     * @param versionCode The suggested version, saved with the user's response.
     */
    private fun showSuggestedUpdateDialog(
        messageText: String,
        versionCode: String,
    ) {
        MessageDialogFragment
            .create(
                titleRes = R.string.app_update_suggested_dialog_title,
                message =
                    getString(
                        R.string.app_update_suggested_dialog_message,
                        getString(R.string.app_name),
                    ),
                positiveButtonTextRes = android.R.string.ok,
                negativeButtonTextRes = android.R.string.cancel,
                isCancelable = false,
            ).apply {
                setListener(
                    object : MessageActionListener {
                        override fun onPrimaryAction() {
                            // Both buttons save the response with the suggested version, and only
                            // OK also opens the store.
                            openStore(messageText)
                            getViewModel().saveAppUpdateUserResponse(versionCode)
                        }

                        override fun onSecondaryAction() {
                            getViewModel().saveAppUpdateUserResponse(versionCode)
                        }
                    },
                )
            }.show(supportFragmentManager, "ComposeDialogFragment")
    }

    /**
     * Initializes the deep link controller with the routes and the navigation controller.
     */
    private fun initLinkHandler() {
        // Needs the nav host to exist, so startMainFlow calls this only after initNavHost may have
        // run. This activity is passed as both the context and the lifecycle owner.
        deepLinkController.init(
            getTopLevelRoutes(),
            getSecondaryRoutes(),
            getTopics(),
            navController = findNavController(R.id.navHostFragment),
            context = this@BaseMainActivity,
            lifecycleOwner = this@BaseMainActivity,
        )
    }

    private fun displayToast(message: QubMessage) {
        // Messages without a resource are skipped, and text is shown for the long duration.
        message.messageRes?.let {
            Toast
                .makeText(
                    this,
                    it,
                    Toast.LENGTH_LONG,
                ).show()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun applyOrientation() {
        // R.bool.isTablet decides the case. Phones are locked to user portrait, while tablets keep
        // whatever orientation is already requested. The resulting value is passed to the
        // orientation controller either way.
        if (resources.getBoolean(R.bool.isTablet).not()) {
            // Phones are locked to portrait
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        }
        orientationController.setOrientation(requestedOrientation)
    }

    private fun initSession() {
        // The view model starts listening, starts analytics and sets up offline dequeuing before
        // the offline report is observed.
        getViewModel().startListening()
        getViewModel().initAnalytics()
        getViewModel().initDequeueOfflineReportingWhenConnected()
        // Segment keeps the events made offline on the device; they are sent as soon as the connection returns.
        getViewModel().getOfflineReportLiveData().observe(this) { connected ->
            if (connected) Analytics.with(this).flush()
        }
    }

    private fun updateCarrierInfo() {
        // Casts the telephony service directly. Any of the three carrier keys that getSimInfo
        // leaves out becomes an empty string.
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val carrierData = getSimInfo(telephonyManager)
        getViewModel()
            .updatePermissions(
                carrierData["MOBILE_COUNTRY_CODE"].orEmpty(),
                carrierData["MOBILE_NETWORK_CODE"].orEmpty(),
                carrierData["MOBILE_NETWORK_NAME"].orEmpty(),
            )
    }

    private fun subscribeTopics() {
        // takeIf turns an empty language list into null, so no topic is subscribed. Each supported
        // language is subscribed as its own Firebase topic.
        val topics = getViewModel().getSupportedLanguages().takeIf { it.isNotEmpty() }
        topics?.forEach {
            Firebase.messaging.subscribeToTopic(it)
        }
    }

    private fun startSession() {
        getViewModel().onAppReviewOpened()
        // The notification service follows the player from before the saved queue is loaded.
        playerNotificationController.register()
        appViewModel.loadPlayerState()
        appViewModel.registerSocketListeners()
        // The view model becomes the channel controller's listener. The controller is resolved
        // directly from Koin rather than through a property.
        get<ChannelController>().setListener(getViewModel())
    }

    /**
     * Creates the playback dialog from the given model. The dialog is shown later.
     */
    private fun createPlaybackDialog(model: PlaybackDialogModel) {
        // A message string on the model wins; otherwise the fallback resource is loaded.
        val message = model.dialogMessageStr ?: resources.getString(model.dialogMessageFallback)
        composeDialog =
            MessageDialogFragment
                .create(
                    titleRes = model.dialogTitleRes,
                    message = message,
                    positiveButtonTextRes = model.dialogPositiveButtonRes,
                    negativeButtonTextRes = model.dialogNegativeButtonRes,
                    isCancelable = false,
                ).apply {
                    setListener(
                        object : MessageActionListener {
                            override fun onPrimaryAction() {
                                // Only the positive action has a handler, and it resumes playback.
                                appViewModel.resumePlayback()
                            }
                        },
                    )
                }
    }

    /**
     * Returning true makes a tab reselect use handleMenuItem even when the current fragment is an
     * ActionListener.
     */
    open fun shouldInterceptBack(currentFragment: Fragment): Boolean = false

    /**
     * Handles the given intent once the main flow is ready, otherwise keeps its data for later.
     */
    open fun handleIntent(intent: Intent?) {
        // Both conditions are needed to route immediately. Before the main flow is ready, or when
        // legacy mode is off, only the URI is copied onto this.intent. startMainFlow passes
        // this.intent to handleIntent after setting isReady.
        if (isReady && getViewModel().isLegacyModeEnabled()) {
            deepLinkController.handleIntent(intent)
            onNavReady()
        } else {
            intent
                ?.data
                ?.let { this.intent.data = it }
        }
    }

    /**
     * Hook for subclasses to handle an intent coming from a notification.
     */
    open fun onNotificationIntent() {}

    open fun handleMenuItem(
        navController: NavController,
        menuItem: MenuItem,
    ) {
        // Default action for reselects: a plain navigate to the item's id.
        navController.navigate(menuItem.itemId)
    }

    abstract fun configureNavGraph(navController: NavController)

    open fun setupBottomNav(navController: NavController) {
        // Replaces the item-selected listener that setupWithNavController installed.
        // setupNavigationArchitectureComponent calls this method after that setup, so
        // onNavItemSelected is the handler that ends up running.
        getBottomNavigation().setOnItemSelectedListener { onNavItemSelected(navController, it) }
    }

    fun checkRootAndStart() {
        // The rooted check runs on every call, so a rooted device never gets the main flow.
        if (getViewModel().isDeviceRooted()) {
            showRootedDeviceDialog()
        } else {
            startMainFlow()
        }
    }

    /**
     * Retrieves the intent that will be used to open the first activity.
     */
    abstract fun getFirstScreenIntent(): Intent

    open fun signOut() {
        // Called by the token refresh observer and by the OK action of showDialogResource's
        // dialog.
        getViewModel().disconnect()
        // Navigate to the connection screen
        findNavController(R.id.navHostFragment).navigate(ConnectionNavDirections.toConnectionFragment())
    }

    open fun observeOfflineLimit() {
        // A true value means the offline limit date has been reached. The dialog shown then signs
        // the user out on OK.
        getViewModel().getPermissionsLiveData().observe(this) { limitReached ->
            if (limitReached) {
                showDialogResource(R.string.offline_limit_date_disconnect)
            }
        }
    }

    abstract fun getSnackbarView(): View

    abstract fun getBottomNavigation(): BottomNavigationView

    /**
     * Retrieves the topics given to the deep link controller.
     */
    open fun getTopics(): List<String> = topics

    abstract fun getLoadingView(): FrameLayout

    /**
     * Called after the main flow has been initialized.
     */
    open fun onPostStartup() {}

    open fun onFragmentChanged(currentFragment: Fragment) {}

    abstract fun getRootLayout(): ConstraintLayout

    fun openUri(uri: Uri) {
        deepLinkController.dispatchUri(uri)
    }

    /**
     * A finished ad pops the interstitial destination that was pushed with the fade animations.
     */
    override fun onAdFinished() {
        findNavController(R.id.navHostFragment).popBackStack()
    }

    /**
     * Nothing more when the ad is shown: its destination already hides the bottom bar and suppresses loading.
     */
    override fun onAdShown() {}

    abstract fun createIncentiveConfig(configuration: IncentiveConfiguration): IncentiveConnectionBottomSheet?

    /**
     * Handles the result of the first screen: starts the app when it succeeded, finishes otherwise.
     */
    fun onFirstScreenResult(
        requestCode: Int,
        resultCode: Int,
    ) {
        // Other request codes are ignored. Any result other than RESULT_OK closes this activity.
        if (requestCode == FIRST_SCREEN_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                checkRootAndStart()
            } else {
                finish()
            }
        }
    }

    /**
     * Limits the font scale of the base context to 1.1.
     */
    override fun attachBaseContext(newBase: Context?) {
        // Changes the incoming configuration before it is attached. For example, a system scale of
        // 1.3 becomes 1.1, while 0.9 stays 0.9. A null context is passed through unchanged.
        newBase?.resources?.configuration?.apply {
            fontScale = min(fontScale, 1.1f)
        }
        super.attachBaseContext(newBase)
    }

    abstract fun getViewModel(): BaseMainActivityViewModel

    abstract fun getProgressContainer(): FrameLayout

    open fun onNavReady() {}

    /**
     * Called once the main flow has handled the intent it started with.
     */
    open fun launchMainFlow() {}

    open fun setupBottomNavigationLabels() {
        applyNavItemPadding()
    }

    abstract fun initNavHost()

    /**
     * Retrieves the deep link scheme.
     */
    abstract fun getDeepLinkScheme(): String

    /**
     * Retrieves the top-level routes.
     */
    abstract fun getTopLevelRoutes(): List<String>

    /**
     * Sets up the navigation controller with the given start destination, the action bar and the bottom navigation.
     */
    open fun setupNavigationArchitectureComponent(
        navGraphId: Int,
        navGraphArguments: Bundle? = null,
    ) {
        // Overwrites the start destination of the inflated graph before the action bar and bottom
        // bar are wired to it.
        val navController = findNavController(R.id.navHostFragment)
        navController.graph.setStartDestination(navGraphId)
        setupActionBarWithNavController(navController, getAppBarConfiguration())
        getBottomNavigation().setupWithNavController(navController)
        setNavReselectListener(navController)
        configureNavGraph(navController)
        // Must come after setupWithNavController so that its listener replaces the default one.
        setupBottomNav(navController)
    }

    /**
     * Retrieves the start destination of the navigation.
     * @param intent The intent used to determine the start destination.
     * @return The ID of the start destination.
     */
    open fun getStartDestinationFragmentId(intent: Intent? = null): Int = R.id.baseNavigation

    abstract fun getAppBarConfiguration(): AppBarConfiguration

    @SuppressLint("RestrictedApi")
    fun configureActionBar() {
        supportActionBar?.setShowHideAnimationEnabled(false)
        // Shown without animation because animations were turned off on the line above.
        supportActionBar?.show()
    }

    /**
     * Retrieves the secondary routes.
     */
    abstract fun getSecondaryRoutes(): List<String>

    open fun showBottomNav() {
        getBottomNavigation().visibility = View.VISIBLE
    }

    /**
     * Shows a dialog with the given text message resource, only if no such dialog is already displayed.
     * Confirming the dialog signs the user out.
     * @param messageResource The message resource to be displayed in the dialog.
     */
    fun showDialogResource(
        @StringRes messageResource: Int,
    ) {
        if (fragmentDialog == null) {
            fragmentDialog =
                MessageDialogFragment
                    .create(
                        messageRes = messageResource,
                        positiveButtonTextRes = android.R.string.ok,
                        isCancelable = false,
                    ).apply {
                        setListener(
                            object : MessageActionListener {
                                override fun onPrimaryAction() {
                                    signOut()
                                    // Cleared only after the OK action, so the next request can
                                    // build a new dialog.
                                    fragmentDialog = null
                                }
                            },
                        )
                    }
            fragmentDialog?.show(supportFragmentManager, "ComposeDialogFragment")
        }
    }

    @SuppressLint("RestrictedApi")
    fun setupActionBar() {
        supportActionBar?.setShowHideAnimationEnabled(false)
        supportActionBar?.hide()
    }

    fun suppressLoading() {
        // The flag is cleared before the update, so updateLoadingState takes its else branch and
        // hides the base loading view as well as the progress container.
        isContentVisible = false
        updateLoadingState(false)
    }

    fun resumeLoading() {
        isContentVisible = true
        // A null loading value counts as not loading.
        val visible = appViewModel.isLoadingLiveData.value
        updateLoadingState(visible ?: false)
    }

    /**
     * Shows the incentive bottom sheet again after a configuration change if it was visible.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (incentiveConfig?.isVisible == true) {
            // Dismissing and then showing again re-adds the sheet with the same tag under the new
            // configuration.
            incentiveConfig?.dismissSafely()
            incentiveConfig?.show(supportFragmentManager, "IncentiveConnectionBottomSheet")
        }
    }

    /**
     * Applies the orientation, hides the action bar, starts the first activity and initializes analytics.
     * The saved instance state is not restored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        applyOrientation()
        setupActionBar()
        // Both flags are reset because the first screen must return before startMainFlow marks the
        // activity ready.
        isReady = false
        pendingInit = false
        startFirstActivity()
        initAnalytics(applicationContext)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // handleIntent runs before the notification hook, so any URI data is routed or stored
        // first.
        handleIntent(intent)

        // Check for notification to handle
        if (isFromNotificationIntent(intent)) onNotificationIntent()
    }

    override fun onResume() {
        super.onResume()
        // Before the main flow is ready, nothing is checked. The version check passes the device's
        // SDK level as a string, for example "34", and is skipped on rooted devices.
        if (isReady) {
            if (!getViewModel().isDeviceRooted()) {
                getViewModel().checkVersion(Build.VERSION.SDK_INT.toString())
            }
            getViewModel().onIncentiveConnectionScreenNavigate()
        }
    }

    override fun onDestroy() {
        // The cast controller is a single that outlives this activity; startMainFlow added the listener.
        castController.removeCastStatusListener(castListener)
        // Removing the listener before super.onDestroy keeps the controller from calling back into
        // a destroyed activity.
        super.onDestroy()
    }

    open fun hideBottomNav() {
        getBottomNavigation().visibility = View.GONE
    }

    open fun applyBackground() {
        getRootLayout().background = ContextCompat.getDrawable(this, R.drawable.main_background_gradient)
    }

    /**
     * Starts the main flow: sets up the navigation, the deep links, the mini player and all the observers.
     */
    open fun startMainFlow() {
        // The nav host is inflated only if it is missing. Every later step that calls
        // findNavController depends on it.
        if (isNavHostMissing()) {
            initNavHost()
        }
        // A launch from recents signals nav readiness before any other setup runs.
        if (isLaunchedFromHistory()) {
            onNavReady()
        }
        if (isFromNotificationIntent(intent)) {
            onNotificationIntent()
        }
        startupHandler.onStartup()
        // This listener is removed again in onDestroy.
        castController.addCastStatusListener(castListener)
        initSession()
        initLinkHandler()
        updateCarrierInfo()
        startSession()
        initPlayerSong()
        // Called with no intent, so the start destination is the default unless a subclass
        // overrides getStartDestinationFragmentId.
        setupNavigationArchitectureComponent(getStartDestinationFragmentId())
        setupBottomNavigationLabels()
        observeAllViewModels()
        subscribeTopics()
        // The ad is only requested here. Navigating to it happens once observeShowInterstitialAd
        // collects the flow further down.
        getViewModel().showInterstitialAd()
        getViewModel().onTokenUpdated()
        // isReady flips only after all setup, so the handleIntent call below can route the stored
        // intent data at once when legacy mode is on.
        isReady = true
        handleIntent(intent)
        launchMainFlow()
        observeShowInterstitialAd()
        onPostStartup()
    }

    open fun observeAllViewModels() {
        // Each observer is tied to this activity's lifecycle, and each call registers a new set.
        observeOfflineLimit()
        observeAppUpdate()
        observeMediaList()
        observeComposeDialog()
        observeMessages()
        observeMiniPlayer()
        observeTokenRefresh()
        observeIncentive()
        observeDialogRequests()
    }

    /**
     * A null intent, or a missing extra, both give false.
     */
    fun isFromNotificationIntent(intent: Intent?): Boolean =
        intent?.getBooleanExtra("INTENT_IS_COMING_FROM_NOTIFICATION", false) == true

    companion object {
        /**
         * The request code that startFirstActivity sends and onFirstScreenResult checks.
         */
        private const val FIRST_SCREEN_REQUEST_CODE = 100
    }
}
