package app.ui;

import presenters.Presenter;

/**
 * The model behind the next-up card.
 */
public interface NextUpUi extends Presenter {
}
