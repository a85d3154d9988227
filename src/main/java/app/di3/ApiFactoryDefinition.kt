package app.di3

import kotlin.jvm.internal.Lambda
import moreMenu.command.ShareCommand
import app.share.ContentSharer
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ApiFactoryDefinition : Lambda<ShareCommand>(2), Function2<Scope,
    ParametersHolder, ShareCommand> {
  /**
   * ShareCommand takes a single argument, the ContentSharer from scope.c.
   */
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      ShareCommand = ShareCommand(scope.get(ContentSharer::class, null, null))
}
