/*
 * Holds a content title and typology, with an empty category and owner ALL by default.
 */
package app.content3

import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.TypologyEnum

class ContentHeader(
    val title : String,
    val typology : TypologyEnum,
    val category : String ="",
    val owner : ContentOwnerEnum = ContentOwnerEnum.ALL)
