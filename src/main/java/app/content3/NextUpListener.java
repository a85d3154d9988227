package app.content3;

import presenters.Presenter;

/**
 * The model behind the related-videos (next-up) overlay.
 */
public interface NextUpListener extends Presenter {
}
