/*
 * Maps the API SlugAppSchemeSupported model to its DTO, passing id and supportedAppNames straight
 * through.
 */
package app.slug

import com.sydarix.qub.api.slug.model.SlugAppSchemeSupported
import com.sydarix.qub.common.media.dto.SlugAppSchemeSupportedDto

fun SlugAppSchemeSupported.toDto(): SlugAppSchemeSupportedDto {
    return SlugAppSchemeSupportedDto(id, supportedAppNames)
}
