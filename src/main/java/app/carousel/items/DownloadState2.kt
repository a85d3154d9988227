package app.carousel.items

import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData

/**
 * A content item as the carousels present it: its DTO read as the card's [MultiContentData].
 */
interface DownloadState2 {
    fun getMultiContentData(): MultiContentData
}
