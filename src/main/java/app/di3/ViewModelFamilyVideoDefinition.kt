/*
 * Builds a FamilyHomeViewModel for the VIDEO family type; it matches the INFO definition argument
 * for argument except for that enum value.
 */
package app.di3

import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import app.home.FamilyHomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFamilyVideoDefinition : Function2<Scope, ParametersHolder, FamilyHomeViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): FamilyHomeViewModel {
        // The fourth argument is fixed to FamilyTypeEnum.VIDEO rather than resolved from the
        // scope; the seven other arguments are default Koin lookups typed by their constructor
        // positions.
        return FamilyHomeViewModel(
            scope.get ( null, null ),
            scope.get ( null, null ),
            scope.get ( null, null ),
            FamilyTypeEnum.VIDEO,
            scope.get ( null, null ),
            scope.get ( null, null ),
            scope.get ( null, null ),
            scope.get ( null, null )
        )
    }
}
