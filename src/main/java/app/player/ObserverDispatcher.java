package app.player;

import androidx.lifecycle.Observer;

import app.playerui.NextUpCardView;

/**
 * One observer class for several player UI values; kind picks what the change does to target.
 * <ul>
 * <li>0: the settings menu was closed (false): the control bar (a PlayerPresenter) switches its
 * settings button off.</li>
 * <li>2: a next-up card (a NextUpCardView) shows the new title.</li>
 * </ul>
 */
public final class ObserverDispatcher implements Observer {
    public final Object target;
    public final int kind;

    public ObserverDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                if (Boolean.FALSE.equals(value)) {
                    ((PlayerPresenter) this.target).stopRenderer();
                }
                return;
            case 2:
                ((NextUpCardView) this.target).setTitle((String) value);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
