package app.player6;

import android.os.Message;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class AudioFormatListener implements AnalyticsListener {
    public final PlayerHandler player;

    public AudioFormatListener(PlayerHandler player) {
        this.player = player;
    }

    // Forwards the new audio input format to the player's handler.
    @Override
    public final void onAudioInputFormatChanged(EventTime eventTime, Format format) {

        // First get a handler messages that we can put our notice into.
        Message msg = player.handler.obtainMessage(PlayerHandler.MSG_FORMAT, format);
        // Posting MSG_FORMAT with the format as the message object means the change is handled on
        // the handler's thread, not inside this callback.
        player.handler.sendMessage(msg);
    }
}
