package dispatch;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's analytics pings. Nothing is sent anywhere: each ping is kept, in order, for whoever
 * reads them.
 */
public final class PingTracker {
    public final List<String> sent = new ArrayList<>();

    public final void send(String ping) {
        this.sent.add(ping);
    }
}
