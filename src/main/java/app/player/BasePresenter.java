/*
 * Base for presenters that hold an ad-state callback next to the shared controls state; refresh()
 * calls onStop on it, so it must run before release() sets the callback to null.
 */
package app.player;

import bus.EventHub;

import app.controls.AdController;
import app.controls.AdStateCallback;

public abstract class BasePresenter extends ControlsStateHolder {
    public AdStateCallback config;

    public BasePresenter(EventHub eventBus, AdController config) {
        super(eventBus);
        this.config = config;
    }

    @Override
    public void release() {
        super.release();
        this.config = null;
    }

    public final void refresh() {
        this.config.onStop();
    }
}
