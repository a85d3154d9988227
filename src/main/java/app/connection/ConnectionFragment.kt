package app.connection

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.sydarix.qub.toolbox.openUrl
import com.nurun.tva_sports.R

abstract class ConnectionFragment : Fragment() {

    private fun setupSettingsClickListener() {
        settingsButton?.setOnClickListener { openSettings(it) }
    }

    abstract fun createContentFragment(): Fragment

    abstract val settingsButton: ImageView?

    open val viewModel: ConfigValueViewModel by run {
        // Builds the view model through the injected scope's factory.
        val ownerProducer = { l00.a_2.c.a(this, this as? j5.d_2) }
        val scope = i00.a_2.a(this)
        // Each call goes back through ownerProducer rather than reusing one captured owner.
        val storeOwnerProducer = { ownerProducer().b() }
        createViewModelLazy(
            ConfigValueViewModel::class,
            { storeOwnerProducer().viewModelStore },
        ) {
            // This factory runs only when the view model is first created, not for later reads.
            val owner = ownerProducer()
            l00.c_2.a(
                scope,
                l00.b_2(ConfigValueViewModel::class, null, null, null, owner.b(), owner.a()),
            )
        }
    }

    private fun openSettings(view: View) {
        // Once the fragment is detached, context is null and the click does nothing.
        context?.openUrl(viewModel.configValue)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When settingsButton is null, no listener is attached.
        setupSettingsClickListener()

        // The subclass supplies the content fragment, which is placed in
        // connectionButtonsContainer.
        childFragmentManager.beginTransaction()
                .add(R.id.connectionButtonsContainer, createContentFragment())
                .commit()
    }
}
