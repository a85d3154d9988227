package tasks;

import player.ControlBarController;

/**
 * One Runnable for tasks posted with a delay, chosen by kind; target is what the task acts on.
 * 25: a ControlBarController, shortly after it is made, sends the control bar visibility it holds
 * (nothing while it holds none).
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 25: {
                ControlBarController controller = (ControlBarController) this.target;
                Boolean visible = controller.pendingVisible;
                if (visible != null) {
                    controller.notifyVisibility(visible.booleanValue());
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
