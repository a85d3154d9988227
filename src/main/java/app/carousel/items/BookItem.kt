/*
 * Adapts a book entry for the carousel, with its title, author and price as the three text lines.
 */
package app.carousel.items

import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class BookItem(val contentDto: ContentDto) : DownloadState2 {
    /**
     * Casts to BookDto and throws ClassCastException for other content; the price text goes into
     * the third line as it is, and no extra is set.
     */
    override fun getMultiContentData() = with(contentDto as BookDto) {
        MultiContentData(
                id = id,
                idQobuz = "",
                slug = slug,
                title = title,
                subTitle = author,
                thirdLine = price,
                placeholderImage = R.drawable.placeholder_book,
                contentDto = contentDto,
                itemType = ItemType.Book,
                images = images,
                source = source
        )
    }
}
