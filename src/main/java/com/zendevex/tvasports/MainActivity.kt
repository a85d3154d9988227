/*
 * Runs the app's main screen on top of BranchDeepLinkActivity, answering its overrides with layout
 * views, Branch link domains, the deep-link scheme and navigation settings. initNavHost inflates
 * the view binding that every view getter here reads; because binding is lateinit, any of those
 * getters called before it throws. configureNavGraph adds a listener that, on each destination
 * change, sets the up chevron and may clear the view model's back stack through
 * shouldClearBackStack. The listener then sets the background, action bar, bottom navigation and
 * loading state for that destination. Deep links received while running start this activity again
 * with the link as its data.
 */
package com.zendevex.tvasports

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nurun.tva_sports.R
import com.zendevex.tvasports.splash.SplashActivity

import app.incentive.connection.IncentiveConnectionFactory

import databinding.ActivityMainBinding

import app.deeplink.BranchDeepLinkActivity

import experimental.ExperimentalFeature

import app.incentive.IncentiveConfiguration
import app.incentive.IncentiveConnectionBottomSheet

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

import unstable.UnstableFeature

import viewmodel.MainViewModel

@ExperimentalFeature
@UnstableFeature
class MainActivity : BranchDeepLinkActivity() {

    @get:JvmName("mainViewModel") // its JVM getter would clash with getViewModel()
    private val viewModel: MainViewModel by viewModel()
    /**
     * Hands the base class the Koin-provided view model, which is created lazily on first access.
     */
    override fun getViewModel(): MainViewModel = viewModel
    private lateinit var binding: ActivityMainBinding

    /**
     * Four Branch link domains, the production and test ones plus their alternates, are read from
     * string resources on each call.
     */
    override fun getBranchUrls(): List<String> =
        listOf(
            getString(R.string.tvas_branch_prod_domain),
            getString(R.string.tvas_branch_test_domain),
            getString(R.string.tvas_branch_alternate_prod_domain),
            getString(R.string.tvas_branch_alternate_test_domain)
        )

    /**
     * The only top-level route is the scheme string registered in Koin under TVAS_SCHEME, the same
     * value getDeepLinkScheme returns.
     */
    override fun getTopLevelRoutes(): List<String> = listOf(get<String>(named("TVAS_SCHEME")))

    override fun getDeepLinkScheme(): String = get(named("TVAS_SCHEME"))

    override fun getSecondaryRoutes(): List<String> = emptyList()

    /**
     * Sets the inflated root as the content view, so the getters below can return views from the
     * same binding.
     */
    override fun initNavHost() {
        binding = ActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
    }

    override fun getFirstScreenIntent(): Intent {
        return Intent(this, SplashActivity::class.java)
    }

    /**
     * The separator line follows the bottom navigation, shown together here and hidden together in
     * hideBottomNav.
     */
    override fun showBottomNav() {
        super.showBottomNav()
        binding.bottomNavSeparator.visibility = View.VISIBLE
    }

    override fun hideBottomNav() {
        super.hideBottomNav()
        binding.bottomNavSeparator.visibility = View.GONE
    }

    /**
     * Passes only the request and result codes on, so the base class can react when the splash
     * screen started by getFirstScreenIntent returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onFirstScreenResult(requestCode, resultCode)
    }

    override fun getRootLayout(): ConstraintLayout =
        binding.mainActivityContainerLayout

    override fun getProgressContainer(): FrameLayout =
        binding.miniPlayerFragmentContainer

    override fun getLoadingView(): FrameLayout =
        binding.miniController.castMiniControllerLayout

    /**
     * These five destinations are treated as top level, so the navigation UI shows no Up button on
     * them.
     */
    override fun getAppBarConfiguration(): AppBarConfiguration =
        AppBarConfiguration(
            topLevelDestinationIds = setOf(
                R.id.homeFragment,
                R.id.sportFragment,
                R.id.videoFragment,
                R.id.resultFragment,
                R.id.profileFragment
            )
        )

    override fun getSnackbarView(): View = binding.mainActivityContainerLayout

    override fun getBottomNavigation(): BottomNavigationView =
        binding.bottomNavView

    /**
     * Exposes the guideline view publicly; nothing in this class reads it.
     */
    val bottomViewGuideLine: View
        get() = binding.bottomViewGuideLine

    override fun createIncentiveConfig(configuration: IncentiveConfiguration): IncentiveConnectionBottomSheet {
        return IncentiveConnectionFactory(configuration)
    }

    /**
     * Starts a new MainActivity whose intent data is the parsed link, so the link is handled like
     * one coming from outside.
     */
    override fun onDeepLinkReceived(deepLink: String) {
        val deepLinkIntent = Intent(this, MainActivity::class.java)
        deepLinkIntent.setData(Uri.parse(deepLink))
        startActivity(deepLinkIntent)
    }

    override fun configureNavGraph(navController: NavController) {
        // The listener runs on every navigation, so each branch below must reset all the chrome it
        // relies on.
        navController.addOnDestinationChangedListener { _, destination, args ->
            val actionBar = supportActionBar

            // Use the chevron as the up indicator
            actionBar?.setHomeAsUpIndicator(R.drawable.ic_chevronleft)

            // Runs before the per-destination setup; for example, homeFragment is not on the
            // exempt list and clears the stack, while profileFragment keeps it.
            if (shouldClearBackStack(destination.id)) {
                viewModel.clearBackStack()
            }

            when (destination.id) {
                // Splash and connection screens hide the bottom navigation without changing the
                // loading state.
                R.id.splashFragment, R.id.connectionFragment -> {
                    applyBackground()
                    setupActionBar()
                    hideBottomNav()
                }

                R.id.homeFragment -> {
                    applyBackground()
                    setupActionBar()
                    showBottomNav()
                    resumeLoading()
                }

                R.id.profileFragment -> {
                    applyBackground()
                    setupActionBar()
                    showBottomNav()
                    resumeLoading()
                }

                R.id.sportFragment -> {
                    applyBackground()
                    setupActionBar()
                    showBottomNav()
                    resumeLoading()
                }

                R.id.videoFragment -> {
                    applyBackground()
                    setupActionBar()
                    showBottomNav()
                    resumeLoading()
                }

                R.id.resultFragment -> {
                    applyBackground()
                    setupActionBar()
                    showBottomNav()
                    resumeLoading()
                }

                R.id.searchFragment, R.id.libraryFragment, R.id.fullscreenPlayerFragment, R.id.queueFragment, R.id.drariDorFragment, R.id.feedFragment, R.id.pageFragment -> {
                    applyBackground()
                    setupActionBar()
                    showBottomNav()
                    resumeLoading()
                }

                // The interstitial ad is the only listed destination that hides navigation and
                // also suppresses loading.
                R.id.interstitialAdFragment -> {
                    applyBackground()
                    setupActionBar()
                    hideBottomNav()
                    suppressLoading()
                }

                else -> {
                    applyBackground()
                    configureActionBar()
                    showBottomNav()
                    resumeLoading()
                }
            }
        }
    }

    /**
     * Returns true for any destination id not listed, including home, sport, video and result, so
     * reaching them clears the view model's back stack.
     */
    fun shouldClearBackStack(layoutId: Int): Boolean {
        return layoutId != R.id.splashFragment &&
                layoutId != R.id.connectionFragment &&
                layoutId != R.id.searchFragment &&
                layoutId != R.id.searchSeeAllFragment &&
                layoutId != R.id.libraryFragment &&
                layoutId != R.id.librarySeeAllFragment &&
                layoutId != R.id.profileFragment &&
                layoutId != R.id.fullscreenPlayerFragment &&
                layoutId != R.id.queueFragment &&
                layoutId != R.id.fontSettingsFragment &&
                layoutId != R.id.videoDetailsFragment &&
                layoutId != R.id.videoStreamFragment &&
                layoutId != R.id.instantStoriesFragment &&
                layoutId != R.id.telneVexFragment &&
                layoutId != R.id.customPageFragment
    }
}
