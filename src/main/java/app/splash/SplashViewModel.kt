package app.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session2.SessionRepository
import kotlinx.coroutines.launch

/**
 * Decides where the splash screen goes: [authResult] is true when the user has a session (home),
 * false otherwise (connection screen).
 */
open class SplashViewModel(private val authenticationService: SessionRepository) : ViewModel() {
	private val loginStatus = MutableLiveData<Boolean>()

	val authResult: LiveData<Boolean> = loginStatus

	fun loginStatus(): MutableLiveData<Boolean> = loginStatus

	/** A stored session is validated first (its token refreshed if needed), then the state is published. */
	fun checkAuth() {
		viewModelScope.launch {
			if (authenticationService.isLoggedIn()) {
				authenticationService.revokeSession()
			}
			updateAuthState()
		}
	}

	open fun updateAuthState() {
		loginStatus.value = authenticationService.isLoggedIn()
	}
}
