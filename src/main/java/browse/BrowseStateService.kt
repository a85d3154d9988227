package browse

import com.sydarix.qub.common.home.BrowseState
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import kotlinx.coroutines.flow.Flow

/**
 * When each family home or page (its browse key) was last loaded. Loading a page records the time
 * and tells the screens listening on stateFlow, which then time their refresh from it.
 */
interface BrowseStateService {

    val stateFlow: Flow<BrowseState>

    suspend fun loadBrowseState(familyType: FamilyTypeEnum)

    suspend fun loadBrowseState(browseKey: String)

    /**
     * 0 when the family was never loaded.
     */
    fun getTime(familyType: FamilyTypeEnum): Long

    fun getTime(browseKey: String): Long
}
