package models;

import presenters.Presenter;

/**
 * The model behind the audio-track submenu.
 */
public interface AudioTracksModel extends Presenter {
}
