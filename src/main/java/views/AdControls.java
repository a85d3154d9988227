package views;

import presenters.Presenter;

/**
 * The model behind the ad overlay of the player's controls.
 */
public interface AdControls extends Presenter {
}
