/*
 * Koin definition that builds a FamilyHomeViewModel fixed to FamilyTypeEnum.TVAPLUS, with the
 * other seven arguments taken from default bindings of the resolving scope.
 */
package app.di3

import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import moreMenu.command.ShareCommand
import app.page.content.PageContentRepository
import app.home.FamilyHomeViewModel
import app.home.HomePagePagingSource
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config3.RemoteConfigSource
import time.Clock2

/**
 * The family type is a literal, not read from ParametersHolder, so callers cannot choose the
 * family; each family needs its own definition, as RADIO has.
 */
val tvaPlusFamilyHomeViewModelDefinition = {
  it: Scope, _: ParametersHolder ->
  FamilyHomeViewModel(it.get<HomePagePagingSource>(HomePagePagingSource::class, null, null), it.get<PageContentRepository>(PageContentRepository::class, null, null), it.get<ContentLazyLoader>(ContentLazyLoader::class, null, null), FamilyTypeEnum.TVAPLUS, it.get<ShareCommand>(ShareCommand::class, null, null), it.get<Clock2>(Clock2::class, null, null), it.get<RemoteConfigSource>(RemoteConfigSource::class, null, null), it.get<LabelProvider>(LabelProvider::class, null, null))
}
