package app.player6;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import logging.Log2;

/**
 * Counts down the prebuffering time of a new stream. When it runs out, the prebuffer and
 * timeout are doubled and the player is recreated, or a state change message is sent.
 */
public final class PrebufferTimer extends CountDownTimer {

    public final PlayerHandler player;

    public PrebufferTimer(PlayerHandler parent, long millisInFuture) {
        // onTick runs about every 900 ms and logs whole seconds left; for example, 4500 ms logs 4.
        super(millisInFuture, 900L);  // Timer countdown interval in ms
        player = parent;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Log2.debug(PlayerHandler.TAG, "ExoPlayer buffer count down timer: " + millisUntilFinished/1000L);
    }

    @Override
    public final void onFinish() {

        // Cleared first, so no finished timer stays attached while the player is rebuilt or
        // notified.
        player.prebufferTimer = null;
        // Only a retryCount of -1 allows doubling; any other value sends the state message at
        // once.
        if (player.retryCount == -1) {
            // For example, 2500 ms becomes 5000 and then 10000; at 10000 or more, no new player is
            // created.
            player.prebufferMs *= 2;
            player.timeoutMs *= 2;
            // Keep track of number of doubling prebufferms to know when to give up
            if (player.prebufferMs < 10000) {
                // Retry with higher timeouts after a full timeout.
                // This does a reconnect
                Log2.debug(PlayerHandler.TAG, "ExoPlayer increasing prebuffer due to ExoLib buferring timeout, must reconnect");
                player.exoPlayer.release();
                player.exoPlayer = null;
                player.createPlayer();
            } else {
                Log2.debug(PlayerHandler.TAG, "ExoPlayer resetting after 3 increases, must reconnect");
                Message msg = player.handler.obtainMessage(PlayerHandler.MSG_STATE, 202, 213);
                player.handler.sendMessage(msg);
            }
        } else {
            Handler handler = player.handler;
            handler.sendMessage(handler.obtainMessage(PlayerHandler.MSG_STATE, 202, 213));
        }
    }
}
