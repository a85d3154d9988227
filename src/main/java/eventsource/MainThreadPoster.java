package eventsource;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs the player's work on the thread of the handler it is made with (the player view's main
 * thread), each task posted there in the order it is given.
 */
public final class MainThreadPoster implements Executor {
    public final Handler handler;

    public MainThreadPoster(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable task) {
        this.handler.post(task);
    }
}
