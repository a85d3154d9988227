package app.content3;

import presenters.Presenter;

/**
 * The model behind the quality submenu.
 */
public interface QualityListener extends Presenter {
}
