/*
 * Koin definition that exposes CommandDispatcher as the CommandProvider binding and hands it ten
 * command objects, each resolved by its own type with no qualifier. The menu factory definitions
 * in this package request CommandProvider by type, so wherever this definition is the registered
 * one, they receive the dispatcher it builds.
 */
package app.di3

import moreMenu.command.AddFirstInQueueCommand
import moreMenu.command.AddLastInQueueCommand
import moreMenu.command.AddSourceToLibraryCommand
import moreMenu.command.AddToLibraryCommand
import moreMenu.command.CancelDownloadCommand
import moreMenu.command.CommandDispatcher
import moreMenu.command.CommandProvider
import moreMenu.command.DownloadCommand
import moreMenu.command.RemoveDownloadCommand
import moreMenu.command.RemoveFromLibraryCommand
import moreMenu.command.RemoveSourceFromLibraryCommand
import moreMenu.command.ShareCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments follow constructor order: the two queue commands, the two library additions, the
 * cancel, download and remove-download commands, then the two library removals, with ShareCommand
 * last.
 */
val commandProviderDefinition: (Scope, ParametersHolder) -> CommandProvider = {
  it: Scope, _: ParametersHolder ->
  CommandDispatcher(it.get<AddFirstInQueueCommand>(AddFirstInQueueCommand::class, null, null), it.get<AddLastInQueueCommand>(AddLastInQueueCommand::class, null, null), it.get<AddToLibraryCommand>(AddToLibraryCommand::class, null, null), it.get<AddSourceToLibraryCommand>(AddSourceToLibraryCommand::class, null, null), it.get<CancelDownloadCommand>(CancelDownloadCommand::class, null, null), it.get<DownloadCommand>(DownloadCommand::class, null, null), it.get<RemoveDownloadCommand>(RemoveDownloadCommand::class, null, null), it.get<RemoveFromLibraryCommand>(RemoveFromLibraryCommand::class, null, null), it.get<RemoveSourceFromLibraryCommand>(RemoveSourceFromLibraryCommand::class, null, null), it.get<ShareCommand>(ShareCommand::class, null, null))
}
