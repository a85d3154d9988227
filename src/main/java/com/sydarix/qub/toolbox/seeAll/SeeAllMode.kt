package com.sydarix.qub.toolbox.seeAll

/**
 * Mode that related to specific implementation of SeeAll (by default, the generic mode)
 */
enum class SeeAllMode {
    DEFAULT, SEARCH_SEE_ALL, SEARCH_HISTORIC
}
