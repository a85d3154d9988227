/*
 * Book entry in the content model: adds price, author and link text to the shared ContentDto
 * fields, converts to and from a key-value map, and treats two books as equal when their contentId
 * matches.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download2.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Book content
 */

@Keep
data class BookDto(
    val price: String? = null,
    val author: String? = null,
    val url: String? = null,
    override var typology: TypologyEnum = TypologyEnum.BOOK_VARIANT,
) : ContentDto() {

    override var parentAlias: String? = ""
    override val listOfDownloadable: List<DownloadSource>?
        get() = null

    /**
     * Base parsing runs on this receiver first, then a new book is built from the three string
     * keys and handed to withBase together with that receiver.
     */
    override fun fromMap(map: Map<Any, Any?>): BookDto {
        super.fromMap(map)
        return BookDto(
            price = map["price"]?.toString(),
            author = map["author"]?.toString(),
            url = map["url"]?.toString(),
        ).withBase(this) as BookDto
    }

    override val externalId: String?
        get() = id

    override fun equals(other: Any?): Boolean {
        if (other !is BookDto) return false
        return contentId == other.contentId
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }

    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)
        map["price"] = price
        map["author"] = author
        map["url"] = url
    }
}
