package models;

import presenters.Presenter;

/**
 * The model behind the casting menu.
 */
public interface CastModel extends Presenter {
}
