package historic

import androidx.lifecycle.ViewModel
import com.sydarix.qub.common.media.dto.library.ContentDto
import library.local.LocalContentStore

/**
 * The contents recently opened from search. The store keeps them oldest first; the history shows
 * the latest first.
 */
class HistoricSearchViewModel(
    private val localContentStore: LocalContentStore
) : ViewModel() {

    fun getHistory(): List<ContentDto> = localContentStore.getContents().asReversed()
}
