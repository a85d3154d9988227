/*
 * Returns ContentOwnerEnum.TVAS for the ContentOwnerEnum binding. The scope and parameters are
 * ignored, so every resolution yields the same constant.
 */
package app.di2

import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TvasContentOwnerDefinition : Function2<Scope, ParametersHolder, ContentOwnerEnum> {
    override fun invoke(scope: Scope, params: ParametersHolder): ContentOwnerEnum {
        return ContentOwnerEnum.TVAS
    }
}
