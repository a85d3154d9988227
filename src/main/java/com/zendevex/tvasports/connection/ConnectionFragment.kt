/*
 * Inflates the connection screen, checks that six expected views are present in the inflated
 * layout, and keeps a binding that hands only the help image to the base fragment as its settings
 * button. The base class gets its content from a fresh ConnectionButtonsFragment. The binding
 * exists from a successful onCreateView until onDestroyView clears it, so settingsButton is null
 * outside that window.
 */
package com.zendevex.tvasports.connection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.nurun.tva_sports.R
import com.zendevex.tvasports.views.TVASAnimatedLogosView
import commonbinding.FragmentConnectionBinding
import app.connection.ConnectionFragment as BaseConnectionFragment
import app.connection.ConnectionButtonsFragment
import util.ViewFinder as ViewLookup

class ConnectionFragment : BaseConnectionFragment() {

    /**
     * Reads through the nullable binding, so it yields null before onCreateView succeeds and after
     * onDestroyView.
     */
    override val settingsButton: ImageView? get() = binding?.connectionHelpImageView

    private var binding: FragmentConnectionBinding? = null

    /**
     * Each call builds a new instance; when it is called is up to the base class.
     */
    override fun createContentFragment(): Fragment = ConnectionButtonsFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_connection, container, false)
        // Every required view is looked up in turn; the id of the first missing one is reported.
        var viewId = R.id.animatedLogosView
        if ((ViewLookup.findChildViewById(R.id.animatedLogosView, view) as TVASAnimatedLogosView?) != null) {
            viewId = R.id.bottomGradientTopGuideline
            if ((ViewLookup.findChildViewById(R.id.bottomGradientTopGuideline, view) as Guideline?) != null) {
                viewId = R.id.bottomGradientView
                if (ViewLookup.findChildViewById<View>(R.id.bottomGradientView, view) != null) {
                    viewId = R.id.connectionButtonsContainer
                    if ((ViewLookup.findChildViewById(R.id.connectionButtonsContainer, view) as FrameLayout?) != null) {
                        viewId = R.id.connectionHelpImageView
                        val connectionHelpImageView =
                            ViewLookup.findChildViewById(R.id.connectionHelpImageView, view) as ImageView?
                        if (connectionHelpImageView != null) {
                            viewId = R.id.lottie_header
                            if ((ViewLookup.findChildViewById(R.id.lottie_header, view) as LottieAnimationView?) != null) {
                                // The root must be a ConstraintLayout; any other root type makes
                                // this cast throw ClassCastException instead of the missing-view
                                // error.
                                val rootLayout = view as ConstraintLayout
                                // binding is assigned only after every check passes, so a failed
                                // inflate leaves it null.
                                binding = FragmentConnectionBinding(rootLayout, connectionHelpImageView)
                                return rootLayout
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup in the chain came back null; the resource name turns the
        // numeric id into a readable entry name for the message.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Cleared before the superclass tears down the view, so the fragment keeps no reference to
        // the destroyed hierarchy.
        binding = null
        super.onDestroyView()
    }
}
