/*
 * Base for controls that are shown and hidden through setEnabled, while the locked flag forces
 * them off. setup adds the control to listenerHost.controls and unregisterControls removes it, so
 * listenerHost must stay set until then; release clears it afterwards.
 */
package app.player;

import app.controls.AdController;
import app.controls.AutoHideControl;
import app.controls.RefreshListener;
import app.uistate.UiStateListener;

import config.AdProperties;

import bus.EventHub;

public abstract class ToggleControl extends BasePresenter implements AutoHideControl, RefreshListener {
    public boolean locked;
    public UiStateListener tracks;
    public AdController listenerHost;

    public ToggleControl(EventHub eventHub, AdController listener, UiStateListener tracks, AdController listenerHost) {
        super(eventHub, listener);
        this.tracks = tracks;
        // Starts unlocked, so show() enables the control until locked is set.
        this.locked = false;
        this.listenerHost = listenerHost;
    }

    @Override
    public void release() {
        super.release();
        tracks = null;
        listenerHost = null;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        // locked overrides every request, so show() on a locked control passes false. A null
        // enabled throws on unboxing.
        super.setEnabled(enabled && !locked);
    }

    @Override
    public final void hide() {
        // hide and show both go through setEnabled, so the locked rule applies to each.
        setEnabled(false);
    }

    @Override
    public final void show() {
        setEnabled(true);
    }

    @Override
    public void setup(AdProperties config) {
        super.setup(config);
        listenerHost.controls.add(this);
    }

    @Override
    public void unregisterControls() {
        super.unregisterControls();
        listenerHost.controls.remove(this);
    }
}
