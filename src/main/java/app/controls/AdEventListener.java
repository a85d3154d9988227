package app.controls;

import com.facebook.i_2;

/**
 * A view of one of the player's UI groups: whether it shows, show it with the groups' state, hide
 * it.
 */
public interface AdEventListener {
    boolean isShown();

    void show(i_2 groupState);

    void hide();
}
