/*
 * Maps a book variant presentation entity to a BookDto by joining its authors into one string,
 * then copies the shared presentation fields.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.BookVariantPresentationEntity
import com.sydarix.qub.common.media.dto.BookDto

/**
 * For example, [A, B, C] gives "A, B et C", one name is returned as is, and an empty list gives
 * null.
 */
private fun List<String>.joinAuthors(): String? {
    return when (size) {
        1 -> this[0]
        in (2..Int.MAX_VALUE) -> {
            val allAuthorsButLast = this.subList(0, this.size - 1)
            allAuthorsButLast.joinToString(", ") + " et " + this.last()
        }
        else -> null
    }
}

internal fun BookVariantPresentationEntity.toBookDto(extraData: ExtraData?): BookDto {
    return BookDto(
        price = price,
        author = authors?.joinAuthors(),
        url = qublivreUrl
    ).apply {
        copyPresentationFields(this, extraData)
    }
}
