/*
 * Ties an SbmListener to its SbmPlayer, which hands it to each SbmPlaybackThread.
 */
package app.player6;

public final class SbmPlayerListener implements SbmListener {

    public final SbmPlayer player;

    public SbmPlayerListener(SbmPlayer player) {
        this.player = player;
    }
}
