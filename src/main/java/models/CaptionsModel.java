package models;

import presenters.Presenter;

/**
 * The model behind the captions submenu.
 */
public interface CaptionsModel extends Presenter {
}
