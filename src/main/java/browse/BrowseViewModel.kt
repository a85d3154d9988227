/*
 * Holds a BrowseStateService and a selected index that starts at -1.
 */
package browse

import androidx.annotation.VisibleForTesting
import browse.BrowseStateService

class BrowseViewModel(private val browseStateService: BrowseStateService) : BrowseController {

    @field:VisibleForTesting
    private var selectedIndex: Int = -1
}
