package viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session2.SessionRepository
import kotlinx.coroutines.launch

/**
 * Behind the profile-deletion web page: its URI is the session's delete-profile page
 * (getLogoutUri builds it from the delete-profile URL and endpoint). result turns true once the
 * page redirects back (onProfileDeleted); load() also follows the session's login state: once a
 * change leaves no signed-in session, result turns true.
 */
class DeleteProfileViewModel(
    private val authenticationService: SessionRepository,
) : ViewModel() {

    private val resultLiveData = MutableLiveData<Boolean>()
    val result: LiveData<Boolean> get() = resultLiveData

    fun buildUri(): Uri? = authenticationService.getLogoutUri()

    fun onProfileDeleted() {
        resultLiveData.value = true
    }

    fun load() {
        viewModelScope.launch {
            authenticationService.getLoginState().collect {
                resultLiveData.value = authenticationService.getUserSession()?.uuid == null
            }
        }
    }
}
