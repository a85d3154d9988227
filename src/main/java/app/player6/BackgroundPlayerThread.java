/*
 * Thread that builds a player's handler on its own Looper and then runs that loop until it quits.
 * Mode 0 treats the owner as an AndroidMediaPlayer and creates a MediaPlayerHolder. Any other mode
 * treats it as a TdExoPlayer and creates a PlayerHandler. Both pass along the owner's callback,
 * the context and the bundle.
 */
package app.player6;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import logging.Log2;

public final class BackgroundPlayerThread extends Thread {
    public final int mode;
    public final BasePlayer owner;
    public final Context context;
    public final Bundle bundle;

    public BackgroundPlayerThread(BasePlayer owner, String name, Context context, Bundle bundle, int mode) {
        super(name);
        this.mode = mode;
        this.owner = owner;
        this.context = context;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                run0();
                break;
            default:
                run1();
                break;
        }
    }

    private void run0() {
        super.run();
        // Looper.prepare gives this thread a looper before the handler object is built;
        // Looper.loop then blocks here until that looper quits.
        Looper.prepare();
        // Whether the loop ends, creation throws, or no callback is set, control reaches the line
        // that clears the owner's handler field.
        try {
            // With no callback set, nothing is created and the thread ends almost at once.
            if (((AndroidMediaPlayer) owner).callback != null) {
                ((AndroidMediaPlayer) owner).handler = new MediaPlayerHolder(context, ((AndroidMediaPlayer) owner).callback, bundle);
                Looper.loop();
            }
        } catch (Exception e) {
            Log2.error(AndroidMediaPlayer.TAG, e, "Background thread creation");
        }

        ((AndroidMediaPlayer) owner).handler = null;
    }

    private void run1() {
        super.run();
        Looper.prepare();
        try {
            if (((TdExoPlayer) owner).callback != null) {
                ((TdExoPlayer) owner).handler = new PlayerHandler(context, ((TdExoPlayer) owner).callback, bundle);
                Looper.loop();
            }
        } catch (Exception e) {
            Log2.error(TdExoPlayer.TAG, e, "Background thread creation");
        }
        ((TdExoPlayer) owner).handler = null;
    }
}
