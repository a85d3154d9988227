package ui.state

import app.content3.ExtraData

/**
 * A card that stands for a content still to be resolved: the screen asks for the content by id,
 * and takes the page image from its extra data.
 */
interface CardPresenter : UiState2 {
    val extraData: ExtraData?
}
