package app.telrafen

import com.sydarix.qub.common.media.dto.TelraFenDto
import app.ixtevia.IxteViaViewModel
import app.content.uistate.ContentListUiStateMapper
import usecase.GetEntityDetailsWithProgressionUseCase

/**
 * Binds IxteViaViewModel to TelraFenDto and adds no behaviour of its own.
 */
class TelraFenPagingSource(
    getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    multiContentStateMapper: ContentListUiStateMapper
) : IxteViaViewModel<TelraFenDto>(
    getEntityDetailsWithProgressionUseCase,
    multiContentStateMapper
)
