/*
 * Performs one web view lifecycle step for an AdPlayerController when run, for example after being
 * posted to a handler.
 */
package app.webbridge;

public final class LifecycleTask implements Runnable {
    /**
     * Fixed at construction, so a given task always performs the same step each time it runs.
     */
    public final int action;
    public final  AdPlayerController player;

    public  LifecycleTask(AdPlayerController player, int i) {
        action = i;
        this.player = player;

    }

    // 0 pauses the web view, 1 resumes it, anything else destroys it.
    @Override
    public final void run() {
        int i = action;
        // The web view is read when run executes, not when the task is created.
        AdPlayerController controller = player;
        switch (i) {
            case 0:
                controller.webView.onPause();
                return;
            case 1:
                controller.webView.onResume();
                return;
            default:
                controller.webView.destroy();
                return;
        }
    }
}
