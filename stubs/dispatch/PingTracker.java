// Stand-in for the JW Player SDK's analytics pinger (not served here); only what the app calls:
// send() keeps each ping, in order, and sends nothing.
package dispatch;

import java.util.ArrayList;
import java.util.List;

public final class PingTracker {
    public final List<String> sent = new ArrayList<>();

    public final void send(String ping) {
        this.sent.add(ping);
    }
}
