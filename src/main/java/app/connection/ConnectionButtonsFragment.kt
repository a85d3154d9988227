/*
 * Shows the login and not-now buttons for a connection prompt, on top of ConnectionFragment2,
 * which receives the register flag and uses the view properties overridden here. The binding
 * exists only between onCreateView and onDestroyView, so every view property returns null outside
 * that span and callers use safe calls.
 */
package app.connection

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nurun.tva_sports.R
import com.nurun.tva_sports.databinding.LayoutConnectionButtonsBinding

open class ConnectionButtonsFragment(
    private val registerDisplayed: Boolean = true
) : ConnectionFragment2(true, registerDisplayed) {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: LayoutConnectionButtonsBinding? = null
    private var registerVisible = false

    /**
     * The base class's view names map onto differently named layout views. For example,
     * tertiaryButton is the layout's connectionPrimaryButton.
     */
    public override val titleView get() = binding?.connectionAlreadyRegisteredTextView

    public override val tertiaryButton get() = binding?.connectionPrimaryButton

    public override val secondaryButton get() = binding?.connectionTertiaryButton

    public override val progressBar get() = binding?.connectionProgressBar

    public override val primaryButton get() = binding?.connectionSecondaryButton

    override fun isReady(): Boolean {
        return registerVisible
    }

    override fun isRegisterAvailable(): Boolean {
        return registerDisplayed
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutConnectionButtonsBinding.inflate(inflater, container, false)
        // The !! cannot fail here, since binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before the superclass call so that no views stay referenced once the view is
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The superclass setup runs first, and the labels below are applied after it.
        super.onViewCreated(view, savedInstanceState)

        tertiaryButton?.apply {
            visibility = View.VISIBLE
            text = resources.getString(R.string.connection_login)
        }

        titleView?.apply {
            // Shown only when isReady returns true, which is the value of registerVisible.
            visibility = if (isReady()) View.VISIBLE else View.GONE
            // Falls back to transparent text when the fragment has no context.
            setTextColor(context?.getColor(R.color.white) ?: Color.TRANSPARENT)
        }

        secondaryButton?.apply {
            text = resources.getString(R.string.connection_not_now)
        }
    }
}
