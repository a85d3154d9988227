/*
 * Hosts a subclass-supplied content fragment and wires an optional settings button that opens a
 * URL taken from the view model's config value. In onViewCreated the click listener is attached
 * first, then the child fragment is added to the buttons container only when that container is
 * empty.
 */
package app.connection

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.sydarix.qub.toolbox.openUrl
import com.nurun.tva_sports.R
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class ConnectionFragment : Fragment() {

    private fun setupSettingsClickListener() {
        // When a subclass returns null for the button, no listener is attached.
        settingsButton?.setOnClickListener { openSettings(it) }
    }

    abstract fun createContentFragment(): Fragment

    abstract val settingsButton: ImageView?

    // Koin's factory creates the view model on first read; later reads reuse it.
    open val viewModel: ConfigValueViewModel by viewModel()

    fun openSettings(view: View) {
        // While the fragment is detached and context is null, the click does nothing.
        context?.let { openUrl(it, viewModel.configValue) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSettingsClickListener()

        // A child restored by the fragment manager after recreation already fills the container,
        // so this check stops a second copy being added.
        if (childFragmentManager.findFragmentById(R.id.connectionButtonsContainer) == null) {
            childFragmentManager.beginTransaction()
                    .add(R.id.connectionButtonsContainer, createContentFragment())
                    .commit()
        }
    }
}
