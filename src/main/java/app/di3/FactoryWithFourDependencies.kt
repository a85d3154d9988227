/*
 * Builds a LibraryButtonViewModel from four default Koin bindings: the favorite-state use case,
 * the content library, and the add and remove library commands.
 */
package app.di3

import moreMenu.command.AddToLibraryCommand
import moreMenu.command.RemoveFromLibraryCommand
import app.library.LibraryButtonViewModel
import app.library2.ContentLibrary
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.GetStateFavoriteUseCase

internal object FactoryWithFourDependencies : Function2<Scope, ParametersHolder, LibraryButtonViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): LibraryButtonViewModel {
        // Resolved in this order before being passed in constructor order
        val favoriteState: GetStateFavoriteUseCase = scope.get ( null, null )
        val contentLibrary: ContentLibrary = scope.get ( null, null )
        val addCommand: AddToLibraryCommand = scope.get ( null, null )
        val removeCommand: RemoveFromLibraryCommand = scope.get ( null, null )
        // Argument order differs from lookup order: contentLibrary, the second lookup, is passed
        // last, after addCommand and removeCommand, so keep this mapping in step with the
        // constructor when either changes.
        return LibraryButtonViewModel(
            favoriteState,
            addCommand,
            removeCommand,
            contentLibrary
        )
    }
}
