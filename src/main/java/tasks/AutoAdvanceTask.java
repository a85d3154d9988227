package tasks;

import app.player.CountdownPresenter;
import app.player.NextUpPresenter;

/**
 * The player UI's delayed tasks, chosen by kind; target is the presenter the task acts on.
 * 20: one second of the related overlay's countdown (a NextUpPresenter): while seconds remain the
 * title shows them and the next tick is posted a second later; at zero the countdown ends and the
 * first related item plays. 21: a CountdownPresenter's side-seek indicator is hidden again.
 */
public final class AutoAdvanceTask implements Runnable {
    public final Object target;
    public final int kind;

    public AutoAdvanceTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 20: {
                NextUpPresenter presenter = (NextUpPresenter) target;
                if (presenter.remainingSeconds > 0) {
                    presenter.updateTitle();
                    presenter.remainingSeconds--;
                    presenter.handler.postDelayed(this, 1000L);
                    return;
                }
                presenter.countdownActive.setValue(Boolean.FALSE);
                presenter.reportAutoAdvance(presenter.nextUpDuration);
                presenter.playItem(0);
                return;
            }
            default: {
                CountdownPresenter presenter = (CountdownPresenter) target;
                presenter.visibleData.setValue(Boolean.FALSE);
                return;
            }
        }
    }
}
