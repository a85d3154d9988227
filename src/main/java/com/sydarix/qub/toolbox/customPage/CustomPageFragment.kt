/*
 * Shows a web page for a slug passed in navigation arguments and, for real-estate custom ids, asks
 * for location permission. It plugs into SlugWebviewFragment by supplying slug, url and pageTitle,
 * each read lazily from CustomPageFragmentArgs on first use; the url is built by the view model
 * from the slug.
 */
package com.sydarix.qub.toolbox.customPage

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import app.custompage.CustomIdFilter
import app.custompage.CustomPageFragmentArgs
import com.sydarix.qub.toolbox.webview.SlugWebviewFragment

class CustomPageFragment : SlugWebviewFragment() {
    // The permission result is ignored
    private val registerResult = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    private val args by navArgs<CustomPageFragmentArgs>()

    override val slug: String by lazy {
        args.slug
    }

    /**
     * getUrl returns the page's address built from the slug.
     */
    private val webUrl: String by lazy {
        viewModel.buildSlugUrl(args.slug)
    }

    private val headerTitle: String by lazy {
        args.title
    }

    private val fallbackSlug by lazy {
        args.customId
    }

    override val url: String
        get() = webUrl

    override val pageTitle: String
        get() = headerTitle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (CustomIdFilter.isRealEstateCustomId(fallbackSlug)) {
            requestLocationPermission()
        }
    }

    private fun requestLocationPermission() {
        val context = context
        if (context != null){
            val permission = Manifest.permission.ACCESS_COARSE_LOCATION
            val permissionCheckResult = ContextCompat.checkSelfPermission(context, permission)
            val permissionGranted = PackageManager.PERMISSION_GRANTED
            // Only a missing coarse-location grant triggers the request, which then asks for both
            // fine and coarse location.
            if (permissionCheckResult != permissionGranted) {
                registerResult.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            }
        }
    }

}
