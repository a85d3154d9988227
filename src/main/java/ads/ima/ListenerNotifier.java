/*
 * Hands the session's enabled flag, read when the task runs rather than when it is posted, to one
 * listener. Modes 0 and 1 behave the same way.
 */
package ads.ima;

public final class ListenerNotifier implements Runnable {
    public final int mode;
    public final AdsSession session;
    public final EnabledListener listener;

    public ListenerNotifier(AdsSession session, EnabledListener listener, int mode) {
        this.mode = mode;
        this.session = session;
        this.listener = listener;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        switch (mode) {
            case 0:
                listener.onEnabledChanged(session.enabled);
                return;
            default:
                listener.onEnabledChanged(session.enabled);
                return;
        }
    }
}
