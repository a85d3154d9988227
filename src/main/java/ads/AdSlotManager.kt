/*
 * Shows Google Ad Manager banner ads inside a caller's FrameLayout and keeps up to six loaded
 * views in viewCache, keyed by root parent hash code and position, so a slot shown again reuses
 * its view instead of sending a new request. On a cache miss, createAndLoadAd creates a view,
 * caches it, attaches it hidden, sets the unit and sizes, installs an AdViewListener and posts the
 * load 10 ms later. buildAdRequest turns the ad context map, the position labels and any custom
 * targeting into the request. attachToLayout moves a view between layouts, since one view may be
 * shown in different containers over time.
 */
package ads

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.labels.LabelProvider
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import command.Executable
import targeting.CustomTargetingService

class AdSlotManager(
    private val getAnonymousIdUseCase: Executable,
    private val customTargetingService: CustomTargetingService?
) : AdSlotRenderer {

    companion object

    /**
     * A sorted map, so AdViewCacheKeys.trimCache can treat its first key as the oldest entry and
     * the first and last keys of one parent as its lowest and highest positions.
     */
    private val viewCache = sortedMapOf<String, AdManagerAdView>()

    private fun showCachedAd(
        adViewLayout: FrameLayout,
        adViewTopTextView: TextView,
        adView: AdManagerAdView
    ) {
        // Moves the cached view into this layout and removes it from the one it was last shown in;
        // no new request is made.
        attachToLayout(adView, adViewLayout)
        // The view is VISIBLE only once AdViewListener.onAdLoaded ran; the heading follows it.
        adViewTopTextView.visibility = adView.visibility
    }

    override fun showAd(
        adContext: Map<String, String>,
        adUnit: String,
        adSizes: List<String>,
        position: Int,
        rootParentHashCode: Int,
        advertisementPositionResolver: LabelProvider,
        adViewLayout: FrameLayout,
        adViewTopTextView: TextView,
        context: Context
    ) {
        // For example, makeKey(123, 7) gives "123-    7".
        val adsKey = AdViewCacheKeys.makeKey(rootParentHashCode, position)
        val cachedAdView = viewCache[adsKey]

        if (cachedAdView != null) {
            showCachedAd(adViewLayout, adViewTopTextView, cachedAdView)
        } else {
            createAndLoadAd(
                adContext,
                adUnit,
                adSizes,
                position,
                adsKey,
                rootParentHashCode,
                advertisementPositionResolver,
                adViewLayout,
                adViewTopTextView,
                context
            )
        }
    }

    private fun createAndLoadAd(
        adContext: Map<String, String>,
        adUnit: String,
        adSizes: List<String>,
        position: Int,
        adsKey: String,
        rootParentHashCode: Int,
        advertisementPositionResolver: LabelProvider,
        adViewLayout: FrameLayout,
        adViewTopTextView: TextView,
        context: Context
    ) {
        val adView = AdManagerAdView(context)
        // The view is cached before the blank adUnit check, so a slot with a blank unit is cached
        // as a hidden, never-loaded view, and later calls for that key reuse it.
        cacheView(adsKey, rootParentHashCode, position, adView)
        attachToLayout(adView, adViewLayout)

        // Both stay hidden until AdViewListener.onAdLoaded makes them visible, so a slot whose
        // load fails takes no visible space.
        adView.visibility = View.GONE
        adViewTopTextView.visibility = View.GONE

        if (adUnit.isBlank()) return

        adView.adUnitId = adUnit
        val adSizesToSet = parseAdSizes(adSizes)
        adView.setAdSizes(*adSizesToSet)

        adView.adListener = AdViewListener(adView, adViewTopTextView)
        // The load runs through the view's message queue 10 ms later, so the request and custom
        // targeting are built then, not at this call.
        adView.postDelayed(
            { loadAdDelayed(adView, this, adContext, position, advertisementPositionResolver) },
            10L
        )
    }

    private fun loadAdDelayed(
        adView: AdManagerAdView,
        manager: AdSlotManager,
        adContext: Map<String, String>,
        position: Int,
        advertisementPositionResolver: LabelProvider
    ) {
        adView.loadAd(manager.buildAdRequest(adContext, position, advertisementPositionResolver))
    }

    private fun buildAdRequest(
        adContext: Map<String, String>?,
        position: Int,
        advertisementPositionResolver: LabelProvider
    ): AdManagerAdRequest {
        // Copying the map leaves the caller's adContext unchanged when keys are removed or added
        // below.
        val targetingParams = adContext?.toMutableMap()
        targetingParams?.remove("url_sub_path")

        // "pos" and "tile" replace any values that adContext had under the same keys.
        targetingParams?.put(
            "pos",
            advertisementPositionResolver.getParentLabel(position)
        )

        targetingParams?.put(
            "tile",
            advertisementPositionResolver.getSectionLabel(position)
        )

        // Custom targeting is added last, so its keys override the context, "pos" and "tile".
        customTargetingService?.getTargeting()?.also {
            targetingParams?.putAll(it)
        }

        return AdManagerAdRequest.Builder().apply {
            targetingParams?.forEach {
                addCustomTargeting(it.key, it.value)
            }
            // The publisher-provided ID is whatever getAnonymousIdUseCase.execute() returns, read
            // once for each request.
            setPublisherProvidedId(getAnonymousIdUseCase.execute())
        }.build()
    }

    private fun parseAdSize(size: String): AdSize {
        // "300x250" becomes AdSize(300, 250). Any string without "x" becomes FLUID. Parts that are
        // not integers make toInt throw NumberFormatException.
        return if (size.contains("x")) {
            val parts = size.split("x")
            AdSize(parts[0].toInt(), parts[1].toInt())
        } else {
            AdSize.FLUID
        }
    }

    private fun parseAdSizes(adSizes: List<String>): Array<AdSize> {
        // Keeps the order of adSizes, which setAdSizes receives as varargs.
        return adSizes.map { parseAdSize(it) }.toTypedArray()
    }

    private fun attachToLayout(adView: AdManagerAdView, adViewLayout: FrameLayout) {
        val parent = adView.parent as? FrameLayout
        // If the view is already a child of this layout, nothing changes, so its layout params and
        // loaded state stay as they are.
        if (parent != adViewLayout) {
            adView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            adViewLayout.removeAllViews()
            // The view must leave its old parent before addView, which throws if the child still
            // has a parent. This call clears every child of that parent, not just the ad view.
            parent?.removeAllViews()
            adViewLayout.addView(adView)
        }
    }

    private fun cacheView(
        adsKey: String,
        rootParentHashCode: Int,
        position: Int,
        adView: AdManagerAdView
    ) {
        // Evicts an entry once more than 5 views are cached.
        AdViewCacheKeys.trimCache(viewCache, rootParentHashCode, position, 5)
        // Trimming runs before the insert and only when there are more than five entries, so the
        // map holds up to six views after this line.
        viewCache[adsKey] = adView
    }
}
