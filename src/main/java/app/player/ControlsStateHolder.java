/*
 * Base holder for a control's enabled and visible flags as live data, kept in step with controls
 * events on the event bus. setup registers for CONTROLS and takes visibility from the config. Each
 * controls event then overwrites that visibility, and unregisterControls or release stops the
 * updates.
 */
package app.player;

import androidx.lifecycle.MutableLiveData;

import config.AdProperties;

import bus.EventHub;

import events.ControlsEvent;

import listeners.EventListeners;

import presenters.Presenter;

public abstract class ControlsStateHolder implements EventListeners.OnControlsListener, Presenter {
    public boolean registered;
    public EventHub eventBus;
    public final MutableLiveData enabled;
    public final MutableLiveData visible;

    public ControlsStateHolder(EventHub eventHub) {
        this.eventBus = eventHub;
        this.enabled = new MutableLiveData();
        this.visible = new MutableLiveData();
    }

    public void release() {
        unregisterControls();
        eventBus = null;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled.setValue(enabled);
    }

    public void setup(AdProperties config) {
        // Unregistering first lets setup run again without adding this listener twice.
        // setEnabled(false) runs before registration so every setup starts disabled.
        if (registered) {
            unregisterControls();
        }
        setEnabled(false);
        eventBus.addListener(com.longtailvideo.jwplayer.core.a.b.f_2.CONTROLS, this);
        setVisible(config.uiConfig.controls);
        registered = true;
    }

    public void setVisible(Boolean visible) {
        this.visible.setValue(visible);
    }

    public void unregisterControls() {
        eventBus.removeListener(com.longtailvideo.jwplayer.core.a.b.f_2.CONTROLS, this);
        registered = false;
    }

    @Override
    public final void onControlsEvent(ControlsEvent event) {
        setVisible(event.controls);
    }
}
