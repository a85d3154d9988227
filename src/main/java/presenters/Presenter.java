package presenters;

import config.AdProperties;

/**
 * A model behind one part of the player's controls: set up with the player's configuration,
 * released when the player goes.
 */
public interface Presenter {
    void setup(AdProperties config);

    void release();
}
