/*
 * Listens to one ad view's load result. A successful load shows the view and its heading. A failed
 * load only logs a warning, so both keep the visibility the caller set.
 */
package ads

import android.util.Log
import android.view.View
import android.widget.TextView
import app.carousel.AdViewHolder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView

internal class AdViewListener(
    private val adView: AdManagerAdView,
    private val topTextView: TextView
) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.w(AdViewHolder::class.java.simpleName, "onAdFailedToLoad: $adError")
    }

    override fun onAdLoaded() {
        adView.visibility = View.VISIBLE
        topTextView.visibility = View.VISIBLE
    }
}
