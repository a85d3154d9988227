package views;

import presenters.Presenter;

/**
 * The model behind the player's error and media-info area.
 */
public interface MediaInfoControls extends Presenter {
}
