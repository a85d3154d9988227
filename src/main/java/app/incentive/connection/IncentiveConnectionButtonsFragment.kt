/*
 * Fills in the views of a connection-prompt base fragment: it inflates its own layout and maps the
 * bound views onto the base class's progress bar, title, primary and tertiary slots, with no
 * secondary button. The getters read the binding, so they return null until onCreateView has run.
 */
package app.incentive.connection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import app.connection.ConnectionFragment2 as BaseConnectionFragment
import com.nurun.tva_sports.R
import ui.binding.IncentiveConnectionButtonsBinding

class IncentiveConnectionButtonsFragment : BaseConnectionFragment() {

    private var binding: IncentiveConnectionButtonsBinding? = null

    override val progressBar: ProgressBar?
        get() = binding?.connectionProgressBar

    override val tertiaryButton: Button?
        get() = binding?.connectionConnectButton

    override val secondaryButton: Button?
        get() = null

    override val primaryButton: Button?
        get() = binding?.connectionRegisterButton

    override val titleView: TextView?
        get() = binding?.connectionAlreadyRegisteredTextView

    /**
     * Falls back to 0, a fully transparent color, when the fragment has no context, as before
     * attachment; the two other color getters below do the same.
     */
    override fun getNoGuestTextColor(): Int =
        context?.getColor(R.color.incentive_connection_register_button_text_color) ?: 0

    override fun getNoGuestBackgroundColor(): Int =
        context?.getColor(R.color.incentive_connection_register_button_background_color) ?: 0

    override fun getLoginTextColor(): Int =
        context?.getColor(R.color.incentive_connection_login_button_text_color) ?: 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.incentive_layout_connection_buttons, container, false)
        binding = IncentiveConnectionButtonsBinding.bind(rootView)
        return binding?.root
    }
}
