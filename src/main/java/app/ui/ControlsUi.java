package app.ui;

import presenters.Presenter;

/**
 * The model behind the player's controls container.
 */
public interface ControlsUi extends Presenter {
}
