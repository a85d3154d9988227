/*
 * Koin definition that builds a SearchSuggestionViewModel from seven default bindings, resolved in
 * constructor order, with parameters ignored.
 */
package app.di3

import moreMenu.command.ShareCommand
import app.page.content.PageContentRepository
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config3.RemoteConfigSource
import search3.SearchSuggestionPagingSource
import search3.SearchSuggestionViewModel
import time.Clock2

/**
 * After the paging source, the lookups for PageContentRepository, ContentLazyLoader, ShareCommand,
 * Clock2, RemoteConfigSource and LabelProvider match those in the family home definitions.
 */
val searchSuggestionViewModelDefinition = {
  it: Scope, _: ParametersHolder ->
  SearchSuggestionViewModel(it.get<SearchSuggestionPagingSource>(SearchSuggestionPagingSource::class, null, null), it.get<PageContentRepository>(PageContentRepository::class, null, null), it.get<ContentLazyLoader>(ContentLazyLoader::class, null, null), it.get<ShareCommand>(ShareCommand::class, null, null), it.get<Clock2>(Clock2::class, null, null), it.get<RemoteConfigSource>(RemoteConfigSource::class, null, null), it.get<LabelProvider>(LabelProvider::class, null, null))
}
