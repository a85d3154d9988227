/*
 * Shows a full-screen interstitial ad driven by a view model's state. Once the view exists, it
 * observes state, passes the view model four resource key strings and blocks back presses. A
 * Success state reports the ad as shown, records an impression and fills the image, text and
 * gradient views. Any other state tells the host the ad finished and releases the view model.
 * System bars are hidden on each resume and shown again when the view is destroyed.
 */
package com.sydarix.qub.toolbox.ad.interstitial

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import binding.FragmentInterstitialAdBinding
import app.interstitialad.InterstitialAdCallback
import com.sydarix.qub.toolbox.hideSystemBars
import com.sydarix.qub.toolbox.showSystemBars
import com.nurun.tva_sports.R
import org.koin.android.ext.android.inject

class InterstitialAdFragment : Fragment() {

    private val viewModel: InterstitialAdViewModel by inject()

    private var binding: FragmentInterstitialAdBinding? = null

    private var listener: InterstitialAdCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host becomes the listener only if it implements InterstitialAdCallback. Otherwise
        // the listener is null and every host callback is skipped.
        listener = context as? InterstitialAdCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_interstitial_ad, container, false)
        binding = FragmentInterstitialAdBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        // Cleared so that no view references outlive the view. Later binding uses go through safe
        // calls and do nothing.
        binding = null
        super.onDestroyView()
        showSystemBars(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bars are hidden again whenever the screen comes back.
        hideSystemBars(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeAdState()
        bindAdStrings()
        registerBackHandler()
    }

    private fun registerBackHandler() {
        // Tied to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback()
        )
    }

    private fun bindAdStrings() {
        viewModel.setAdKeys(
            getString(R.string.interstitial_ad_drawable_key),
            getString(R.string.interstitial_ad_text_msg_key),
            getString(R.string.interstitial_ad_text_color_key),
            getString(R.string.interstitial_ad_text_gradient_key)
        )
    }

    private fun observeAdState() {
        // The observer stops with the view lifecycle, and every state other than Success dismisses
        // the ad.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is InterstitialAdState.Success -> bindAd(state)
                else -> dismissAd()
            }
        }
    }

    private fun reportAdShown() {
        listener?.onAdShown()
        viewModel.recordImpression()
    }

    private fun dismissAd() {
        listener?.onAdFinished()
        viewModel.release()
    }

    private fun bindAd(state: InterstitialAdState.Success) {

        // Runs on every Success emission, so each emission reports the ad as shown again and
        // records another impression.
        reportAdShown()

        binding?.interstitialAdImageView?.setImageDrawable(state.drawable)

        // Text and gradient are applied only when a message exists. Otherwise the gradient view
        // keeps the visibility set by the layout.
        if (!state.textMsg.isNullOrEmpty()) {
            binding?.interstitialAdTextView?.text = state.textMsg
            binding?.interstitialAdTextView?.setTextColor(Color.parseColor(state.textColor))
            // A gradient needs two colours at least; an empty list keeps the layout's background.
            val gradientColors = state.gradientsHexList.filterNotNull().toIntArray()
            // Example: a list holding a, null and b gives two colours, a top-to-bottom gradient
            // from a to b. A single colour leaves the background unchanged.
            if (gradientColors.size >= 2) {
                binding?.interstitialAdGradientView?.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    gradientColors
                )
            }

            // Made visible whenever the message is shown, even when no gradient was applied.
            binding?.interstitialAdGradientView?.isVisible = true
        }
    }

    /**
     * Enabled from creation with an empty handler, so back never leaves the ad. In this fragment
     * the ad closes through dismissAd when a non-Success state arrives.
     */
    private class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Consumes the back press.
        }
    }
}
