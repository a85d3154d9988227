/*
 * Overrides the splash auth-state update to copy the session repository's logged-in flag into the
 * inherited loginStatus holder.
 */
package auth

import app.session2.SessionRepository
import app.splash.SplashViewModel

class LoginStatusViewModel(private val qubAuthenticationService: SessionRepository) :
    SplashViewModel(qubAuthenticationService) {
    override fun updateAuthState() {
        val isLoggedIn = qubAuthenticationService.isLoggedIn()
        loginStatus().value = (isLoggedIn)
    }
}
