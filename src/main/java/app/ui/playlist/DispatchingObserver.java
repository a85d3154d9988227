/*
 * Handles a Boolean LiveData value in one of two ways chosen by kind. Kind 0 drives a next-up
 * card: true starts its countdown with the presenter's nextUpDuration and remainingSeconds, and
 * false cancels it. Any other kind forwards the value, with source as the LifecycleOwner, to a
 * PlayingStateServiceImpl.
 */
package app.ui.playlist;

import app.player.NextUpPresenter;
import app.player.viewmodel.PlayingStateServiceImpl;
import app.playerui.NextUpCardView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

public final class DispatchingObserver implements Observer {
    // selects which of the two observer behaviours below runs
    public final int kind;
    public final Object source;
    public final Object target;

    public DispatchingObserver(int kind, Object source, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object target = this.target;
        Object source = this.source;
        switch (kind) {
            case 0:
                PlaylistAdapter adapter = (PlaylistAdapter) source;
                NextUpCardView card = (NextUpCardView) target;
                // The value is unboxed directly, so a null emission throws a NullPointerException
                // here.
                if ((Boolean) value) {
                    NextUpPresenter presenter = adapter.viewModel;
                    card.startCountdown(presenter.nextUpDuration, presenter.remainingSeconds);
                } else {
                    card.cancelCountdown();
                }
                break;
            // Every kind other than 0 lands here, so source must be a LifecycleOwner and target a
            // PlayingStateServiceImpl.
            default:
                ((PlayingStateServiceImpl) target).notifyPlayingChange((LifecycleOwner) source, (Boolean) value);
        }
    }
}
