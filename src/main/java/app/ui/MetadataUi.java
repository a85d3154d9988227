package app.ui;

import presenters.Presenter;

/**
 * The model behind the player's overlay of the current item's title and description.
 */
public interface MetadataUi extends Presenter {
}
