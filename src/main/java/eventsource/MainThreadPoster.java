package eventsource;

import android.os.Handler;

import bus.EventSource;

/**
 * The player's source of time (TimeEventType) events: the seekable range of the content, which the
 * native provider reports and the controls follow. Listeners are told on the handler's thread (the
 * player view's main thread).
 */
public class MainThreadPoster extends EventSource {
    public MainThreadPoster(Handler handler) {
        super(handler);
    }
}
