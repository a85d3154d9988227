/*
 * Controls-state holder for a countdown that keeps a handler, a hide task, a player controller and
 * an ad controller; release() drops three of them and unregisterControls() cancels the pending
 * hide task.
 */
package app.player;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import config.AdProperties;

import app.webbridge.AdPlayerController;

import bus.EventHub;

import tasks.AutoAdvanceTask;

import app.controls.AdController;

public final class CountdownPresenter extends ControlsStateHolder {

    public MutableLiveData visibleData;
    public Handler handler;
    public AutoAdvanceTask hideTask;
    public AdPlayerController controller;
    public AdController config;

    public CountdownPresenter(EventHub eventBus) {
        super(eventBus);
    }

    @Override
    public final void release() {
        super.release();
        this.handler = null;
        this.controller = null;
        this.config = null;
    }

    @Override
    public final void setup(AdProperties adProperties) {
        super.setup(adProperties);
    }

    @Override
    public final void unregisterControls() {
        super.unregisterControls();
        // The handler is read into a local and checked, because release() sets the field to null
        // and it may never have been set; removing hideTask stops it from firing once the controls
        // are unregistered.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.hideTask);
        }
    }
}
