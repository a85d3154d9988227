/*
 * Maps a book variant presentation entity to a BookDto, joining its authors into one string.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.BookVariantPresentationEntity
import com.sydarix.qub.common.media.dto.BookDto

fun BookVariantPresentationEntity.toBookDto() = BookDto(price, authors?.let { joinAuthors(it) }, qublivreUrl).apply {
    this@toBookDto.copyPresentationToContent(this)
}

// Joins the authors as "A, B et C"
private fun joinAuthors(authors: List<String>): String? {
    // An empty list yields null, just as a missing list does, so the BookDto gets no author text.
    return when {
        authors.size == 1 -> authors[0]
        authors.size > 1 -> "${authors.dropLast(1).joinToString(", ")} et ${authors.last()}"
        else -> null
    }
}
