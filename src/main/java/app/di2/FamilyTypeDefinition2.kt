/*
 * Koin definition that supplies a fixed FamilyTypeEnum value to whatever requests that type.
 */
package app.di2

import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FamilyTypeDefinition2 : Function2<Scope, ParametersHolder, FamilyTypeEnum> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FamilyTypeEnum {
        // Always the same constant, regardless of scope or parameters.
        return FamilyTypeEnum.TVASPORTS
    }
}
