package browse

import j.d0_2
import browse.BrowseStateService

class BrowseViewModel(private val browseStateService: BrowseStateService) : BrowseController {

    /**
     * Starts at -1, which no list position can hold.
     */
    @field:d0_2
    private var selectedIndex: Int = -1
}
