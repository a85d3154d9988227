/*
 * Inflates the splash layout and then checks for a session. Each authResult value picks the next
 * screen: true goes to home and false goes to connection, both through SplashNavigation actions.
 * The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
 */
package app.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.nurun.tva_sports.R
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin

/**
 * This fragment is used to get the authorization session
 * and navigate to the main page, or connection fragment otherwise
 */
open class BaseSplashFragment : Fragment() {
	/**
	 * Resolved from Koin on first access; it is open, so subclasses can supply another view model.
	 */
	open val viewModel: SplashViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get(SplashViewModel::class, null, null) }
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_splash, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The observer is registered before checkAuth, so the result of that check reaches it.
		observeAuthResult()
		viewModel.checkAuth()
	}

	private fun observeAuthResult() {
		viewModel.authResult.observe(viewLifecycleOwner) { hasAuth ->
			if (hasAuth) {
				navigateToHome()
			} else {
				navigateToConnection()
			}
		}
	}

	private fun navigateToConnection() {
		findNavController().navigate(SplashNavigation.connectionAction)
	}

	private fun navigateToHome() {
		findNavController().navigate(SplashNavigation.homeAction)
	}
}
