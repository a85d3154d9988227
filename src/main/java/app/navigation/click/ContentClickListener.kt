package app.navigation.click

import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData

/**
 * Single-method interface, so a lambda can be passed wherever a listener is expected.
 */
fun interface ContentClickListener {
    /**
     * Called when an item in the carousel has been clicked.
     *
     * @param position the ordinal of the clicked item's type
     * @param multiContentData the [MultiContentData] that has been clicked
     */
    fun onItemClicked(position: Int, multiContentData: MultiContentData)
}
