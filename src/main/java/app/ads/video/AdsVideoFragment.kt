/*
 * Plays video in a Brightcove player with Google IMA ads, and leaves the base class's clickable
 * overlay, overlay display and full-screen hooks empty. onAttach keeps a parent fragment that
 * implements AdsVideoListener. onViewCreated watches the view model's errors and calls onAdsError
 * when any error matches the catalog error filter, and onDetach drops the listener.
 */
package app.ads.video

import android.content.Context
import android.os.Bundle
import android.view.View
import catalog.CatalogErrorFilter as ErrorFilter
import app.ads2.PlayPauseAdDisplay
import app.player.ViewHelper
import app.player.brightcove.BrightcoveVideoPlayerFragment
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.ima.h_2

class AdsVideoFragment : BrightcoveVideoPlayerFragment()
{
    companion object
    {
        fun create(): AdsVideoFragment = AdsVideoFragment()
    }

    private var listener: AdsVideoListener? = null

    /** Sets up the ImaComponent with the PPID and a play/pause ad display container. */
    override fun setupImaComponent()
    {
        // The reference ID becomes the PPID before the builder is made, so the settings handed on
        // below already carry it.
        imaSettings.ppid = viewModel.getReferenceId()
        val imaComponentBuilder = h_2(baseVideoView.eventEmitter, baseVideoView)
            .apply { this@AdsVideoFragment.imaSettings?.let { d = it } }
            .apply { f = PlayPauseAdDisplay(baseVideoView) }
            .apply { a = true }

        setGoogleImaComponent(GoogleIMAComponent(imaComponentBuilder))
    }

    override fun setupClickableOverlay()
    {
        // Intentionally does nothing
    }

    override fun showOverlay()
    {
        // Intentionally does nothing
    }

    override fun registerFullScreenEvents()
    {
        // Intentionally does nothing
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        // Any other parent, or none, leaves listener null, and ad errors then go unreported.
        if (parentFragment is AdsVideoListener) listener = parentFragment as AdsVideoListener
    }

    override fun onDetach()
    {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        ViewHelper.install(baseVideoView)
        viewModel.errors.observe(viewLifecycleOwner) {
            // A null error list compares as not true and triggers nothing; a single matching error
            // is enough.
            if (it?.any { error -> ErrorFilter.matches(error) } == true)
                listener?.onAdsError()
        }
    }
}
