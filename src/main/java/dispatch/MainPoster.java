package dispatch;

import java.util.concurrent.Executor;

/**
 * Hands the player's work to the main thread through the main-thread executor it is made with.
 */
public final class MainPoster implements Executor {
    public final Executor mainExecutor;

    public MainPoster(Executor mainExecutor) {
        this.mainExecutor = mainExecutor;
    }

    @Override
    public final void execute(Runnable task) {
        this.mainExecutor.execute(task);
    }
}
