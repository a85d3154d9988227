package android.support.v4.media.session;

import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.Format;

import java.util.ArrayList;

import app.player6.AndroidMediaPlayer;
import app.player6.BasePlayer;
import app.player6.PlayerHandler;
import app.player6.TdExoPlayer;

/**
 * R8 lambda group: the main-thread callback through which a radio player's engine thread reports
 * to its player. Kind 11 serves an AndroidMediaPlayer, kind 12 a TdExoPlayer.
 */
public final class i0_2 implements Handler.Callback {
    private final BasePlayer owner;
    private final int kind;

    public i0_2(BasePlayer owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case PlayerHandler.MSG_STATE:
                // A state in arg1; for the error state, its code in arg2.
                if (msg.arg1 == 202) {
                    owner.setErrorState(msg.arg2);
                } else {
                    owner.setState(msg.arg1);
                }
                return true;
            case PlayerHandler.MSG_READY:
                // The engine's handler is set: the commands sent before it go to it now, in order.
                if (kind == 11) {
                    AndroidMediaPlayer player = (AndroidMediaPlayer) owner;
                    ArrayList<Message> pending = new ArrayList<Message>(player.pendingMessages);
                    player.pendingMessages.clear();
                    for (Message m : pending) {
                        player.sendPlayerMessage(m.what, m.obj);
                    }
                } else {
                    TdExoPlayer player = (TdExoPlayer) owner;
                    ArrayList<Message> pending = new ArrayList<Message>(player.pendingMessages);
                    player.pendingMessages.clear();
                    for (Message m : pending) {
                        player.sendPlayerMsg(m.what, m.obj);
                    }
                }
                return true;
            case PlayerHandler.MSG_FORMAT:
                owner.notifyFormatChanged((Format) msg.obj);
                return true;
            default:
                return false;
        }
    }
}
