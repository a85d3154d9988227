/*
 * Builds a ShareCommand for the container by resolving the ShareContentUseCase registered without
 * a qualifier and passing it straight to the constructor.
 */
package app.di3

import kotlin.jvm.internal.Lambda
import moreMenu.command.ShareCommand
import share.ShareContentUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ApiFactoryDefinition : Lambda<ShareCommand>(2), Function2<Scope,
    ParametersHolder, ShareCommand> {
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      ShareCommand = ShareCommand(scope.get(ShareContentUseCase::class, null, null))
}
