/*
 * Produces the library filter for a content screen from two named enum bindings, the family type
 * and the content owner. It wraps them in a ContentScreenConfig, which is returned as a
 * LibraryFilter.
 */
package app.di2

import library.LibraryFilter
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.ContentScreenConfig
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object `FamilyTypeDefinition` : Lambda<LibraryFilter>(2),
    Function2<Scope, ParametersHolder, LibraryFilter> {
  override fun invoke(scope: Scope, params: ParametersHolder): LibraryFilter {
    // This is the same family-type binding that CastPlayerDefinition reads, so changing it affects
    // both the library filter and the cast player.
    val familyType: FamilyTypeEnum = scope.get(
        clazz = FamilyTypeEnum::class,
        qualifier = named("TVAS_FAMILY_TYPE_NAME"),
        parameters = null
    )

    // ownerType is passed as owner. Both values need their TVAS_ qualified bindings, or
    // resolution throws.
    val ownerType: ContentOwnerEnum = scope.get(
        clazz = ContentOwnerEnum::class,
        qualifier = named("TVAS_CONTENT_OWNER_TYPE_NAME"),
        parameters = null
    )

    // A fresh config is built on every invocation, and nothing is kept between calls.
    return ContentScreenConfig(
        familyType = familyType,
        owner = ownerType
    )
  }
}
