package com.sydarix.qub.toolbox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydarix.qub.common.media.dto.library.ContentDto
import exclusivecontent.ExclusiveContentService
import kotlinx.coroutines.launch
import screen.store.QubScreen
import screen.store.ScreenStore

/**
 * Both services may be null; then screen pushes are skipped and exclusive-content checks return
 * false.
 */
open class BaseViewModel(
    private val exclusiveContentDialogService: ExclusiveContentService? = null,
    private val qubNavigationService: ScreenStore? = null
) : ViewModel() {
    val navigationTarget = MutableLiveData<Event2<Exception?>>()
    val progressVisible = MutableLiveData<Boolean>()

    fun pushScreenEvent(screen: QubScreen) {
        viewModelScope.launch {
            qubNavigationService?.addScreen(screen)
        }
    }

    fun canShowExclusiveContent(contentDto: ContentDto?): Boolean {
        return exclusiveContentDialogService?.isExclusiveContent(contentDto) ?: false
    }

    /**
     * Returns whether the popup was requested; the message itself is sent later on viewModelScope.
     */
    fun showExclusiveContentPopupDialogIfNecessary(dto: ContentDto?): Boolean {
        val canShow = canShowExclusiveContent(dto)
        if (canShow) {
            viewModelScope.launch {
                exclusiveContentDialogService?.sendMessage(dto)
            }
        }
        return canShow
    }
}
