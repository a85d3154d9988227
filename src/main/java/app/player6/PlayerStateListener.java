/*
 * Callback through which a player reports each new integer state, passing itself along.
 */
package app.player6;

public interface PlayerStateListener {
    void onStateChanged(BasePlayer basePlayer, int i);
}
