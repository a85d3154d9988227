package app.di3

import kotlin.jvm.internal.Lambda
import moreMenu.command.ShareCommand
import share.ShareContentUseCase

internal object ApiFactoryDefinition : Lambda<ShareCommand>(2), Function2<z00.a_2,
    w00.a_2, ShareCommand> {
  /**
   * ShareCommand takes a single argument, the ShareContentUseCase from scope.c.
   */
  public override operator fun invoke(scope: z00.a_2, parameters: w00.a_2):
      ShareCommand = ShareCommand(scope.c(ShareContentUseCase::class, null, null))
}
