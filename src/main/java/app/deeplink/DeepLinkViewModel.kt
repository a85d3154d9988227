/*
 * Resolves a URI through GetDeepLinkUseCase and routes the result by DeepLinkType into five
 * LiveData streams, exposed read-only. NAVIGATE_AND_PLAY fills both navigation and play; WEBVIEW
 * and CHROME publish only the URL, NATIVE_LINK only its nativeLinkType, and a null result or any
 * other type publishes nothing.
 */
package app.deeplink

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink2.DeepLinkResult
import com.sydarix.qub.common.deeplink.DeepLinkType
import com.sydarix.qub.common.deeplink.NativeLinkType
import kotlinx.coroutines.launch
import usecase.GetDeepLinkUseCase

class DeepLinkViewModel(private val getDeepLinkUseCase: GetDeepLinkUseCase) : ViewModel() {

    /**
     * LiveData keeps its last value, so an observer attaching later, for example after rotation,
     * receives the most recent link again.
     */
    private val navigateLiveData: MutableLiveData<DeepLinkResult?> = MutableLiveData()
    private val playLiveData: MutableLiveData<DeepLinkResult?> = MutableLiveData()
    private val webViewLiveData : MutableLiveData<String?> = MutableLiveData()
    private val nativeLinkLiveData : MutableLiveData<NativeLinkType?> = MutableLiveData()
    private val chromeLiveData : MutableLiveData<String?> = MutableLiveData()


    val navigateLink: LiveData<DeepLinkResult?> get() = navigateLiveData
    val playLink: LiveData<DeepLinkResult?> get() = playLiveData
    val webViewLink: LiveData<String?> get() = webViewLiveData
    val nativeLink: LiveData<NativeLinkType?> get() = nativeLinkLiveData
    val chromeLink: LiveData<String?> get() = chromeLiveData


    /**
     * Each call launches its own coroutine, so two quick calls can finish in either order and the
     * later finisher wins.
     */
    fun loadDeepLink(uri: Uri,
                     schemes:List<String>,
                     webDeepLinkFilterUrls:List<String>,
                     branchDeepLinkFilterUrls:List<String>) {
        // Assigning value directly works because viewModelScope resumes on the main dispatcher
        // after getDeepLink returns.
        viewModelScope.launch {

            getDeepLinkUseCase.getDeepLink(uri,
                schemes,
                webDeepLinkFilterUrls,
                branchDeepLinkFilterUrls
            )?.let { deepLinkResult ->
                when (deepLinkResult.type) {
                    DeepLinkType.NAVIGATE -> {
                        navigateLiveData.value = deepLinkResult
                    }
                    DeepLinkType.PLAY -> {
                        playLiveData.value = deepLinkResult
                    }
                    DeepLinkType.NAVIGATE_AND_PLAY -> {
                        // The navigation observer is notified before the play observer.
                        navigateLiveData.value = deepLinkResult
                        playLiveData.value = deepLinkResult
                    }
                    DeepLinkType.WEBVIEW -> {
                        webViewLiveData.value = deepLinkResult.url
                    }
                    DeepLinkType.NATIVE_LINK -> {
                        nativeLinkLiveData.value = deepLinkResult.nativeLinkType
                    }
                    DeepLinkType.CHROME -> {
                        chromeLiveData.value = deepLinkResult.url
                    }
                    else -> {}
                }
            }
        }
    }

}
