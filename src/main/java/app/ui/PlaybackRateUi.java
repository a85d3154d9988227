package app.ui;

import presenters.Presenter;

/**
 * The model behind the playback-rate submenu.
 */
public interface PlaybackRateUi extends Presenter {
}
