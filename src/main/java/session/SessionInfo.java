package session;

import android.content.Context;

import java.util.UUID;

/**
 * The playback session the player's setup belongs to: an identifier made for it and the app it
 * runs in.
 */
public final class SessionInfo {
    public final String sessionId;
    public final String packageName;

    public SessionInfo(Context context) {
        this.sessionId = UUID.randomUUID().toString();
        this.packageName = context.getPackageName();
    }
}
