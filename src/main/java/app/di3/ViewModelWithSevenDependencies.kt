/*
 * Wires LibraryBaseViewModel from seven Koin lookups, six by default binding and one by qualifier,
 * binding each to a typed local before passing them in the constructor's order.
 */
package app.di3

import time.Clock2
import app.config3.RemoteConfigSource
import app.library.LibraryBaseViewModel
import app.library.LibraryPagingSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import screen.store.ScreenStore
import app.session2.SessionRepository
import app.content.uistate.ContentListUiStateMapper
import usecase.GetCdsEntityDetailsUseCase

internal object ViewModelWithSevenDependencies : Function2<Scope, ParametersHolder, LibraryBaseViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): LibraryBaseViewModel {
        // Resolved in this order before being passed in constructor order
        val pagingSource: LibraryPagingSource = scope.get ( null, null )
        val entityDetails: GetCdsEntityDetailsUseCase = scope.get ( null, null )
        // SessionRepository is fetched under the QUB_CONNECT_AUTH_SERVICE qualifier, the same name
        // the command definitions use for their auth dependency, so an unqualified
        // SessionRepository binding is not the one used here.
        val session: SessionRepository = scope.get ( named ( "QUB_CONNECT_AUTH_SERVICE" ), null )
        val screenStore: ScreenStore = scope.get ( null, null )
        val uiStateMapper: ContentListUiStateMapper = scope.get ( null, null )
        val clock: Clock2 = scope.get ( null, null )
        val remoteConfig: RemoteConfigSource = scope.get ( null, null )
        // uiStateMapper, looked up fifth, is passed third, which moves session and screenStore to
        // fourth and fifth; the first two and last two arguments keep their lookup positions.
        return LibraryBaseViewModel(
            pagingSource,
            entityDetails,
            uiStateMapper,
            session,
            screenStore,
            clock,
            remoteConfig
        )
    }
}
