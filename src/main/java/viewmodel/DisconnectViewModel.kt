package viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.session2.SessionRepository

/**
 * Behind the sign-out web page: its URI is the session's disconnect page (getRedirectUri builds
 * it from the disconnect URL and endpoint); once the page redirects back, the local session is
 * cleared and result turns true.
 */
class DisconnectViewModel(
    private val authenticationService: SessionRepository,
) : ViewModel() {

    private val resultLiveData = MutableLiveData<Boolean>()
    val result: LiveData<Boolean> get() = resultLiveData

    fun buildUri(): Uri? = authenticationService.getRedirectUri()

    fun disconnect() {
        authenticationService.disconnect()
        resultLiveData.value = true
    }
}
